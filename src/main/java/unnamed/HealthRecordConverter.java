/*
 * Turns the single IntervalDataRecord held in source into an Android Health Connect platform
 * record and returns it as Object, or returns null when nothing matches. convert picks a path by
 * the record's runtime class. A Sample is compared with a fixed sequence of SampleDataTypes
 * constants through OptionalUtils.isSameType, a StatisticsRecord is compared with SeriesDataTypes
 * constants, and an IntervalData is passed whole to RawDataToPlatformRecordConverter. Each matched
 * branch reads metadata, times and values through HealthRecordHelpers, converts units through
 * HealthUnits or the platform unit factories, fills that record's Builder and sets zone offsets
 * only when they are present. The first matching constant wins, so the order of the checks decides
 * the result if two constants ever compare as the same type.
 */
package unnamed;

import android.health.connect.datatypes.BasalBodyTemperatureRecord;
import android.health.connect.datatypes.BasalMetabolicRateRecord;
import android.health.connect.datatypes.BloodGlucoseRecord;
import android.health.connect.datatypes.BloodPressureRecord;
import android.health.connect.datatypes.BodyFatRecord;
import android.health.connect.datatypes.BodyTemperatureRecord;
import android.health.connect.datatypes.BodyWaterMassRecord;
import android.health.connect.datatypes.BoneMassRecord;
import android.health.connect.datatypes.CervicalMucusRecord;
import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;
import android.health.connect.datatypes.HeightRecord;
import android.health.connect.datatypes.IntermenstrualBleedingRecord;
import android.health.connect.datatypes.LeanBodyMassRecord;
import android.health.connect.datatypes.MenstruationFlowRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.OvulationTestRecord;
import android.health.connect.datatypes.OxygenSaturationRecord;
import android.health.connect.datatypes.PowerRecord;
import android.health.connect.datatypes.RespiratoryRateRecord;
import android.health.connect.datatypes.RestingHeartRateRecord;
import android.health.connect.datatypes.SexualActivityRecord;
import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.StepsCadenceRecord;
import android.health.connect.datatypes.Vo2MaxRecord;
import android.health.connect.datatypes.WeightRecord;
import android.health.connect.datatypes.units.BloodGlucose;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Percentage;
import android.health.connect.datatypes.units.Power;
import android.health.connect.datatypes.units.Pressure;
import android.health.connect.datatypes.units.Temperature;
import android.health.connect.datatypes.units.Velocity;

import java.time.ZoneOffset;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * Converter bound to one source record at construction. It keeps no state besides source and
 * creates a new Builder on each call to convert, so repeated calls build separate record objects
 * from the same input.
 */
public final class HealthRecordConverter implements RecordConverter {

    /**
     * The record to convert. It is final, so it cannot be replaced after construction, and convert
     * chooses its branch from this field's runtime class.
     */
    public final IntervalDataRecord source;

    /**
     * Stores the record without any check. A null source fails every instanceof test in convert,
     * which then returns null instead of throwing.
     */
    public HealthRecordConverter(IntervalDataRecord source) {
        this.source = source;
    }

