/*
 * Turns one IntervalData point into a platform health record. toPlatformRecord compares the
 * point's type against IntervalDataTypes constants one after another, and the first match builds
 * its record through that record's builder from metadata, start and end times and the type's own
 * fields. Each branch copies the start and end zone offsets only when they are non-null. A type
 * with no branch yields null, and three branches throw IllegalStateException when the SDK
 * extension version for API level 34 is too low. nullIfRuntimeException runs a conversion block
 * and turns a RuntimeException from it into a logged null result.
 */
package unnamed;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;
import android.health.connect.datatypes.ActivityIntensityRecord;
import android.health.connect.datatypes.DistanceRecord;
import android.health.connect.datatypes.ElevationGainedRecord;
import android.health.connect.datatypes.FloorsClimbedRecord;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.MenstruationPeriodRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.MindfulnessSessionRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.Record;
import android.health.connect.datatypes.SkinTemperatureRecord;
import android.health.connect.datatypes.StepsRecord;
import android.health.connect.datatypes.TotalCaloriesBurnedRecord;
import android.health.connect.datatypes.WheelchairPushesRecord;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Temperature;
import android.health.connect.datatypes.units.TemperatureDelta;
import android.health.connect.datatypes.units.Volume;
import android.os.ext.SdkExtensions;

import java.time.ZoneOffset;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/** Utility class for converting local RawData into platform records. */
public final class RawDataToPlatformRecordConverter {
  /**
   * Private and read only by nullIfRuntimeException, to report the exception that made a
   * conversion fail.
   */
  private static final ClassLookup logger =
      ClassLookup.forName("com/google/android/apps/healthdata/migration/writer/converters/RawDataToPlatformRecordConverter");

