/*
 * Turns a stored Sample into localized display text, with the mode fixed at construction choosing
 * which fields are read and how. formatSampleValue and formatSample branch on the same mode values
 * and mostly differ only in the resource ids they pass; formatSample hands modes 3, 7, 8 and 11
 * straight to formatSampleValue. The private helpers map stored string keys to localized strings
 * and throw IllegalArgumentException on any key they do not list. formatHeightValue and
 * formatWeightValue convert a numeric value into a unit system derived from UnitsPreferences.
 * Multi-part results join the present parts with single spaces.
 */
package unnamed;

import android.content.Context;

import java.util.StringJoiner;

import java.util.Locale;

public final class MeasurementDescriptions implements SampleFormatter {
    /**
     * Selects the branch in both format methods for the life of the object; values 0 to 13 each
     * have a branch, and any other value formats a weight.
     */
    private final int mode;
    private final Context context;

    public MeasurementDescriptions(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    /**
     * formatHeightLong and formatHeightShort pass the same unit code and value and differ only in
     * the four resource ids. formatSampleValue uses the long set and formatSample the short one.
     */
    public static String formatHeightLong(Context context, int unitSystem, double value) {
        return formatHeightValue(context, unitSystem, value, 2132018285, 2132018287, 2132018283, 2132017552);
    }

    public static String formatHeightShort(Context context, int unitSystem, double value) {
        return formatHeightValue(context, unitSystem, value, 2132018286, 2132018288, 2132018284, 2132017553);
    }

    /**
     * Maps a WeightUnitSystem ordinal to the code that formatWeightValue switches on. Ordinals 0
     * and 1 give 3 (kilograms path), 2 gives 4 (stone-and-pounds path) and 3 gives 2 (pounds
     * path). Any other ordinal throws a RuntimeException.
     */
    public static final int weightUnitCode(WeightUnitSystem unitSystem) {
        switch (unitSystem.ordinal()) {
            case 0:
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 2;
            default:
                throw new RuntimeException(null, null);
        }
    }

    /**
     * Maps one of four stored location keys to a localized string. An unlisted key throws instead
     * of being skipped, so a single unexpected value makes the whole sample description fail.
     */
    private static String bloodPressureLocation(Context context, String location) {
        switch (location) {
            case "right_wrist":
                return context.getString(2132017267);
            case "left_wrist":
                return context.getString(2132017263);
            case "left_upper_arm":
                return context.getString(2132017262);
            case "right_upper_arm":
                return context.getString(2132017266);
            default:
                throw new IllegalArgumentException("Unrecognised blood pressure measurement location: ".concat(String.valueOf(location)));
        }
    }

    /**
     * Same pattern as bloodPressureLocation for the four body-position keys; any other key throws
     * IllegalArgumentException.
     */
    private static final String bloodPressurePosition(Context context, String position) {
        switch (position) {
            case "sitting_down":
                return context.getString(2132017275);
            case "standing_up":
                return context.getString(2132017276);
            case "reclining":
                return context.getString(2132017274);
            case "lying_down":
                return context.getString(2132017273);
            default:
                throw new IllegalArgumentException("Unrecognised blood pressure measurement position: ".concat(String.valueOf(position)));
        }
    }

    /**
     * Reads the double stored under NULL_INTERVAL_TYPE.diastolic and rounds it to three decimals
     * by scaling by 1000, rounding and dividing back. For example, 5.12349 becomes 5123 and then
     * 5.123.
     */
    private static double roundedReading(Sample sampleItem) {
        return (double) Math.round(sampleItem.getDouble(SampleDataTypes.NULL_INTERVAL_TYPE.diastolic).doubleValue() * 1000.0d) / 1000.0d;
    }

    /**
     * Maps the four relation-to-meal keys to localized strings; the result is the last part of the
     * mode 1 description, after the specimen source and meal name.
     */
    private static String mealRelation(Context context, String relation) {
        String string;
        switch (relation) {
            case "before_meal":
                string = context.getString(2132017254);
                break;
            case "fasting":
                string = context.getString(2132017255);
                break;
            case "general":
                string = context.getString(2132017256);
                break;
            case "after_meal":
                string = context.getString(2132017253);
                break;
            default:
                throw new IllegalArgumentException("Unknown relation to meal: ".concat(String.valueOf(relation)));
        }
        return string;
    }

    /**
     * Maps six specimen-source keys to localized strings; mode 1 places the result right after the
     * reading.
     */
    private static String specimenSource(Context context, String source) {
        String string;
        switch (source) {
            case "interstitial_fluid":
                string = context.getString(2132018114);
                break;
            case "capillary_blood":
                string = context.getString(2132018113);
                break;
            case "plasma":
                string = context.getString(2132018115);
                break;
            case "serum":
                string = context.getString(2132018116);
                break;
            case "tears":
                string = context.getString(2132018117);
                break;
            case "whole_blood":
                string = context.getString(2132018118);
                break;
            default:
                throw new IllegalArgumentException("Unknown specimen source: ".concat(String.valueOf(source)));
        }
        return string;
    }

    /**
     * Maps ten body-temperature location keys to localized strings; mode 2 may call it twice, once
     * per temperature type that has a location.
     */
    private static String bodyTempLocation(Context context, String location) {
        String string;
        switch (location) {
            case "mouth":
                string = context.getString(2132018177);
                break;
            case "finger":
                string = context.getString(2132018175);
                break;
            case "rectum":
                string = context.getString(2132018178);
                break;
            case "temporal_artery":
                string = context.getString(2132018179);
                break;
            case "wrist":
                string = context.getString(2132018182);
                break;
            case "vagina":
                string = context.getString(2132018181);
                break;
            case "forehead":
                string = context.getString(2132018176);
                break;
            case "ear":
                string = context.getString(2132018174);
                break;
            case "toe":
                string = context.getString(2132018180);
                break;
            case "armpit":
                string = context.getString(2132018173);
                break;
            default:
                throw new IllegalArgumentException("Unrecognised body temperature measurement location: ".concat(String.valueOf(location)));
        }
        return string;
    }

    // Unit code 2 shows feet and inches, anything else centimetres.
    private static String formatHeightValue(Context context, int unitSystem, double value, int feetRes, int inchesRes, int cmRes, int formatRes) {
        if (unitSystem - 1 != 1) {
            // Any code but 2 lands here, including unknown ones. The value goes through
            // convertToInches with code 3 and is rounded to a whole number before formatting.
            return HealthFormatUtils.formatResource(context, cmRes, "x", Math.round(EntryViewHelper.convertToInches(3, value)));
        }
        // Rounding to whole inches happens before the split, so the remainder stays within 0 to
        // 11. For example, 70.4 rounds to 70, giving 5 feet and 10 inches, and 71.6 rounds to 72,
        // giving 6 feet and 0 inches.
        long inches = Math.round(EntryViewHelper.convertToInches(2, value));
        long feet = inches / 12;
        long remainingInches = inches % 12;
        // formatRes receives the already formatted feet part and inches part as its two arguments,
        // in that order.
        return context.getString(formatRes, HealthFormatUtils.formatResource(context, feetRes, "x", Integer.valueOf((int) feet)), HealthFormatUtils.formatResource(context, inchesRes, "x", Integer.valueOf((int) remainingInches)));
    }

    /**
     * Maps six VO₂ method keys to localized strings; mode 13 appends the result after the value
     * with one space.
     */
    private static String vo2Method(Context context, String method) {
        String string;
        switch (method) {
            case "cooper_test":
                string = context.getString(2132018248);
                break;
            case "heart_rate_ratio":
                string = context.getString(2132018249);
                break;
            case "multistage_fitness_test":
                string = context.getString(2132018256);
                break;
            case "metabolic_cart":
                string = context.getString(2132018255);
                break;
            case "other":
                string = context.getString(2132018257);
                break;
            case "rockport_fitness_test":
                string = context.getString(2132018258);
                break;
            default:
                throw new IllegalArgumentException("Unrecognised VO₂ measurement method: ".concat(String.valueOf(method)));
        }
        return string;
    }

    /**
     * Builds the text for the sample according to mode, reading unit choices from prefs only in
     * modes 2 and 5 and in the weight default. Fields checked with hasValue are optional and
     * simply left out when absent; keys the helpers do not list throw IllegalArgumentException.
     */
    @Override
    public final String formatSampleValue(Sample sampleItem, UnitsPreferences prefs) {
        switch (mode) {
            case 0: {
                // A space-delimited StringJoiner adds separators only between parts actually
                // added, so absent optional fields leave no stray spaces.
                StringJoiner stringJoiner = new StringJoiner(" ");
                Locale locale = Locale.getDefault();
                BloodPressureType pressure = SampleDataTypes.INTERVAL_TYPE;
                // "%.0f" rounds each pressure to a whole number in the default locale, for example
                // 120.6 to "121" and 79.4 to "79". Both strings become the arguments of the
                // reading resource.
                Object[] formatArgs = {String.format(locale, "%.0f", sampleItem.getDouble((DoubleDefParameter) pressure.systolic)),
                        String.format(Locale.getDefault(), "%.0f", sampleItem.getDouble(pressure.diastolic))};
                stringJoiner.add(context.getString(2132017260, formatArgs));
                StringDefParameter location = pressure.measurementLocation;
                // Location precedes position in the output; both are optional.
                if (sampleItem.hasValue(location)) {
                    stringJoiner.add(bloodPressureLocation(context, sampleItem.stringValue(location)));
                }
                StringDefParameter position = pressure.bodyPosition;
                if (sampleItem.hasValue(position)) {
                    stringJoiner.add(bloodPressurePosition(context, sampleItem.stringValue(position)));
                }
                return stringJoiner.toString();
            }
            case 1: {
                StringJoiner stringJoiner = new StringJoiner(" ");
                // The reading is rounded to three decimals by roundedReading before formatting.
                // The specimen source, meal name and meal relation then follow in that order when
                // present.
                Double reading = roundedReading(sampleItem);
                stringJoiner.add(HealthFormatUtils.formatResource(context, 2132017773, "count", reading));
                BloodPressureType bloodGlucose = SampleDataTypes.NULL_INTERVAL_TYPE;
                StringDefParameter source = bloodGlucose.measurementLocation;
                if (sampleItem.hasValue(source)) {
                    stringJoiner.add(specimenSource(context, sampleItem.stringValue(source)));
                }
                // The meal part is read from this type's systolic field as a string and named
                // through HealthFormatUtils.getMealTypeName.
                Object meal = bloodGlucose.systolic;
                if (sampleItem.hasValue((DefParameter) meal)) {
                    stringJoiner.add(HealthFormatUtils.getMealTypeName(context, sampleItem.stringValue((StringDefParameter) meal)));
                }
                StringDefParameter relation = bloodGlucose.bodyPosition;
                if (sampleItem.hasValue(relation)) {
                    stringJoiner.add(mealRelation(context, sampleItem.stringValue(relation)));
                }
                return stringJoiner.toString();
            }
            case 2: {
                StringJoiner stringJoiner = new StringJoiner(" ");
                // Two temperature types are checked independently, so a sample with values for
                // both shows two temperatures followed by up to two locations. The order is the
                // first type's temperature, the second type's temperature, the first location,
                // then the second location.
                BodyTemperatureType scalar = SampleDataTypes.SCALAR_TYPE;
                Object temperature = scalar.temperature;
                if (sampleItem.hasValue((DefParameter) temperature)) {
                    // forNumber may give null for an unrecognised preference code;
                    // UNKNOWN_TEMPERATURE_UNIT is substituted so formatTemperatureShort gets a
                    // non-null unit.
                    TemperatureUnit tempOr = TemperatureUnit.forNumber(prefs.temperatureUnit);
                    stringJoiner.add(HealthFormatUtils.formatTemperatureShort(context, tempOr == null ? TemperatureUnit.UNKNOWN_TEMPERATURE_UNIT : tempOr, sampleItem.getDouble((DoubleDefParameter) temperature)));
                }
                BodyTemperatureType map = SampleDataTypes.BYTE_SCALAR_TYPE;
                Object temperature2 = map.temperature;
                if (sampleItem.hasValue((DefParameter) temperature2)) {
                    TemperatureUnit tempOr2 = TemperatureUnit.forNumber(prefs.temperatureUnit);
                    stringJoiner.add(HealthFormatUtils.formatTemperatureShort(context, tempOr2 == null ? TemperatureUnit.UNKNOWN_TEMPERATURE_UNIT : tempOr2, sampleItem.getDouble((DoubleDefParameter) temperature2)));
                }
                StringDefParameter location = scalar.measurementLocation;
                if (sampleItem.hasValue(location)) {
                    stringJoiner.add(bodyTempLocation(context, sampleItem.stringValue(location)));
                }
                StringDefParameter loc = map.measurementLocation;
                if (sampleItem.hasValue(loc)) {
                    stringJoiner.add(bodyTempLocation(context, sampleItem.stringValue(loc)));
                }
                return stringJoiner.toString();
            }
            case 3: {
                StringJoiner stringJoiner = new StringJoiner(" ");
                BodyTemperatureType scalar = SampleDataTypes.CHAR_SCALAR_TYPE;
                // Mode 3 reads two optional string fields of CHAR_SCALAR_TYPE. measurementLocation
                // holds one of six consistency keys and temperature holds one of three amount
                // keys. With neither present, the result is an empty string.
                StringDefParameter consistency = scalar.measurementLocation;
                if (sampleItem.hasValue(consistency)) {
                    String consistencyNumber = sampleItem.stringValue(consistency);
                    String consistencyName;
                    switch (consistencyNumber) {
                        case "sticky":
                            consistencyName = context.getString(2132017870);
                            break;
                        case "creamy":
                            consistencyName = context.getString(2132017865);
                            break;
                        case "dry":
                            consistencyName = context.getString(2132017866);
                            break;
                        case "watery":
                            consistencyName = context.getString(2132017872);
                            break;
                        case "unusual":
                            consistencyName = context.getString(2132017871);
                            break;
                        case "clear":
                            consistencyName = context.getString(2132017864);
                            break;
                        default:
                            throw new IllegalArgumentException("Unrecognised mucus texture: ".concat(String.valueOf(consistencyNumber)));
                    }
                    stringJoiner.add(consistencyName);
                }
                // The amount is stored in the field named temperature and read as a string;
                // consistency always comes before amount in the output.
                Object amount = scalar.temperature;
                if (sampleItem.hasValue((DefParameter) amount)) {
                    String amountNumber = sampleItem.stringValue((StringDefParameter) amount);
                    String str;
                    switch (amountNumber) {
                        case "light":
                            str = context.getString(2132017868);
                            break;
                        case "heavy":
                            str = context.getString(2132017867);
                            break;
                        case "medium":
                            str = context.getString(2132017869);
                            break;
                        default:
                            str = "Unrecognised mucus amount: ".concat(String.valueOf(amountNumber));
                            throw new IllegalArgumentException(str);
                    }
                    stringJoiner.add(str);
                }
                return stringJoiner.toString();
            }
            case 4:
                // The unit code is fixed at 3, so this mode always takes the centimetre path of
                // formatHeightValue whatever prefs holds.
                return formatHeightLong(context, 3, sampleItem.requireDoubleValue());
            case 5: {
                // A null from forNumber is replaced with UNKNOWN_LENGTH_UNIT_SYSTEM before
                // lengthUnitCode picks the code.
                LengthUnitSystem distanceOr = LengthUnitSystem.forNumber(prefs.heightUnit);
                // Unlike mode 4, this follows the user's height unit. Only code 2 gives feet
                // and inches.
                return formatHeightLong(context, EntryViewHelper.lengthUnitCode(distanceOr == null ? LengthUnitSystem.UNKNOWN_LENGTH_UNIT_SYSTEM : distanceOr), sampleItem.requireDoubleValue());
            }
            case 6:
                // Passes the raw value, unrounded, as the "count" argument.
                return HealthFormatUtils.formatResource(context, 2132017775, "count", sampleItem.requireDoubleValue());
            case 7: {
                // Flow is optional here: without it the description is an empty string rather than
                // an error. With it, one of four keys is mapped and any other throws.
                Object flowField = SampleDataTypes.CHAR_ARRAY_TYPE.measurement;
                if (!sampleItem.hasValue((DefParameter) flowField)) {
                    return "";
                }
                String flow = sampleItem.stringValue((StringDefParameter) flowField);
                switch (flow) {
                    case "light":
                        return context.getString(2132017563);
                    case "heavy":
                        return context.getString(2132017562);
                    case "spotting":
                        return context.getString(2132017565);
                    case "medium":
                        return context.getString(2132017564);
                    default:
                        throw new IllegalArgumentException("Unrecognised menstruation flow: ".concat(String.valueOf(flow)));
                }
            }
            case 8: {
                // Reads the result string directly and maps one of four keys; any other key throws
                // IllegalArgumentException.
                String test = sampleItem.stringValue((StringDefParameter) SampleDataTypes.SHORT_ARRAY_TYPE.measurement);
                switch (test) {
                    case "positive":
                        return context.getString(2132017919);
                    case "high":
                        return context.getString(2132017916);
                    case "negative":
                        return context.getString(2132017918);
                    case "inconclusive":
                        return context.getString(2132017917);
                    default:
                        throw new IllegalArgumentException("Unrecognised ovulation test result: ".concat(String.valueOf(test)));
                }
            }
            case 9:
                return HealthFormatUtils.formatResource(context, 2132017938, "value", sampleItem.requireDoubleValue());
            case 10: {
                // Math.floor drops the fraction, so 3.9 becomes 3.0 and -0.5 becomes -1.0; the
                // result is boxed to Double for formatResource.
                Double days = Math.floor(sampleItem.requireDoubleValue());
                return HealthFormatUtils.formatResource(context, 2132018020, "count", days);
            }
            case 11: {
                // As in mode 7, an absent protection value yields an empty string; the two listed
                // keys are mapped and any other throws.
                Object protectionField = SampleDataTypes.BOOLEAN_ARRAY_TYPE.measurement;
                if (!sampleItem.hasValue((DefParameter) protectionField)) {
                    return "";
                }
                String protectionType = sampleItem.stringValue((StringDefParameter) protectionField);
                switch (protectionType) {
                    case "protected":
                        return context.getString(2132018071);
                    case "unprotected":
                        return context.getString(2132018073);
                    default:
                        throw new IllegalArgumentException("Unrecognised protection type: ".concat(String.valueOf(protectionType)));
                }
            }
            case 12:
                // Returns one fixed localized string, ignoring the sample and prefs.
                return context.getString(2132018122);
            case 13: {
                BodyTemperatureType type = SampleDataTypes.SHORT_SCALAR_TYPE;
                // The VO₂ value comes from SHORT_SCALAR_TYPE's temperature field; when a method is
                // stored, it is appended after a single space.
                String num = HealthFormatUtils.formatResource(context, 2132018250, "value", sampleItem.getDouble((DoubleDefParameter) type.temperature));
                StringDefParameter method = type.measurementLocation;
                if (sampleItem.hasValue(method)) {
                    num = num + " " + vo2Method(context, sampleItem.stringValue(method));
                }
                return num;
            }
            default: {
                // Every mode outside 0 to 13 formats a weight. The preference becomes a
                // WeightUnitSystem (UNKNOWN_WEIGHT_UNIT_SYSTEM when forNumber gives null), and
                // weightUnitCode turns it into the code formatWeightValue switches on. The four
                // ids fill the kilogram, pound, stone and combined resource parameters in that
                // order.
                WeightUnitSystem convertedWeight = WeightUnitSystem.forNumber(prefs.weightUnit);
                return formatWeightValue(context, weightUnitCode(convertedWeight == null ? WeightUnitSystem.UNKNOWN_WEIGHT_UNIT_SYSTEM : convertedWeight), sampleItem.requireDoubleValue(), 2132018214, 2132018216, 2132018220, 2132018219);
            }
        }
    }

    /**
     * Gives the alternate text for the sample. Modes 0, 1, 2, 4, 5, 6, 9, 10 and 13 and the weight
     * default mirror formatSampleValue with their own resource ids; mode 2 uses
     * formatTemperatureLong instead of the short form. Modes 3, 7, 8 and 11 return exactly what
     * formatSampleValue returns, and mode 12 gives the same fixed string.
     */
    @Override
    public final String formatSample(Sample sampleItem, UnitsPreferences prefs) {
        switch (mode) {
            case 0: {
                StringJoiner stringJoiner = new StringJoiner(" ");
                Locale locale = Locale.getDefault();
                BloodPressureType pressure = SampleDataTypes.INTERVAL_TYPE;
                Object[] formatArgs = {String.format(locale, "%.0f", sampleItem.getDouble((DoubleDefParameter) pressure.systolic)),
                        String.format(Locale.getDefault(), "%.0f", sampleItem.getDouble(pressure.diastolic))};
                // Same pressure arguments as in formatSampleValue, but a different resource id
                // formats them.
                stringJoiner.add(context.getString(2132017264, formatArgs));
                StringDefParameter location = pressure.measurementLocation;
                if (sampleItem.hasValue(location)) {
                    stringJoiner.add(bloodPressureLocation(context, sampleItem.stringValue(location)));
                }
                StringDefParameter position = pressure.bodyPosition;
                if (sampleItem.hasValue(position)) {
                    stringJoiner.add(bloodPressurePosition(context, sampleItem.stringValue(position)));
                }
                return stringJoiner.toString();
            }
            case 1: {
                StringJoiner stringJoiner = new StringJoiner(" ");
                // Same parts and order as formatSampleValue mode 1, with a different resource id
                // for the reading.
                Double reading = roundedReading(sampleItem);
                stringJoiner.add(HealthFormatUtils.formatResource(context, 2132017774, "count", reading));
                BloodPressureType bloodGlucose = SampleDataTypes.NULL_INTERVAL_TYPE;
                StringDefParameter source = bloodGlucose.measurementLocation;
                if (sampleItem.hasValue(source)) {
                    stringJoiner.add(specimenSource(context, sampleItem.stringValue(source)));
                }
                Object meal = bloodGlucose.systolic;
                if (sampleItem.hasValue((DefParameter) meal)) {
                    stringJoiner.add(HealthFormatUtils.getMealTypeName(context, sampleItem.stringValue((StringDefParameter) meal)));
                }
                StringDefParameter relation = bloodGlucose.bodyPosition;
                if (sampleItem.hasValue(relation)) {
                    stringJoiner.add(mealRelation(context, sampleItem.stringValue(relation)));
                }
                return stringJoiner.toString();
            }
            case 2: {
                StringJoiner stringJoiner = new StringJoiner(" ");
                BodyTemperatureType scalar = SampleDataTypes.SCALAR_TYPE;
                Object temperature = scalar.temperature;
                if (sampleItem.hasValue((DefParameter) temperature)) {
                    TemperatureUnit tempOr = TemperatureUnit.forNumber(prefs.temperatureUnit);
                    // Uses formatTemperatureLong where formatSampleValue uses
                    // formatTemperatureShort; the order of parts is the same.
                    stringJoiner.add(HealthFormatUtils.formatTemperatureLong(context, tempOr == null ? TemperatureUnit.UNKNOWN_TEMPERATURE_UNIT : tempOr, sampleItem.getDouble((DoubleDefParameter) temperature)));
                }
                BodyTemperatureType map = SampleDataTypes.BYTE_SCALAR_TYPE;
                Object temperature2 = map.temperature;
                if (sampleItem.hasValue((DefParameter) temperature2)) {
                    TemperatureUnit tempOr2 = TemperatureUnit.forNumber(prefs.temperatureUnit);
                    stringJoiner.add(HealthFormatUtils.formatTemperatureLong(context, tempOr2 == null ? TemperatureUnit.UNKNOWN_TEMPERATURE_UNIT : tempOr2, sampleItem.getDouble((DoubleDefParameter) temperature2)));
                }
                StringDefParameter location = scalar.measurementLocation;
                if (sampleItem.hasValue(location)) {
                    stringJoiner.add(bodyTempLocation(context, sampleItem.stringValue(location)));
                }
                StringDefParameter loc = map.measurementLocation;
                if (sampleItem.hasValue(loc)) {
                    stringJoiner.add(bodyTempLocation(context, sampleItem.stringValue(loc)));
                }
                return stringJoiner.toString();
            }
            case 3:
                // Delegates, so both methods produce identical mucus text.
                return formatSampleValue(sampleItem, prefs);
            case 4:
                // Same fixed code 3 as in formatSampleValue, so the short centimetre form is
                // always used.
                return formatHeightShort(context, 3, sampleItem.requireDoubleValue());
            case 5: {
                LengthUnitSystem distanceOr = LengthUnitSystem.forNumber(prefs.heightUnit);
                return formatHeightShort(context, EntryViewHelper.lengthUnitCode(distanceOr == null ? LengthUnitSystem.UNKNOWN_LENGTH_UNIT_SYSTEM : distanceOr), sampleItem.requireDoubleValue());
            }
            case 6:
                return HealthFormatUtils.formatResource(context, 2132017776, "count", sampleItem.requireDoubleValue());
            case 7:
                return formatSampleValue(sampleItem, prefs);
            case 8:
                return formatSampleValue(sampleItem, prefs);
            case 9:
                return HealthFormatUtils.formatResource(context, 2132017939, "value", sampleItem.requireDoubleValue());
            case 10: {
                Double days = Math.floor(sampleItem.requireDoubleValue());
                // Same flooring as formatSampleValue mode 10, with a different resource id.
                return HealthFormatUtils.formatResource(context, 2132018019, "count", days);
            }
            case 11:
                return formatSampleValue(sampleItem, prefs);
            case 12:
                return context.getString(2132018122);
            case 13: {
                BodyTemperatureType dataType = SampleDataTypes.SHORT_SCALAR_TYPE;
                String num2 = HealthFormatUtils.formatResource(context, 2132018252, "value", sampleItem.getDouble((DoubleDefParameter) dataType.temperature));
                StringDefParameter recordingMethod = dataType.measurementLocation;
                if (sampleItem.hasValue(recordingMethod)) {
                    num2 = num2 + " " + vo2Method(context, sampleItem.stringValue(recordingMethod));
                }
                return num2;
            }
            default: {
                WeightUnitSystem convertedWeight = WeightUnitSystem.forNumber(prefs.weightUnit);
                // Weight uses the same unit code as formatSampleValue but a second set of four
                // resource ids.
                return formatWeightValue(context, weightUnitCode(convertedWeight == null ? WeightUnitSystem.UNKNOWN_WEIGHT_UNIT_SYSTEM : convertedWeight), sampleItem.requireDoubleValue(), 2132018213, 2132018215, 2132018217, 2132018218);
            }
        }
    }

    /**
     * Converts a kilogram value by unit code minus one. Code 2 gives pounds, code 4 gives stone
     * and pounds, and every other code, including 3 from weightUnitCode, gives kilograms. Each
     * path keeps at most one decimal of the shown amount.
     */
    private static String formatWeightValue(Context context, int unitSystem, double value, int kgRes, int lbRes, int stRes, int formatRes) {
        switch (unitSystem - 1) {
            case 1:
                double pounds3 = EntryViewHelper.kilogramsToPounds(value);
                // Scales by 10, rounds and divides back, so 154.36 pounds shows as 154.4.
                double round = Math.round(pounds3 * 10) / 10.0d;
                return HealthFormatUtils.formatResource(context, lbRes, "count", round);
            case 3:
                double pounds4 = EntryViewHelper.kilogramsToPounds(value);
                // pow is 10, giving one decimal for the pound part below.
                double pow = Math.pow(10.0d, 1.0d);
                // The pound part is the remainder after whole stones of 14 pounds each, rounded to
                // one decimal and then passed through roundToOneDecimal. For 167.96 pounds, the
                // remainder 13.96 rounds to 14.0.
                double rounded = EntryViewHelper.roundToOneDecimal(Math.round(pounds4 % 14.0d * pow) / pow);
                // The cast truncates toward zero, so 167.96 pounds gives 11 stone before the carry
                // check below.
                int stone = (int) (pounds4 / 14.0d);
                // A pound part that rounds up to 14 becomes a whole stone.
                if (rounded == 14.0d) {
                    stone++;
                    rounded = 0.0d;
                }
                StonePounds stonePounds = new StonePounds(stone, rounded);
                double poundPart = stonePounds.pounds;
                // Only a positive pound part is shown next to the stones; after a carry, or for an
                // exact number of stones, only the stone count is formatted.
                if (poundPart > 0.0d) {
                    // formatRes fills its "stone_part" with the stone count and its "pound_part"
                    // with the pound amount, the latter formatted with an empty "delta_symbol".
                    return HealthFormatUtils.formatResourcePair(context, formatRes, "stone_part", HealthFormatUtils.formatResource(context, stRes, "count", stonePounds.stone), "pound_part", HealthFormatUtils.formatResourcePair(context, lbRes, "count", poundPart, "delta_symbol", ""));
                }
                return HealthFormatUtils.formatResource(context, stRes, "count", stonePounds.stone);
            default:
                // Kilograms are rounded to one decimal the same way, so 70.25 shows as 70.3.
                return HealthFormatUtils.formatResource(context, kgRes, "count", Math.round(value * 10.0d) / 10.0d);
        }
    }
}