    /**
     * Returns a built platform record, or null when source is not a Sample, IntervalData or
     * StatisticsRecord, or when its data type matches none of the branches. Sample branches build
     * single-instant records timed at the sample's endTime. StatisticsRecord branches build series
     * records whose sample list comes from getValueList. Exceptions from the helpers, the unit
     * factories or Builder.build are not caught and reach the caller unchanged.
     */
    @Override
    public final Object convert() {
        IntervalDataRecord record = this.source;

        // Each block below compares dataType with one constant and returns on a match. A Sample
        // whose type matches none of them skips the rest of the method and reaches the final
        // return null.
        if (record instanceof Sample) {
            Sample sampleRecord = (Sample) record;
            SampleDataType dataType = sampleRecord.dataType;

            // Basal body temperature. The constant's measurementLocation and temperature
            // parameters select which of the sample's values are read.
            BodyTemperatureType byteTempType = SampleDataTypes.BYTE_SCALAR_TYPE;
            if (OptionalUtils.isSameType(dataType, byteTempType)) {
                java.time.Instant timestamp = sampleRecord.endTime;

                // bundle packs metadata, time, location code and Temperature into an Object array,
                // which is read back by position just below. The casts on indexes 0 to 3 must keep
                // the order of bundle's arguments, or they throw ClassCastException. The reading
                // is taken as Celsius and wrapped by HealthUnits.temperatureFromCelsius.
                Object[] values = HealthRecordHelpers.bundle(HealthRecordHelpers.metadataOf(sampleRecord), timestamp, HealthRecordHelpers.lookupCode(sampleRecord, byteTempType.measurementLocation, HealthConnectMappings.temperatureMeasurementLocations), HealthUnits.temperatureFromCelsius(HealthRecordHelpers.doubleValueOf(sampleRecord, (LabeledRange) byteTempType.temperature)));
                Metadata metadata = (Metadata) values[0];
                Instant instant = (Instant) values[1];
                int location = (Integer) values[2];
                Temperature temperature = (Temperature) values[3];

                // The builder's zone offset is set only when the sample carries a startOffset;
                // otherwise the builder keeps its own default. Every sample branch below repeats
                // this same null check before build.
                BasalBodyTemperatureRecord.Builder builder = new BasalBodyTemperatureRecord.Builder(metadata, instant, location, temperature);
                ZoneOffset zoneOffset = sampleRecord.startOffset;
                if (zoneOffset != null) {
                    builder.setZoneOffset(zoneOffset);
                }
                return builder.build();
            }

            // Basal metabolic rate. The constant's measurement parameter gives a rate in
            // kilocalories per day, which is converted to watts before building.
            BodyMeasurementType byteArrayType = SampleDataTypes.BYTE_ARRAY_TYPE;
            if (OptionalUtils.isSameType(dataType, byteArrayType)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                double rate = HealthRecordHelpers.doubleValueOf(sampleRecord, (LabeledRange) byteArrayType.measurement);
                // kilocalories per day to watts
                double convertedWatts = rate * 0.0484259259;
                // For 2000 kcal/day the product is 2000 × 0.0484259259 ≈ 96.85 W, and that value
                // is what Power.fromWatts wraps.
                Power power = Power.fromWatts(convertedWatts);
                // Calling getClass dereferences the result. A null from the factory therefore
                // fails here with NullPointerException, before it reaches the builder.
                power.getClass();

                Instant instant = j$Instant;
                BasalMetabolicRateRecord.Builder builder = new BasalMetabolicRateRecord.Builder(metadata, instant, power);

                ZoneOffset zoneOffset = sampleRecord.startOffset;
                if (zoneOffset != null) {
                    builder.setZoneOffset(zoneOffset);
                }
                return builder.build();
            }

            // Blood glucose, using a BloodPressureType constant whose fields take different roles
            // here. measurementLocation is looked up in bloodGlucoseSpecimenSources, diastolic
            // gives the level, bodyPosition is looked up in bloodGlucoseRelationsToMeal, and
            // systolic, cast to StringDefParameter, is looked up in mealTypes.
            BloodPressureType intervalType = SampleDataTypes.NULL_INTERVAL_TYPE;
            if (OptionalUtils.isSameType(dataType, intervalType)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                int mealType = HealthRecordHelpers.lookupCode(sampleRecord, intervalType.measurementLocation, HealthConnectMappings.bloodGlucoseSpecimenSources);
                double mmolPerL = HealthRecordHelpers.doubleValueOf(sampleRecord, intervalType.diastolic);
                // The level is read as millimoles per liter and wrapped directly by the platform
                // factory instead of a HealthUnits helper. The getClass call below fails fast if
                // the factory returns null.
                BloodGlucose glucose = BloodGlucose.fromMillimolesPerLiter(mmolPerL);
                glucose.getClass();

                int relationToMeal = HealthRecordHelpers.lookupCode(sampleRecord, intervalType.bodyPosition, HealthConnectMappings.bloodGlucoseRelationsToMeal);
                int specimenSource = HealthRecordHelpers.lookupCode(sampleRecord, (StringDefParameter) intervalType.systolic, HealthConnectMappings.mealTypes);

                // The six values are packed and then unpacked by position. The builder receives,
                // in order, the bloodGlucoseSpecimenSources code, the level, the
                // bloodGlucoseRelationsToMeal code and the mealTypes code, whatever the local
                // variable names say.
                Object[] values = new Object[]{metadata, j$Instant, mealType, glucose, relationToMeal, specimenSource};

                Metadata metadata2 = (Metadata) values[0];
                Instant instant = (Instant) values[1];
                int value4 = (Integer) values[2];
                glucose = (BloodGlucose) values[3];
                int value5 = (Integer) values[4];
                int value6 = (Integer) values[5];

                BloodGlucoseRecord.Builder builder = new BloodGlucoseRecord.Builder(metadata2, instant, value4, glucose, value5, value6);
                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }

            // intervalType is reassigned to INTERVAL_TYPE. The glucose branch above has already
            // returned if it matched, so only the blood pressure branch sees the new value.
            intervalType = SampleDataTypes.INTERVAL_TYPE;
            if (OptionalUtils.isSameType(dataType, intervalType)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                // The location code comes from bloodPressureMeasurementLocations, and the body
                // position code below comes from bodyPositions.
                int location = HealthRecordHelpers.lookupCode(sampleRecord, intervalType.measurementLocation, HealthConnectMappings.bloodPressureMeasurementLocations);

                // Systolic and diastolic are both read in mmHg and converted with
                // HealthUnits.pressureFromMmHg. For example, 120 and 80 become two separate
                // Pressure values.
                double mmhgSystolic = HealthRecordHelpers.doubleValueOf(sampleRecord, (LabeledRange) intervalType.systolic);
                Pressure systolicPressure = HealthUnits.pressureFromMmHg(mmhgSystolic);
                double mmhgDiastolic = HealthRecordHelpers.doubleValueOf(sampleRecord, intervalType.diastolic);
                Pressure diastolicPressure = HealthUnits.pressureFromMmHg(mmhgDiastolic);

                int bodyPosition = HealthRecordHelpers.lookupCode(sampleRecord, intervalType.bodyPosition, HealthConnectMappings.bodyPositions);

                // The builder takes location, systolic, diastolic and body position in that order.
                // Both pressures have the same type, so the compiler would not catch a swap of
                // indexes 3 and 4.
                Object[] values = new Object[]{metadata, j$Instant, location, systolicPressure, diastolicPressure, bodyPosition};

                Metadata metadata2 = (Metadata) values[0];
                Instant instant = (Instant) values[1];
                int value4 = (Integer) values[2];
                systolicPressure = (Pressure) values[3];
                diastolicPressure = (Pressure) values[4];
                int value5 = (Integer) values[5];

                BloodPressureRecord.Builder builder = new BloodPressureRecord.Builder(metadata2, instant, value4, systolicPressure, diastolicPressure, value5);
                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }

            // Body fat. The measurement is read as a number and passed through
            // HealthUnits.percentageFromValue, the same helper the oxygen saturation branch uses.
            BodyMeasurementType booleanGridType = SampleDataTypes.BOOLEAN_GRID_TYPE;
            if (OptionalUtils.isSameType(dataType, booleanGridType)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                double percentageValue = HealthRecordHelpers.doubleValueOf(sampleRecord, (LabeledRange) booleanGridType.measurement);
                Percentage percentage = HealthUnits.percentageFromValue(percentageValue);

                Instant instant = j$Instant;
                BodyFatRecord.Builder builder = new BodyFatRecord.Builder(metadata, instant, percentage);

                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }

            // Mirrors the basal temperature branch, with the same temperatureMeasurementLocations
            // table, Celsius conversion and bundle layout, but builds a BodyTemperatureRecord.
            BodyTemperatureType scalarType = SampleDataTypes.SCALAR_TYPE;
            if (OptionalUtils.isSameType(dataType, scalarType)) {
                java.time.Instant timestamp = sampleRecord.endTime;

                Object[] values = HealthRecordHelpers.bundle(HealthRecordHelpers.metadataOf(sampleRecord), timestamp, HealthRecordHelpers.lookupCode(sampleRecord, scalarType.measurementLocation, HealthConnectMappings.temperatureMeasurementLocations), HealthUnits.temperatureFromCelsius(HealthRecordHelpers.doubleValueOf(sampleRecord, (LabeledRange) scalarType.temperature)));
                Metadata metadata = (Metadata) values[0];
                Instant instant = (Instant) values[1];
                int location = (Integer) values[2];
                Temperature temperature = (Temperature) values[3];

                BodyTemperatureRecord.Builder builder = new BodyTemperatureRecord.Builder(metadata, instant, location, temperature);
                ZoneOffset zoneOffset = sampleRecord.startOffset;
                if (zoneOffset != null) {
                    builder.setZoneOffset(zoneOffset);
                }
                return builder.build();
            }

            // Body water mass. The measurement is read as kilograms and wrapped by
            // HealthUnits.massFromKilograms, as in the bone mass, lean body mass and weight
            // branches.
            BodyMeasurementType int2Type = SampleDataTypes.INT_GRID_TYPE;
            if (OptionalUtils.isSameType(dataType, int2Type)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                double bodyMassKg = HealthRecordHelpers.doubleValueOf(sampleRecord, (LabeledRange) int2Type.measurement);
                Mass bodyMass = HealthUnits.massFromKilograms(bodyMassKg);

                Instant instant = j$Instant;
                BodyWaterMassRecord.Builder builder = new BodyWaterMassRecord.Builder(metadata, instant, bodyMass);

                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }

            // Bone mass, read in kilograms and converted the same way as body water mass.
            BodyMeasurementType byteShort2Type = SampleDataTypes.BYTE_SHORT_TYPE;
            if (OptionalUtils.isSameType(dataType, byteShort2Type)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                double boneMassKg = HealthRecordHelpers.doubleValueOf(sampleRecord, (LabeledRange) byteShort2Type.measurement);
                Mass boneMass = HealthUnits.massFromKilograms(boneMassKg);

                Instant instant = j$Instant;
                BoneMassRecord.Builder builder = new BoneMassRecord.Builder(metadata, instant, boneMass);

                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }

            // Cervical mucus. The temperature parameter, cast to StringDefParameter, is looked up
            // in menstrualFlowLevels and becomes the builder's third argument. measurementLocation
            // is looked up in cervicalMucusAppearances and becomes the fourth.
            BodyTemperatureType charType = SampleDataTypes.CHAR_SCALAR_TYPE;
            if (OptionalUtils.isSameType(dataType, charType)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                int sensation = HealthRecordHelpers.lookupCode(sampleRecord, (StringDefParameter) charType.temperature, HealthConnectMappings.menstrualFlowLevels);
                int appearance = HealthRecordHelpers.lookupCode(sampleRecord, charType.measurementLocation, HealthConnectMappings.cervicalMucusAppearances);

                // The array is read back by position. The two codes go to the builder in the same
                // order they were packed.
                Object[] values = new Object[]{metadata, j$Instant, sensation, appearance};

                Metadata metadata2 = (Metadata) values[0];
                Instant instant = (Instant) values[1];
                int value3 = (Integer) values[2];
                int value4 = (Integer) values[3];

                CervicalMucusRecord.Builder builder = new CervicalMucusRecord.Builder(metadata2, instant, value3, value4);
                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }

            // Height. The measurement is read as meters and wrapped by
            // HealthUnits.lengthFromMeters.
            BodyMeasurementType charArrayType = SampleDataTypes.EMPTY_ARRAY_TYPE;
            if (OptionalUtils.isSameType(dataType, charArrayType)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                double meters = HealthRecordHelpers.doubleValueOf(sampleRecord, (LabeledRange) charArrayType.measurement);
                Length length = HealthUnits.lengthFromMeters(meters);

                Instant instant = j$Instant;
                HeightRecord.Builder builder = new HeightRecord.Builder(metadata, instant, length);

                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }

            // Heart rate variability, RMSSD. The value stays a raw double with no unit object.
            BodyMeasurementType bytePairType = SampleDataTypes.BYTE_PAIR_TYPE;
            if (OptionalUtils.isSameType(dataType, bytePairType)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                double variabilityMs = HealthRecordHelpers.doubleValueOf(sampleRecord, (LabeledRange) bytePairType.measurement);
                // bundleDouble packs metadata, time and the value, and index 2 is unboxed back to
                // a double. A null at that index would throw NullPointerException.
                Object[] values = HealthRecordHelpers.bundleDouble(metadata, j$Instant, variabilityMs);

                Metadata metadata2 = (Metadata) values[0];
                Instant instant = (Instant) values[1];
                double doubleVar = (Double) values[2];

                HeartRateVariabilityRmssdRecord.Builder builder = new HeartRateVariabilityRmssdRecord.Builder(metadata2, instant, doubleVar);
                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }

            // Lean body mass, read in kilograms and converted with massFromKilograms.
            BodyMeasurementType charPairType = SampleDataTypes.CHAR_PAIR_TYPE;
            if (OptionalUtils.isSameType(dataType, charPairType)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                double massKg = HealthRecordHelpers.doubleValueOf(sampleRecord, (LabeledRange) charPairType.measurement);
                Mass mass = HealthUnits.massFromKilograms(massKg);

                Instant instant = j$Instant;
                LeanBodyMassRecord.Builder builder = new LeanBodyMassRecord.Builder(metadata, instant, mass);

                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }

            // Menstruation flow. The measurement is looked up in menstrualFlowLevelsWithSpotting,
            // a different table from the menstrualFlowLevels used by the cervical mucus branch.
            BodyMeasurementType charArray2Type = SampleDataTypes.CHAR_ARRAY_TYPE;
            if (OptionalUtils.isSameType(dataType, charArray2Type)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                int flowLevel = HealthRecordHelpers.lookupCode(sampleRecord, (StringDefParameter) charArray2Type.measurement, HealthConnectMappings.menstrualFlowLevelsWithSpotting);

                Instant instant = j$Instant;
                MenstruationFlowRecord.Builder builder = new MenstruationFlowRecord.Builder(metadata, instant, flowLevel);

                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }

            // Ovulation test. The result code comes from the ovulationTestResults table and is the
            // builder's only value besides metadata and time.
            BodyMeasurementType shortArrayType = SampleDataTypes.SHORT_ARRAY_TYPE;
            if (OptionalUtils.isSameType(dataType, shortArrayType)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                int result = HealthRecordHelpers.lookupCode(sampleRecord, (StringDefParameter) shortArrayType.measurement, HealthConnectMappings.ovulationTestResults);

                Instant instant = j$Instant;
                OvulationTestRecord.Builder builder = new OvulationTestRecord.Builder(metadata, instant, result);

                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }

            // Oxygen saturation, converted through percentageFromValue exactly like body fat.
            BodyMeasurementType byteIntType = SampleDataTypes.BYTE_INT_TYPE;
            if (OptionalUtils.isSameType(dataType, byteIntType)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                double percentageValue = HealthRecordHelpers.doubleValueOf(sampleRecord, (LabeledRange) byteIntType.measurement);
                Percentage percentage = HealthUnits.percentageFromValue(percentageValue);

                Instant instant = j$Instant;
                OxygenSaturationRecord.Builder builder = new OxygenSaturationRecord.Builder(metadata, instant, percentage);

                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }

            // Respiratory rate. The value is read as a double and passed unconverted through
            // bundleDouble, as in the heart rate variability branch.
            BodyMeasurementType intArrayType = SampleDataTypes.INT_ARRAY_TYPE;
            if (OptionalUtils.isSameType(dataType, intArrayType)) {
                java.time.Instant timestamp2 = sampleRecord.endTime;

                Object[] values = HealthRecordHelpers.bundleDouble(HealthRecordHelpers.metadataOf(sampleRecord), timestamp2, HealthRecordHelpers.doubleValueOf(sampleRecord, (LabeledRange) intArrayType.measurement));

                Metadata metadata = (Metadata) values[0];
                Instant instant = (Instant) values[1];
                double doubleVar = (Double) values[2];

                RespiratoryRateRecord.Builder builder = new RespiratoryRateRecord.Builder(metadata, instant, doubleVar);
                ZoneOffset zoneOffset = sampleRecord.startOffset;
                if (zoneOffset != null) {
                    builder.setZoneOffset(zoneOffset);
                }
                return builder.build();
            }

            // Resting heart rate. This is the only sample branch that reads its value with
            // longValueOf rather than doubleValueOf or lookupCode.
            RestingHeartRateType listType = SampleDataTypes.DEFAULT_LIST_TYPE;
            if (OptionalUtils.isSameType(dataType, listType)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                long bpm = HealthRecordHelpers.longValueOf(sampleRecord, listType.beatsPerMinute);

                Instant instant = j$Instant;
                Long l = bpm;
                Object[] values = new Object[]{metadata, instant, l};

                Metadata metadata2 = (Metadata) values[0];
                Instant instant2 = (Instant) values[1];
                l.getClass();

                // The builder receives the primitive bpm directly, not the boxed Long stored at
                // index 2 of the array.
                RestingHeartRateRecord.Builder builder = new RestingHeartRateRecord.Builder(metadata2, instant2, bpm);
                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }

            // Intermenstrual bleeding carries no measured value. Only metadata, endTime and the
            // optional offset reach the builder, and no parameter of the sample is read.
            if (OptionalUtils.isSameType(dataType, SampleDataTypes.DEFAULT_MAP_TYPE)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                Instant instant4 = sampleRecord.endTime;

                IntermenstrualBleedingRecord.Builder builder = new IntermenstrualBleedingRecord.Builder(metadata, instant4);
                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }

            // This reuses the variable for BOOLEAN_ARRAY_TYPE. The earlier BYTE_PAIR_TYPE branch has
            // already returned if it matched, so the reuse does not affect it.
            bytePairType = SampleDataTypes.BOOLEAN_ARRAY_TYPE;
            if (OptionalUtils.isSameType(dataType, bytePairType)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                // Sexual activity. The measurement parameter of BOOLEAN_ARRAY_TYPE is looked up in
                // sexualActivityProtection and becomes the builder's protection code.
                int protection = HealthRecordHelpers.lookupCode(sampleRecord, (StringDefParameter) bytePairType.measurement, HealthConnectMappings.sexualActivityProtection);

                Instant instant4 = j$Instant;
                SexualActivityRecord.Builder builder = new SexualActivityRecord.Builder(metadata, instant4, protection);

                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }

            // VO2 max. measurementLocation is looked up in vo2MaxTestTypes for the test type. The
            // temperature parameter holds the VO2 max value, which is read as a plain double with
            // no unit conversion.
            BodyTemperatureType shortTempType = SampleDataTypes.SHORT_SCALAR_TYPE;
            if (OptionalUtils.isSameType(dataType, shortTempType)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant timestamp3 = sampleRecord.endTime;

                int testType = HealthRecordHelpers.lookupCode(sampleRecord, shortTempType.measurementLocation, HealthConnectMappings.vo2MaxTestTypes);
                double vo2MaxValue = HealthRecordHelpers.doubleValueOf(sampleRecord, (LabeledRange) shortTempType.temperature);

                // The value is autoboxed to Double on packing and unboxed at index 3. The builder
                // takes the test type before the value.
                Object[] values = new Object[]{metadata, timestamp3, testType, vo2MaxValue};
                Metadata metadata2 = (Metadata) values[0];
                Instant instant = (Instant) values[1];
                int testRunType = (Integer) values[2];
                double vo2Max = (Double) values[3];

                Vo2MaxRecord.Builder builder = new Vo2MaxRecord.Builder(metadata2, instant, testRunType, vo2Max);
                ZoneOffset zoneOffset = sampleRecord.startOffset;
                if (zoneOffset != null) {
                    builder.setZoneOffset(zoneOffset);
                }
                return builder.build();
            }

            // Weight, read in kilograms and converted with massFromKilograms. This is the last
            // sample check, so any other Sample type returns null at the end of the method.
            BodyMeasurementType weightType = SampleDataTypes.WEIGHT_TYPE;
            if (OptionalUtils.isSameType(dataType, weightType)) {
                Metadata metadata = HealthRecordHelpers.metadataOf(sampleRecord);
                java.time.Instant j$Instant = sampleRecord.endTime;

                double weightKg = HealthRecordHelpers.doubleValueOf(sampleRecord, (LabeledRange) weightType.measurement);
                Mass weight = HealthUnits.massFromKilograms(weightKg);

                Instant instant4 = j$Instant;
                WeightRecord.Builder builder = new WeightRecord.Builder(metadata, instant4, weight);

                ZoneOffset offset = sampleRecord.startOffset;
                if (offset != null) {
                    builder.setZoneOffset(offset);
                }
                return builder.build();
            }
        } else {
            // IntervalData is checked before StatisticsRecord, so a record that is both would go
            // to RawDataToPlatformRecordConverter. That converter's result is returned as is,
            // including null.
            if (record instanceof IntervalData) {
                return RawDataToPlatformRecordConverter.toPlatformRecord((IntervalData) record);
            }

            // Series branch. Each block compares dataType with one SeriesDataTypes constant,
            // builds a per-sample list from getValueList and returns on a match.
            if (record instanceof StatisticsRecord) {
                StatisticsRecord statisticsRecord = (StatisticsRecord) record;
                SeriesDataType dataType = statisticsRecord.dataType;

                // Heart rate series. Each entry's value is read with getLong under floatType.key.
                SeriesKey floatType = SeriesDataTypes.floatType;
                if (OptionalUtils.isSameType(dataType, floatType)) {
                    Metadata metadata = HealthRecordHelpers.metadataOf(statisticsRecord);
                    java.time.Instant j$Instant = statisticsRecord.endTime;
                    // bundleSeries receives endTime then rangeStart, and the builder takes index 1
                    // as its start time and index 2 as its end time. So endTime becomes the start
                    // and rangeStart the end, the same in every series branch.
                    java.time.Instant j$Instant2 = statisticsRecord.rangeStart;

                    Iterable samples = statisticsRecord.getValueList();
                    // Calling getClass forces a NullPointerException here if getValueList returned
                    // null, before the size is taken.
                    samples.getClass();

                    // sizeOf only presizes the list. An empty value list produces an empty sample
                    // list, which is still handed to the builder.
                    int sampleCount = CollectionUtils.sizeOf(samples);
                    ArrayList<HeartRateRecord.HeartRateSample> heartRateSamples = new ArrayList<>(sampleCount);

                    for (SeriesStatistics series : (Iterable<SeriesStatistics>) samples) {
                        // getLong returns a boxed value. If it returns null, longValue throws
                        // NullPointerException and the whole conversion fails.
                        long bpm = series.getLong(floatType.key).longValue();
                        Instant timestamp4 = series.timestamp;
                        HeartRateRecord.HeartRateSample heartRateSample = new HeartRateRecord.HeartRateSample(bpm, timestamp4);
                        heartRateSamples.add(heartRateSample);
                    }

                    // bundleSeries packs metadata, the two times and the sample list, and the
                    // casts below read them back by index 0 to 3.
                    Object[] values = HealthRecordHelpers.bundleSeries(metadata, j$Instant, j$Instant2, heartRateSamples);
                    Metadata metadata2 = (Metadata) values[0];
                    Instant startTime = (Instant) values[1];
                    Instant endTime = (Instant) values[2];
                    List<HeartRateRecord.HeartRateSample> heartRateSampleList = (List<HeartRateRecord.HeartRateSample>) values[3];

                    HeartRateRecord.Builder builder = new HeartRateRecord.Builder(metadata2, startTime, endTime, heartRateSampleList);
                    // The start zone offset comes from endOffset and the end zone offset from
                    // rangeStartOffset. Each is set only when it is non-null, and every series
                    // branch uses this same pairing.
                    ZoneOffset endOffset = statisticsRecord.endOffset;
                    if (endOffset != null) {
                        builder.setStartZoneOffset(endOffset);
                    }
                    ZoneOffset rangeOffset = statisticsRecord.rangeStartOffset;
                    if (rangeOffset != null) {
                        builder.setEndZoneOffset(rangeOffset);
                    }
                    return builder.build();
                }

                // Speed series. Each entry's double under longType.sample is treated as meters per
                // second and wrapped in a Velocity, with a getClass null check per entry.
                SeriesType longType = SeriesDataTypes.longType;
                if (OptionalUtils.isSameType(dataType, longType)) {
                    Metadata metadata = HealthRecordHelpers.metadataOf(statisticsRecord);
                    java.time.Instant j$Instant = statisticsRecord.endTime;
                    java.time.Instant j$Instant2 = statisticsRecord.rangeStart;

                    Iterable samples = statisticsRecord.getValueList();
                    samples.getClass();

                    int sampleCount = CollectionUtils.sizeOf(samples);
                    ArrayList<SpeedRecord.SpeedRecordSample> speedSamples = new ArrayList<>(sampleCount);

                    for (SeriesStatistics series : (Iterable<SeriesStatistics>) samples) {
                        double speed = series.getDouble(longType.sample).doubleValue();
                        Velocity velocity = Velocity.fromMetersPerSecond(speed);
                        velocity.getClass();

                        Instant timestamp5 = series.timestamp;
                        SpeedRecord.SpeedRecordSample speedSample = new SpeedRecord.SpeedRecordSample(velocity, timestamp5);
                        speedSamples.add(speedSample);
                    }

                    Object[] values = HealthRecordHelpers.bundleSeries(metadata, j$Instant, j$Instant2, speedSamples);
                    Metadata metadata2 = (Metadata) values[0];
                    Instant startTime = (Instant) values[1];
                    Instant endTime = (Instant) values[2];
                    List<SpeedRecord.SpeedRecordSample> speedSampleList = (List<SpeedRecord.SpeedRecordSample>) values[3];

                    SpeedRecord.Builder builder = new SpeedRecord.Builder(metadata2, startTime, endTime, speedSampleList);
                    ZoneOffset endOffset = statisticsRecord.endOffset;
                    if (endOffset != null) {
                        builder.setStartZoneOffset(endOffset);
                    }
                    ZoneOffset rangeOffset = statisticsRecord.rangeStartOffset;
                    if (rangeOffset != null) {
                        builder.setEndZoneOffset(rangeOffset);
                    }
                    return builder.build();
                }

                // Power series. Each entry's double under stringType.sample is treated as watts
                // and wrapped by Power.fromWatts, with a null check on the result.
                SeriesType stringType = SeriesDataTypes.stringType;
                if (OptionalUtils.isSameType(dataType, stringType)) {
                    Metadata metadata = HealthRecordHelpers.metadataOf(statisticsRecord);
                    java.time.Instant j$Instant = statisticsRecord.endTime;
                    java.time.Instant j$Instant2 = statisticsRecord.rangeStart;

                    Iterable samples = statisticsRecord.getValueList();
                    samples.getClass();

                    int sampleCount = CollectionUtils.sizeOf(samples);
                    ArrayList<PowerRecord.PowerRecordSample> powerSamples = new ArrayList<>(sampleCount);

                    for (SeriesStatistics series : (Iterable<SeriesStatistics>) samples) {
                        double power = series.getDouble(stringType.sample).doubleValue();
                        Power powerUnit = Power.fromWatts(power);
                        powerUnit.getClass();

                        Instant timestamp6 = series.timestamp;
                        PowerRecord.PowerRecordSample powerSample = new PowerRecord.PowerRecordSample(powerUnit, timestamp6);
                        powerSamples.add(powerSample);
                    }

                    Object[] values = HealthRecordHelpers.bundleSeries(metadata, j$Instant, j$Instant2, powerSamples);
                    Metadata metadata2 = (Metadata) values[0];
                    Instant startTime = (Instant) values[1];
                    Instant endTime = (Instant) values[2];
                    List<PowerRecord.PowerRecordSample> powerSampleList = (List<PowerRecord.PowerRecordSample>) values[3];

                    PowerRecord.Builder builder = new PowerRecord.Builder(metadata2, startTime, endTime, powerSampleList);
                    ZoneOffset endOffset = statisticsRecord.endOffset;
                    if (endOffset != null) {
                        builder.setStartZoneOffset(endOffset);
                    }
                    ZoneOffset rangeOffset = statisticsRecord.rangeStartOffset;
                    if (rangeOffset != null) {
                        builder.setEndZoneOffset(rangeOffset);
                    }
                    return builder.build();
                }

                // Cycling pedaling cadence series. Each entry's double under intType.sample goes
                // into the sample unconverted, together with that entry's timestamp.
                SeriesType intType = SeriesDataTypes.intType;
                if (OptionalUtils.isSameType(dataType, intType)) {
                    Metadata metadata = HealthRecordHelpers.metadataOf(statisticsRecord);
                    java.time.Instant j$Instant = statisticsRecord.endTime;
                    java.time.Instant j$Instant2 = statisticsRecord.rangeStart;

                    Iterable samples = statisticsRecord.getValueList();
                    samples.getClass();

                    int sampleCount = CollectionUtils.sizeOf(samples);
                    ArrayList<CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample> cadenceSamples = new ArrayList<>(sampleCount);

                    for (SeriesStatistics series : (Iterable<SeriesStatistics>) samples) {
                        double revs = series.getDouble(intType.sample).doubleValue();
                        Instant timestamp7 = series.timestamp;
                        CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample cadenceSample = new CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample(revs, timestamp7);
                        cadenceSamples.add(cadenceSample);
                    }

                    Object[] values = HealthRecordHelpers.bundleSeries(metadata, j$Instant, j$Instant2, cadenceSamples);
                    Metadata metadata2 = (Metadata) values[0];
                    Instant startTime = (Instant) values[1];
                    Instant endTime = (Instant) values[2];
                    List<CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample> cadenceSampleList = (List<CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample>) values[3];

                    CyclingPedalingCadenceRecord.Builder builder = new CyclingPedalingCadenceRecord.Builder(metadata2, startTime, endTime, cadenceSampleList);
                    ZoneOffset endOffset = statisticsRecord.endOffset;
                    if (endOffset != null) {
                        builder.setStartZoneOffset(endOffset);
                    }
                    ZoneOffset rangeOffset = statisticsRecord.rangeStartOffset;
                    if (rangeOffset != null) {
                        builder.setEndZoneOffset(rangeOffset);
                    }
                    return builder.build();
                }

                // Steps cadence series. This is built like the cadence branch, with the raw double
                // under shortType.sample and each entry's timestamp.
                SeriesType shortType = SeriesDataTypes.shortType;
                if (OptionalUtils.isSameType(dataType, shortType)) {
                    Metadata metadata = HealthRecordHelpers.metadataOf(statisticsRecord);
                    java.time.Instant j$Instant = statisticsRecord.endTime;
                    java.time.Instant j$Instant2 = statisticsRecord.rangeStart;

                    Iterable samples = statisticsRecord.getValueList();
                    samples.getClass();

                    int sampleCount = CollectionUtils.sizeOf(samples);
                    ArrayList<StepsCadenceRecord.StepsCadenceRecordSample> stepsSamples = new ArrayList<>(sampleCount);

                    for (SeriesStatistics series : (Iterable<SeriesStatistics>) samples) {
                        double steps = series.getDouble(shortType.sample).doubleValue();
                        Instant timestamp8 = series.timestamp;
                        StepsCadenceRecord.StepsCadenceRecordSample stepsSample = new StepsCadenceRecord.StepsCadenceRecordSample(steps, timestamp8);
                        stepsSamples.add(stepsSample);
                    }

                    Object[] values = HealthRecordHelpers.bundleSeries(metadata, j$Instant, j$Instant2, stepsSamples);
                    Metadata metadata2 = (Metadata) values[0];
                    Instant startTime = (Instant) values[1];
                    Instant endTime = (Instant) values[2];
                    List<StepsCadenceRecord.StepsCadenceRecordSample> stepsSampleList = (List<StepsCadenceRecord.StepsCadenceRecordSample>) values[3];

                    StepsCadenceRecord.Builder builder = new StepsCadenceRecord.Builder(metadata2, startTime, endTime, stepsSampleList);
                    ZoneOffset endOffset = statisticsRecord.endOffset;
                    if (endOffset != null) {
                        builder.setStartZoneOffset(endOffset);
                    }
                    ZoneOffset rangeOffset = statisticsRecord.rangeStartOffset;
                    if (rangeOffset != null) {
                        builder.setEndZoneOffset(rangeOffset);
                    }
                    return builder.build();
                }
            }
            // Reached when source is neither a Sample, an IntervalData nor a StatisticsRecord (a
            // null source included), or when a StatisticsRecord's type matches none of the series
            // constants.
            return null;
        }
        // Reached only by a Sample whose dataType matched none of the sample constants above.
        return null;
    }
}