  /**
   * Reads rawData.type once and tests it with Intrinsics.areEqual, an equals check that tolerates
   * null, against each constant in turn, so the order of the if blocks decides which branch wins.
   * Each branch returns at once, and a type matching none of them reaches the final return null. A
   * null rawData fails on the first field read.
   */
  public static final Record toPlatformRecord(IntervalData rawData) {
    IntervalDataType type = rawData.type;
    EnergyBurnedBase activeCaloriesBurned = IntervalDataTypes.ACTIVE_CALORIES_BURNED;
    if (Intrinsics.areEqual(type, activeCaloriesBurned)) {
      // energyArgs packs metadata, start, end and the converted Energy into a four-slot array that
      // the builder call below unpacks by position 0 to 3, so the helper's order and these casts
      // must agree or the casts throw ClassCastException.
      Object[] args = RawDataConversions.energyArgs(
          RawDataConversions.getMetadata(rawData), rawData.startTime, rawData.endTime,
          UnitConverter.toEnergy(RawDataConversions.getDoubleField(rawData, activeCaloriesBurned.energy)));
      ActiveCaloriesBurnedRecord.Builder builder = new ActiveCaloriesBurnedRecord.Builder(
          (Metadata) args[0], (Instant) args[1], (Instant) args[2], (Energy) args[3]);
      // Offsets are optional on the raw point; the setters are skipped on null, so the builder
      // keeps whatever offset it has by default instead of being handed null.
      ZoneOffset startOffset = rawData.startOffset;
      if (startOffset != null) {
        builder.setStartZoneOffset(startOffset);
      }
      ZoneOffset endOffset = rawData.endOffset;
      if (endOffset != null) {
        builder.setEndZoneOffset(endOffset);
      }
      return builder.build();
    }
    // ACTIVITY_INTENSITY, DISTANCE, ELEVATION_GAINED, FLOORS_CLIMBED and HYDRATION share the
    // ActivityMetricType class, so each branch casts the shared metric field to the parameter type
    // its reader expects.
    ActivityMetricType activityIntensity = IntervalDataTypes.ACTIVITY_INTENSITY;
    if (Intrinsics.areEqual(type, activityIntensity)) {
      // ActivityIntensityRecord needs extension version 16; the check runs before any field is
      // read, so a device reporting 14 throws with the message ending in version 14 and builds
      // nothing.
      if (SdkExtensions.getExtensionVersion(34) < 16) {
        throw new IllegalStateException(
            "Expected SDK extension version 16 but has version " +
              SdkExtensions.getExtensionVersion(34));
      }
      // intArgs fills the same four slots with an Integer value; getEnumField maps the stored
      // value of the metric field through EnumMappings.exerciseIntensities, and the metric must be
      // a StringDefParameter here or the cast throws.
      Object[] args = RecordArgs.intArgs(
          RawDataConversions.getMetadata(rawData), rawData.startTime, rawData.endTime,
          RawDataConversions.getEnumField(
              rawData, (StringDefParameter) activityIntensity.metric, EnumMappings.exerciseIntensities));
      ActivityIntensityRecord.Builder builder = new ActivityIntensityRecord.Builder(
          (Metadata) args[0], (Instant) args[1], (Instant) args[2], (Integer) args[3]);
      ZoneOffset startOffset = rawData.startOffset;
      if (startOffset != null) {
        builder.setStartZoneOffset(startOffset);
      }
      ZoneOffset endOffset = rawData.endOffset;
      if (endOffset != null) {
        builder.setEndZoneOffset(endOffset);
      }
      return builder.build();
    }
    ActivityMetricType distance = IntervalDataTypes.DISTANCE;
    // Distance and elevation gained share this shape: the metric, cast to LabeledRange, is read as
    // a double and turned into a Length by UnitConverter.toLength before lengthArgs packs it.
    if (Intrinsics.areEqual(type, distance)) {
      Object[] args = RawDataConversions.lengthArgs(
          RawDataConversions.getMetadata(rawData), rawData.startTime, rawData.endTime,
          UnitConverter.toLength(RawDataConversions.getDoubleField(rawData, (LabeledRange) distance.metric)));
      DistanceRecord.Builder builder = new DistanceRecord.Builder(
          (Metadata) args[0], (Instant) args[1], (Instant) args[2], (Length) args[3]);
      ZoneOffset startOffset = rawData.startOffset;
      if (startOffset != null) {
        builder.setStartZoneOffset(startOffset);
      }
      ZoneOffset endOffset = rawData.endOffset;
      if (endOffset != null) {
        builder.setEndZoneOffset(endOffset);
      }
      return builder.build();
    }
    ActivityMetricType elevationGained = IntervalDataTypes.ELEVATION_GAINED;
    if (Intrinsics.areEqual(type, elevationGained)) {
      Object[] args = RawDataConversions.lengthArgs(
          RawDataConversions.getMetadata(rawData), rawData.startTime, rawData.endTime,
          UnitConverter.toLength(RawDataConversions.getDoubleField(rawData, (LabeledRange) elevationGained.metric)));
      ElevationGainedRecord.Builder builder = new ElevationGainedRecord.Builder(
          (Metadata) args[0], (Instant) args[1], (Instant) args[2], (Length) args[3]);
      ZoneOffset startOffset = rawData.startOffset;
      if (startOffset != null) {
        builder.setStartZoneOffset(startOffset);
      }
      ZoneOffset endOffset = rawData.endOffset;
      if (endOffset != null) {
        builder.setEndZoneOffset(endOffset);
      }
      return builder.build();
    }
    ActivityMetricType floorsClimbed = IntervalDataTypes.FLOORS_CLIMBED;
    if (Intrinsics.areEqual(type, floorsClimbed)) {
      Metadata metadata = RawDataConversions.getMetadata(rawData);
      java.time.Instant startTime = rawData.startTime;
      java.time.Instant endTime = rawData.endTime;
      // Floors go to the builder as the raw double with no unit conversion, unlike distance,
      // elevation and energy.
      double floors = RawDataConversions.getDoubleField(rawData, (LabeledRange) floorsClimbed.metric);
      FloorsClimbedRecord.Builder builder = new FloorsClimbedRecord.Builder(
          metadata, startTime, endTime, floors);
      ZoneOffset startOffset = rawData.startOffset;
      if (startOffset != null) {
        builder.setStartZoneOffset(startOffset);
      }
      ZoneOffset endOffset = rawData.endOffset;
      if (endOffset != null) {
        builder.setEndZoneOffset(endOffset);
      }
      return builder.build();
    }
    ActivityMetricType hydration = IntervalDataTypes.HYDRATION;
    if (Intrinsics.areEqual(type, hydration)) {
      Metadata metadata = RawDataConversions.getMetadata(rawData);
      java.time.Instant startTime = rawData.startTime;
      java.time.Instant endTime = rawData.endTime;
      // Hydration bypasses UnitConverter and treats the stored double as liters, so a stored 0.5
      // becomes a Volume of 0.5 liters.
      Volume volume = Volume.fromLiters(RawDataConversions.getDoubleField(rawData, (LabeledRange) hydration.metric));
      HydrationRecord.Builder builder = new HydrationRecord.Builder(
          metadata, startTime, endTime, volume);
      ZoneOffset startOffset = rawData.startOffset;
      if (startOffset != null) {
        builder.setStartZoneOffset(startOffset);
      }
      ZoneOffset endOffset = rawData.endOffset;
      if (endOffset != null) {
        builder.setEndZoneOffset(endOffset);
      }
      return builder.build();
    }
    if (Intrinsics.areEqual(type, IntervalDataTypes.MENSTRUATION_PERIOD)) {
      // A menstruation period has no value field; only metadata, the time span and the offsets are
      // copied.
      Metadata metadata = RawDataConversions.getMetadata(rawData);
      MenstruationPeriodRecord.Builder builder = new MenstruationPeriodRecord.Builder(
          metadata, rawData.startTime, rawData.endTime);
      ZoneOffset startOffset = rawData.startOffset;
      if (startOffset != null) {
        builder.setStartZoneOffset(startOffset);
      }
      ZoneOffset endOffset = rawData.endOffset;
      if (endOffset != null) {
        builder.setEndZoneOffset(endOffset);
      }
      return builder.build();
    }
    MindfulnessSessionType mindfulnessSession = IntervalDataTypes.MINDFULNESS_SESSION;
    if (Intrinsics.areEqual(type, mindfulnessSession)) {
      // MindfulnessSessionRecord needs extension version 15, checked before any conversion so an
      // older device throws instead of producing a partial record.
      if (SdkExtensions.getExtensionVersion(34) < 15) {
        throw new IllegalStateException(
            "Expected SDK extension version 15 but has version " +
              SdkExtensions.getExtensionVersion(34));
      }
      // The session type is an enum value mapped through EnumMappings.mindfulnessTypes and packed
      // by intArgs like activity intensity.
      Object[] args = RecordArgs.intArgs(
          RawDataConversions.getMetadata(rawData), rawData.startTime, rawData.endTime,
          RawDataConversions.getEnumField(
              rawData, mindfulnessSession.sessionType, EnumMappings.mindfulnessTypes));
      MindfulnessSessionRecord.Builder builder = new MindfulnessSessionRecord.Builder(
          (Metadata) args[0], (Instant) args[1], (Instant) args[2], (Integer) args[3]);
      ZoneOffset startOffset = rawData.startOffset;
      if (startOffset != null) {
        builder.setStartZoneOffset(startOffset);
      }
      ZoneOffset endOffset = rawData.endOffset;
      if (endOffset != null) {
        builder.setEndZoneOffset(endOffset);
      }
      // Title and notes are optional: each is copied only when hasValue reports the field present,
      // and otherwise the builder's setter is never called.
      StringField title = mindfulnessSession.title;
      if (rawData.hasValue(title)) {
        builder.setTitle(rawData.getStringField(title));
      }
      StringField notes = mindfulnessSession.notes;
      if (rawData.hasValue(notes)) {
        builder.setNotes(rawData.getStringField(notes));
      }
      return builder.build();
    }
    NutritionType nutrition = IntervalDataTypes.NUTRITION;
    if (Intrinsics.areEqual(type, nutrition)) {
      Metadata metadata = RawDataConversions.getMetadata(rawData);
      // Nutrition starts from metadata and the time span alone; every value below is optional and
      // added one by one.
      NutritionRecord.Builder builder = new NutritionRecord.Builder(
          metadata, rawData.startTime, rawData.endTime);
      ZoneOffset startOffset = rawData.startOffset;
      if (startOffset != null) {
        builder.setStartZoneOffset(startOffset);
      }
      ZoneOffset endOffset = rawData.endOffset;
      if (endOffset != null) {
        builder.setEndZoneOffset(endOffset);
      }
      // Each nutrient is looked up directly in the doubleValues map by its field key; a missing
      // key gives null and its setter is skipped. A point holding only protein 20.0 gets just
      // setProtein(UnitConverter.toMass(20.0)), and every other nutrient stays unset.
      Map doubleValues = rawData.doubleValues;
      Double biotin = (Double) doubleValues.get(nutrition.biotin);
      if (biotin != null) {
        builder.setBiotin(UnitConverter.toMass(biotin.doubleValue()));
      }
      Double caffeine = (Double) doubleValues.get(nutrition.caffeine);
      if (caffeine != null) {
        builder.setCaffeine(UnitConverter.toMass(caffeine.doubleValue()));
      }
      Double calcium = (Double) doubleValues.get(nutrition.calcium);
      if (calcium != null) {
        builder.setCalcium(UnitConverter.toMass(calcium.doubleValue()));
      }
      // Calories and calories from fat are the only values converted with toEnergy and written to
      // the energy setters; every other nutrient goes through toMass.
      Double calories = (Double) doubleValues.get(nutrition.calories);
      if (calories != null) {
        builder.setEnergy(UnitConverter.toEnergy(calories.doubleValue()));
      }
      Double caloriesFromFat = (Double) doubleValues.get(nutrition.caloriesFromFat);
      if (caloriesFromFat != null) {
        builder.setEnergyFromFat(UnitConverter.toEnergy(caloriesFromFat.doubleValue()));
      }
      Double chloride = (Double) doubleValues.get(nutrition.chloride);
      if (chloride != null) {
        builder.setChloride(UnitConverter.toMass(chloride.doubleValue()));
      }
      Double cholesterol = (Double) doubleValues.get(nutrition.cholesterol);
      if (cholesterol != null) {
        builder.setCholesterol(UnitConverter.toMass(cholesterol.doubleValue()));
      }
      Double chromium = (Double) doubleValues.get(nutrition.chromium);
      if (chromium != null) {
        builder.setChromium(UnitConverter.toMass(chromium.doubleValue()));
      }
      Double copper = (Double) doubleValues.get(nutrition.copper);
      if (copper != null) {
        builder.setCopper(UnitConverter.toMass(copper.doubleValue()));
      }
      Double dietaryFiber = (Double) doubleValues.get(nutrition.dietaryFiber);
      if (dietaryFiber != null) {
        builder.setDietaryFiber(UnitConverter.toMass(dietaryFiber.doubleValue()));
      }
      Double folate = (Double) doubleValues.get(nutrition.folate);
      if (folate != null) {
        builder.setFolate(UnitConverter.toMass(folate.doubleValue()));
      }
      Double folicAcid = (Double) doubleValues.get(nutrition.folicAcid);
      if (folicAcid != null) {
        builder.setFolicAcid(UnitConverter.toMass(folicAcid.doubleValue()));
      }
      Double iodine = (Double) doubleValues.get(nutrition.iodine);
      if (iodine != null) {
        builder.setIodine(UnitConverter.toMass(iodine.doubleValue()));
      }
      Double iron = (Double) doubleValues.get(nutrition.iron);
      if (iron != null) {
        builder.setIron(UnitConverter.toMass(iron.doubleValue()));
      }
      Double magnesium = (Double) doubleValues.get(nutrition.magnesium);
      if (magnesium != null) {
        builder.setMagnesium(UnitConverter.toMass(magnesium.doubleValue()));
      }
      Double manganese = (Double) doubleValues.get(nutrition.manganese);
      if (manganese != null) {
        builder.setManganese(UnitConverter.toMass(manganese.doubleValue()));
      }
      Double molybdenum = (Double) doubleValues.get(nutrition.molybdenum);
      if (molybdenum != null) {
        builder.setMolybdenum(UnitConverter.toMass(molybdenum.doubleValue()));
      }
      Double monounsaturatedFat = (Double) doubleValues.get(nutrition.monounsaturatedFat);
      if (monounsaturatedFat != null) {
        builder.setMonounsaturatedFat(UnitConverter.toMass(monounsaturatedFat.doubleValue()));
      }
      Double niacin = (Double) doubleValues.get(nutrition.niacin);
      if (niacin != null) {
        builder.setNiacin(UnitConverter.toMass(niacin.doubleValue()));
      }
      Double pantothenicAcid = (Double) doubleValues.get(nutrition.pantothenicAcid);
      if (pantothenicAcid != null) {
        builder.setPantothenicAcid(UnitConverter.toMass(pantothenicAcid.doubleValue()));
      }
      Double phosphorus = (Double) doubleValues.get(nutrition.phosphorus);
      if (phosphorus != null) {
        builder.setPhosphorus(UnitConverter.toMass(phosphorus.doubleValue()));
      }
      Double polyunsaturatedFat = (Double) doubleValues.get(nutrition.polyunsaturatedFat);
      if (polyunsaturatedFat != null) {
        builder.setPolyunsaturatedFat(UnitConverter.toMass(polyunsaturatedFat.doubleValue()));
      }
      Double potassium = (Double) doubleValues.get(nutrition.potassium);
      if (potassium != null) {
        builder.setPotassium(UnitConverter.toMass(potassium.doubleValue()));
      }
      Double protein = (Double) doubleValues.get(nutrition.protein);
      if (protein != null) {
        builder.setProtein(UnitConverter.toMass(protein.doubleValue()));
      }
      Double riboflavin = (Double) doubleValues.get(nutrition.riboflavin);
      if (riboflavin != null) {
        builder.setRiboflavin(UnitConverter.toMass(riboflavin.doubleValue()));
      }
      Double saturatedFat = (Double) doubleValues.get(nutrition.saturatedFat);
      if (saturatedFat != null) {
        builder.setSaturatedFat(UnitConverter.toMass(saturatedFat.doubleValue()));
      }
      Double selenium = (Double) doubleValues.get(nutrition.selenium);
      if (selenium != null) {
        builder.setSelenium(UnitConverter.toMass(selenium.doubleValue()));
      }
      Double sodium = (Double) doubleValues.get(nutrition.sodium);
      if (sodium != null) {
        builder.setSodium(UnitConverter.toMass(sodium.doubleValue()));
      }
      Double sugar = (Double) doubleValues.get(nutrition.sugar);
      if (sugar != null) {
        builder.setSugar(UnitConverter.toMass(sugar.doubleValue()));
      }
      Double thiamin = (Double) doubleValues.get(nutrition.thiamin);
      if (thiamin != null) {
        builder.setThiamin(UnitConverter.toMass(thiamin.doubleValue()));
      }
      Double totalCarbohydrate = (Double) doubleValues.get(nutrition.totalCarbohydrate);
      if (totalCarbohydrate != null) {
        builder.setTotalCarbohydrate(UnitConverter.toMass(totalCarbohydrate.doubleValue()));
      }
      Double totalFat = (Double) doubleValues.get(nutrition.totalFat);
      if (totalFat != null) {
        builder.setTotalFat(UnitConverter.toMass(totalFat.doubleValue()));
      }
      Double transFat = (Double) doubleValues.get(nutrition.transFat);
      if (transFat != null) {
        builder.setTransFat(UnitConverter.toMass(transFat.doubleValue()));
      }
      Double unsaturatedFat = (Double) doubleValues.get(nutrition.unsaturatedFat);
      if (unsaturatedFat != null) {
        builder.setUnsaturatedFat(UnitConverter.toMass(unsaturatedFat.doubleValue()));
      }
      Double vitaminA = (Double) doubleValues.get(nutrition.vitaminA);
      if (vitaminA != null) {
        builder.setVitaminA(UnitConverter.toMass(vitaminA.doubleValue()));
      }
      Double vitaminB12 = (Double) doubleValues.get(nutrition.vitaminB12);
      if (vitaminB12 != null) {
        builder.setVitaminB12(UnitConverter.toMass(vitaminB12.doubleValue()));
      }
      Double vitaminB6 = (Double) doubleValues.get(nutrition.vitaminB6);
      if (vitaminB6 != null) {
        builder.setVitaminB6(UnitConverter.toMass(vitaminB6.doubleValue()));
      }
      Double vitaminC = (Double) doubleValues.get(nutrition.vitaminC);
      if (vitaminC != null) {
        builder.setVitaminC(UnitConverter.toMass(vitaminC.doubleValue()));
      }
      Double vitaminD = (Double) doubleValues.get(nutrition.vitaminD);
      if (vitaminD != null) {
        builder.setVitaminD(UnitConverter.toMass(vitaminD.doubleValue()));
      }
      Double vitaminE = (Double) doubleValues.get(nutrition.vitaminE);
      if (vitaminE != null) {
        builder.setVitaminE(UnitConverter.toMass(vitaminE.doubleValue()));
      }
      Double vitaminK = (Double) doubleValues.get(nutrition.vitaminK);
      if (vitaminK != null) {
        builder.setVitaminK(UnitConverter.toMass(vitaminK.doubleValue()));
      }
      Double zinc = (Double) doubleValues.get(nutrition.zinc);
      if (zinc != null) {
        builder.setZinc(UnitConverter.toMass(zinc.doubleValue()));
      }
      // The meal name comes from the stringFields map and is set only when present, without any
      // conversion.
      String mealName = (String) rawData.stringFields.get(nutrition.mealName);
      if (mealName != null) {
        builder.setMealName(mealName);
      }
      // Unlike every other nutrition field, the meal type is set with no presence check, so
      // whatever getEnumField returns for a point without a stored meal type goes into the record.
      builder.setMealType(RawDataConversions.getEnumField(rawData, nutrition.mealType, EnumMappings.mealTypes));
      return builder.build();
    }
    SkinTemperatureType skinTemperature = IntervalDataTypes.SKIN_TEMPERATURE;
    if (Intrinsics.areEqual(type, skinTemperature)) {
      // SkinTemperatureRecord needs extension version 13, the lowest of the three version checks;
      // a device below it throws before the builder exists.
      if (SdkExtensions.getExtensionVersion(34) < 13) {
        throw new IllegalStateException(
            "Expected SDK extension version 13 but has version " +
              SdkExtensions.getExtensionVersion(34));
      }
      Metadata metadata = RawDataConversions.getMetadata(rawData);
      SkinTemperatureRecord.Builder builder = new SkinTemperatureRecord.Builder(
          metadata, rawData.startTime, rawData.endTime);
      ZoneOffset startOffset = rawData.startOffset;
      if (startOffset != null) {
        builder.setStartZoneOffset(startOffset);
      }
      ZoneOffset endOffset = rawData.endOffset;
      if (endOffset != null) {
        builder.setEndZoneOffset(endOffset);
      }
      LabeledRange baseline = skinTemperature.baseline;
      // The baseline is optional and is taken as degrees Celsius through Temperature.fromCelsius,
      // without UnitConverter.
      if (rawData.hasValue(baseline)) {
        builder.setBaseline(Temperature.fromCelsius(RawDataConversions.getDoubleField(rawData, baseline)));
      }
      NamedField2 deltas = skinTemperature.deltas;
      if (rawData.hasValue(deltas)) {
        // Each entry of the deltas list is cast to RefreshEvent, so an entry of another class
        // throws ClassCastException. It becomes a Delta from its delta in Celsius and its time.
        // sizeOf only presizes the ArrayList, and the list keeps iteration order, so two stored
        // entries yield two Delta objects in the same order.
        Iterable subtypes = rawData.getSubtypeList(deltas);
        ArrayList<SkinTemperatureRecord.Delta> list = new ArrayList<>(CollectionUtils.sizeOf(subtypes));
        for (TimeSpanSource subtype : (Iterable<TimeSpanSource>) subtypes) {
          RefreshEvent delta = (RefreshEvent) subtype;
          list.add(new SkinTemperatureRecord.Delta(
              TemperatureDelta.fromCelsius(delta.delta), delta.time));
        }
        // setDeltas runs only when the deltas field is present; a present field with no entries
        // still sets an empty list.
        builder.setDeltas(list);
      }
      // The measurement location, like the nutrition meal type, is always set through getEnumField
      // with EnumMappings.skinTemperatureLocations, whether or not the point holds one.
      builder.setMeasurementLocation(RawDataConversions.getEnumField(
          rawData, skinTemperature.measurementLocation, EnumMappings.skinTemperatureLocations));
      return builder.build();
    }
    StepCountBase steps = IntervalDataTypes.STEPS;
    if (Intrinsics.areEqual(type, steps)) {
      // Steps and wheelchair pushes read a long count with getLongField and pack it with
      // countArgs, so the builder receives a Long in slot 3.
      Object[] args = RawDataConversions.countArgs(
          RawDataConversions.getMetadata(rawData), rawData.startTime, rawData.endTime,
          RawDataConversions.getLongField(rawData, steps.count));
      StepsRecord.Builder builder = new StepsRecord.Builder(
          (Metadata) args[0], (Instant) args[1], (Instant) args[2], (Long) args[3]);
      ZoneOffset startOffset = rawData.startOffset;
      if (startOffset != null) {
        builder.setStartZoneOffset(startOffset);
      }
      ZoneOffset endOffset = rawData.endOffset;
      if (endOffset != null) {
        builder.setEndZoneOffset(endOffset);
      }
      return builder.build();
    }
    EnergyBurnedBase totalCaloriesBurned = IntervalDataTypes.TOTAL_CALORIES_BURNED;
    if (Intrinsics.areEqual(type, totalCaloriesBurned)) {
      // Same path as active calories, but it reads the total calories constant's energy field and
      // builds a TotalCaloriesBurnedRecord.
      Object[] args = RawDataConversions.energyArgs(
          RawDataConversions.getMetadata(rawData), rawData.startTime, rawData.endTime,
          UnitConverter.toEnergy(RawDataConversions.getDoubleField(rawData, totalCaloriesBurned.energy)));
      TotalCaloriesBurnedRecord.Builder builder = new TotalCaloriesBurnedRecord.Builder(
          (Metadata) args[0], (Instant) args[1], (Instant) args[2], (Energy) args[3]);
      ZoneOffset startOffset = rawData.startOffset;
      if (startOffset != null) {
        builder.setStartZoneOffset(startOffset);
      }
      ZoneOffset endOffset = rawData.endOffset;
      if (endOffset != null) {
        builder.setEndZoneOffset(endOffset);
      }
      return builder.build();
    }
    StepCountBase wheelchairPushes = IntervalDataTypes.WHEELCHAIR_PUSHES;
    if (Intrinsics.areEqual(type, wheelchairPushes)) {
      // Wheelchair pushes reuse the steps path through the shared StepCountBase count field,
      // differing only in the record builder.
      Object[] args = RawDataConversions.countArgs(
          RawDataConversions.getMetadata(rawData), rawData.startTime, rawData.endTime,
          RawDataConversions.getLongField(rawData, wheelchairPushes.count));
      WheelchairPushesRecord.Builder builder = new WheelchairPushesRecord.Builder(
          (Metadata) args[0], (Instant) args[1], (Instant) args[2], (Long) args[3]);
      ZoneOffset startOffset = rawData.startOffset;
      if (startOffset != null) {
        builder.setStartZoneOffset(startOffset);
      }
      ZoneOffset endOffset = rawData.endOffset;
      if (endOffset != null) {
        builder.setEndZoneOffset(endOffset);
      }
      return builder.build();
    }
    // Reached only when the type equals none of the constants above; callers must treat null as an
    // unsupported type.
    return null;
  }

  /**
   * Runs the block once and casts its result to Record inside the try, so a RuntimeException from
   * the block or a failed cast is logged with the exception as cause and becomes null. Errors pass
   * through uncaught. A block that calls toPlatformRecord therefore gets null here instead of the
   * IllegalStateException from an extension version check.
   */
  public static final Record nullIfRuntimeException(RecordConverter block) {
    try {
      return (Record) block.convert();
    } catch (RuntimeException e) {
      ((LogApi) ((LogApi) logger.f()).withCause(e)
          .withInjectedLogSite("com/google/android/apps/healthdata/migration/writer/converters/RawDataToPlatformRecordConverter",
              "nullIfRuntimeException", 357, "RawDataToPlatformRecord.kt"))
          .log("Error while converting an APK data point to a platform record.");
      return null;
    }
  }
}
