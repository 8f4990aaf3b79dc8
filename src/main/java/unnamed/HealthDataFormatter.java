/*
 * Turns one IntervalData record into display text, with the type code given to the constructor
 * choosing which kind of record is read and how. formatInterval gives a longer form and
 * formatIntervalValue a shorter one. Several formatInterval cases hand off to formatIntervalValue,
 * so the two switches must keep handling the same codes. Every string comes from Android resources
 * through the stored Context, either directly or through HealthFormatUtils and EntryViewHelper.
 * Unit preference numbers are mapped to enums, with the UNKNOWN constant used when a number has
 * none. Helpers that map a stored string to a resource throw IllegalArgumentException on a value
 * they do not list.
 */
package unnamed;

import android.content.Context;

import java.time.Duration;
import java.util.StringJoiner;

import java.util.List;
import java.util.Set;

public final class HealthDataFormatter
        implements IntervalFormatter
{
    /**
     * Source of every localized string, and the context passed to the static helpers; it is fixed
     * for the lifetime of the instance.
     */
    private final Context context;
    /**
     * Selects the branch in both format methods. Codes 0 to 15 have their own cases, and any other
     * value ends in the wheelchair-push default of formatIntervalValue.
     */
    private final int type;

    public HealthDataFormatter(final Context context, final int type)
    {
        this.type = type;
        this.context = context;
    }

    /**
     * Converts n2 through EntryViewHelper.convertToMeters for unit code n, then rounds to two
     * decimals by scaling with 10^2 = 100. For example, a converted 12.3456 becomes 1234.56,
     * Math.round gives 1235, and dividing by 100.0 yields 12.35. Math.round returns a long, so
     * dividing by the double pow keeps the fraction, and halves round up as Math.round does.
     */
    public static double roundValue(final int n, final double n2)
    {
        final double convertToMeters = EntryViewHelper.convertToMeters(n, n2);
        final double pow = Math.pow(10.0, 2.0);
        return Math.round(convertToMeters * pow) / pow;
    }

    /**
     * Short distance text. The rounded value is boxed and bound to the "dist" key, and
     * selectByType picks which of the two short resources applies to unit code n.
     * formatIntervalValue uses this method.
     */
    public static String formatDistanceShort(final Context context, final int n, final double n2)
    {
        final Double roundValue = roundValue(n, n2);
        return HealthFormatUtils.formatResource(context, selectByType(n, 2132017771, 2132017677), "dist", roundValue);
    }

    /**
     * Same steps as formatDistanceShort, but with the pair of long resources; formatInterval uses
     * this one.
     */
    public static String formatDistanceLong(final Context context, final int n, final double n2)
    {
        final Double roundValue = roundValue(n, n2);
        return HealthFormatUtils.formatResource(context, selectByType(n, 2132017772, 2132017678), "dist", roundValue);
    }

    /**
     * Returns an empty string when the record has no intensity metric. Otherwise it returns the
     * localized name for "vigorous" or "moderate". A null value fails in the String switch with a
     * NullPointerException.
     */
    private String formatIntensity(final IntervalData intervalData)
    {
        final Object intensityField = IntervalDataTypes.ACTIVITY_INTENSITY.metric;
        if (!intervalData.hasValue((ParameterDescriptor) intensityField))
        {
            return "";
        }
        final String stringValue = intervalData.getStringValue((StringDefParameter) intensityField);
        int n = 0;
        String s = null;
        switch (stringValue)
        {
            // Any value other than the two known levels ends formatting with an exception whose
            // message names the value. The length check only decides whether anything is appended
            // after the prefix.
            default:
            {
                final String valueOf = String.valueOf(stringValue);
                String concat;
                if (valueOf.length() != 0)
                {
                    concat = "Unexpected value: ".concat(valueOf);
                }
                else
                {
                    concat = new String("Unexpected value: ");
                }
                throw new IllegalArgumentException(concat);
            }
            case "vigorous":
            {
                n = 2132017194;
                break;
            }
            case "moderate":
            {
                n = 2132017193;
                break;
            }
        }
        // n always holds one of the two resource ids here, because the default branch never
        // completes normally.
        s = this.context.getString(n);
        return s;
    }

    /**
     * Builds the activity-session line. The activity name always comes from the session's activity
     * type. The label is the stored session title if there is one, or else s, which callers pass
     * as the formatted duration.
     */
    private String formatWithLabel(final IntervalData intervalData, final String s)
    {
        final ActivitySessionType activitySession = IntervalDataTypes.ACTIVITY_SESSION;
        final StringDefParameter activityType = activitySession.activityType;
        final StringField titleField = activitySession.title;
        final String stringValue = intervalData.getStringValue(activityType);
        final String activityName = EntryViewHelper.getActivityName(this.context, stringValue);
        final boolean hasValue = intervalData.hasValue(titleField);
        String stringField;
        if (hasValue)
        {
            stringField = intervalData.getStringField(titleField);
        }
        else
        {
            stringField = s;
        }
        // A non-empty label gives the two-slot resource with the label first and the activity name
        // second. An empty label leaves only the activity name, so a stored but empty title also
        // hides the duration.
        if (!stringField.isEmpty())
        {
            return this.context.getString(2132018056, new Object[] { stringField, activityName });
        }

        return activityName;
    }

    // Unit code 3 takes the second resource, every other code the first.
    private static int selectByType(final int n, final int n2, final int n3)
    {
        // For example, n = 3 makes n - 1 equal 2, so n3 is returned, while n = 1 or n = 4 returns
        // n2.
        if (n - 1 != 2)
        {
            return n2;
        }
        return n3;
    }

    /**
     * Maps each nutrition descriptor to its label resource by equality against the NUTRITION
     * fields, one branch per field. Case 11 of both format methods calls this for every present
     * field in nutrition.getFields(). A field that appears there without a branch here makes the
     * whole nutrition text throw, and the message names the field.
     */
    private static final String getFieldLabel(final Context context, final ParameterDescriptor parameterDescriptor)
    {
        final NutritionType nutrition = IntervalDataTypes.NUTRITION;
        if (parameterDescriptor.equals(nutrition.mealType))
        {
            return context.getString(2132017761);
        }
        else if (parameterDescriptor.equals(nutrition.name))
        {
            return context.getString(2132017873);
        }
        else if (parameterDescriptor.equals(nutrition.biotin))
        {
            return context.getString(2132017252);
        }
        else if (parameterDescriptor.equals(nutrition.caffeine))
        {
            return context.getString(2132017301);
        }
        else if (parameterDescriptor.equals(nutrition.calcium))
        {
            return context.getString(2132017302);
        }
        else if (parameterDescriptor.equals(nutrition.calories))
        {
            return context.getString(2132017519);
        }
        else if (parameterDescriptor.equals(nutrition.caloriesFromFat))
        {
            return context.getString(2132017518);
        }
        else if (parameterDescriptor.equals(nutrition.chloride))
        {
            return context.getString(2132017338);
        }
        else if (parameterDescriptor.equals(nutrition.cholesterol))
        {
            return context.getString(2132017339);
        }
        else if (parameterDescriptor.equals(nutrition.chromium))
        {
            return context.getString(2132017341);
        }
        else if (parameterDescriptor.equals(nutrition.copper))
        {
            return context.getString(2132017400);
        }
        else if (parameterDescriptor.equals(nutrition.dietaryFiber))
        {
            return context.getString(2132017479);
        }
        else if (parameterDescriptor.equals(nutrition.folate))
        {
            return context.getString(2132017566);
        }
        else if (parameterDescriptor.equals(nutrition.folicAcid))
        {
            return context.getString(2132017567);
        }
        else if (parameterDescriptor.equals(nutrition.iodine))
        {
            return context.getString(2132017669);
        }
        else if (parameterDescriptor.equals(nutrition.iron))
        {
            return context.getString(2132017670);
        }
        else if (parameterDescriptor.equals(nutrition.magnesium))
        {
            return context.getString(2132017714);
        }
        else if (parameterDescriptor.equals(nutrition.manganese))
        {
            return context.getString(2132017730);
        }
        else if (parameterDescriptor.equals(nutrition.molybdenum))
        {
            return context.getString(2132017790);
        }
        else if (parameterDescriptor.equals(nutrition.monounsaturatedFat))
        {
            return context.getString(2132017791);
        }
        else if (parameterDescriptor.equals(nutrition.niacin))
        {
            return context.getString(2132017881);
        }
        else if (parameterDescriptor.equals(nutrition.pantothenicAcid))
        {
            return context.getString(2132017931);
        }
        else if (parameterDescriptor.equals(nutrition.phosphorus))
        {
            return context.getString(2132017952);
        }
        else if (parameterDescriptor.equals(nutrition.polyunsaturatedFat))
        {
            return context.getString(2132017959);
        }
        else if (parameterDescriptor.equals(nutrition.potassium))
        {
            return context.getString(2132017961);
        }
        else if (parameterDescriptor.equals(nutrition.protein))
        {
            return context.getString(2132017970);
        }
        else if (parameterDescriptor.equals(nutrition.riboflavin))
        {
            return context.getString(2132018025);
        }
        else if (parameterDescriptor.equals(nutrition.saturatedFat))
        {
            return context.getString(2132018034);
        }
        else if (parameterDescriptor.equals(nutrition.selenium))
        {
            return context.getString(2132018051);
        }
        else if (parameterDescriptor.equals(nutrition.sodium))
        {
            return context.getString(2132018111);
        }
        else if (parameterDescriptor.equals(nutrition.sugar))
        {
            return context.getString(2132018141);
        }
        else if (parameterDescriptor.equals(nutrition.thiamin))
        {
            return context.getString(2132018188);
        }
        else if (parameterDescriptor.equals(nutrition.totalCarbohydrate))
        {
            return context.getString(2132018210);
        }
        else if (parameterDescriptor.equals(nutrition.totalFat))
        {
            return context.getString(2132018211);
        }
        else if (parameterDescriptor.equals(nutrition.transFat))
        {
            return context.getString(2132018212);
        }
        else if (parameterDescriptor.equals(nutrition.vitaminA))
        {
            return context.getString(2132018241);
        }
        else if (parameterDescriptor.equals(nutrition.vitaminB6))
        {
            return context.getString(2132018243);
        }
        else if (parameterDescriptor.equals(nutrition.vitaminB12))
        {
            return context.getString(2132018242);
        }
        else if (parameterDescriptor.equals(nutrition.vitaminC))
        {
            return context.getString(2132018244);
        }
        else if (parameterDescriptor.equals(nutrition.vitaminD))
        {
            return context.getString(2132018245);
        }
        else if (parameterDescriptor.equals(nutrition.vitaminE))
        {
            return context.getString(2132018246);
        }
        else if (parameterDescriptor.equals(nutrition.vitaminK))
        {
            return context.getString(2132018247);
        }
        else if (parameterDescriptor.equals(nutrition.unsaturatedFat))
        {
            return context.getString(2132018222);
        }
        else if (parameterDescriptor.equals(nutrition.zinc))
        {
            return context.getString(2132018291);
        }
        else
        {
            throw new IllegalArgumentException("Unrecognised field type ".concat(parameterDescriptor.getName()));
        }
    }

    /**
     * Mean of the list after each element passes through DoubleValueFunction(6). For example,
     * mapped values 1.0, 2.0 and 3.0 sum to 6.0 and divide by a size of 3 to give 2.0. An empty
     * list divides 0.0 by 0 and yields NaN; case 13 checks for emptiness before calling.
     */
    private static double average(final List list)
    {
        return list.stream().mapToDouble(new DoubleValueFunction(6)).sum() / list.size();
    }

    /**
     * Returns the skin-temperature delta list when it is stored and null otherwise. Callers must
     * test for null as well as for an empty list.
     */
    private static List getValueList(final IntervalData intervalData)
    {
        final NamedField2 valuesField = IntervalDataTypes.SKIN_TEMPERATURE.deltas;
        if (intervalData.hasValue(valuesField))
        {
            return intervalData.getSubtypeList(valuesField);
        }
        else
        {
            return null;
        }
    }

    @Override
    public final String formatArgs(Object... args) { return ""; }

    // The title replaces the default text; the description is appended when present.
    private String formatWithOptionalFields(final IntervalData intervalData, final String s)
    {
        final SleepSessionType sleepSession = IntervalDataTypes.SLEEP_SESSION;
        final StringField description = sleepSession.notes;
        // There are four outcomes. Title and notes give the two-slot resource with the title, then
        // the notes. Notes alone give the same resource with s. A title alone gives the one-slot
        // resource with the title. Neither gives that resource with s.
        if (intervalData.hasValue(description))
        {
            final StringField title = sleepSession.title;
            if (intervalData.hasValue(title))
            {
                final String s2 = intervalData.getStringField(title);
                final String s3 = intervalData.getStringField(description);
                return this.context.getString(2132018095, s2, s3);
            }
        }
        // With notes present, this is reached only when no title is stored, so the default text s
        // fills the first slot.
        if (intervalData.hasValue(description))
        {
            final String s3 = intervalData.getStringField(description);
            return this.context.getString(2132018095, s, s3);
        }
        // Here the notes are known to be absent, so only the one-slot resource is left.
        final StringField title = sleepSession.title;
        if (intervalData.hasValue(title))
        {
            final String s2 = intervalData.getStringField(title);
            return this.context.getString(2132018096, s2);
        }
        return this.context.getString(2132018096, s);
    }

    /**
     * Long-form text for the record. Cases 0, 6 and 15 and any unlisted code reuse
     * formatIntervalValue. The remaining cases mirror that method, but use long distance and
     * energy formatters, the short duration format instead of the numeric one, and their own
     * resource ids.
     */
    @Override
    public final String formatInterval(final IntervalData intervalData, final UnitsPreferences unitsPreferences)
    {
        switch (type)
        {
            case 0:
                return formatIntervalValue(intervalData, unitsPreferences);
            case 1:
            {
                // The long value is read as milliseconds, and toMinutes truncates: 150000 ms is
                // 2.5 minutes and shows as 2.
                Long minutes = Duration.ofMillis(intervalData.getLongValue()).toMinutes();
                return HealthFormatUtils.formatResource(context, 2132017186, "count", minutes);
            }
            case 2:
                return formatIntensity(intervalData);
            case 3:
            {
                Duration between = Duration.between(intervalData.startTime, intervalData.endTime);
                return formatWithLabel(intervalData, EntryViewHelper.formatDurationShort(context, between));
            }
            case 4:
            {
                // forNumber gives null for a number with no matching enum constant, so the UNKNOWN
                // constant is used instead before the unit code is derived.
                LengthUnitSystem lengthUnitSystem = LengthUnitSystem.forNumber(unitsPreferences.distanceSystem);
                if (lengthUnitSystem == null) {
                    lengthUnitSystem = LengthUnitSystem.UNKNOWN_LENGTH_UNIT_SYSTEM;
                }
                return formatDistanceLong(context, EntryViewHelper.lengthUnitCode(lengthUnitSystem), intervalData.getDoubleValue());
            }
            case 5:
                // Math.round makes a whole count, passed as a Long: 2.5 becomes 3 and 2.4 becomes
                // 2.
                return HealthFormatUtils.formatResource(context, 2132017507, "count", Long.valueOf(Math.round(intervalData.getDoubleValue().doubleValue())));
            case 6:
                return formatIntervalValue(intervalData, unitsPreferences);
            case 7:
                // Unlike case 5, the Double reaches the resource unrounded.
                return HealthFormatUtils.formatResource(context, 2132017691, "count", intervalData.getDoubleValue());
            case 8:
            {
                // Returns an empty string when the distance metric is absent. Otherwise it reads
                // that metric, not the single double value that case 4 uses.
                Object distanceField = IntervalDataTypes.DISTANCE.metric;
                if (!intervalData.hasValue((ParameterDescriptor) distanceField)) {
                    return "";
                }
                Context context = this.context;
                LengthUnitSystem lengthUnitSystem3 = LengthUnitSystem.forNumber(unitsPreferences.distanceSystem);
                if (lengthUnitSystem3 == null) {
                    lengthUnitSystem3 = LengthUnitSystem.UNKNOWN_LENGTH_UNIT_SYSTEM;
                }
                return formatDistanceLong(context, EntryViewHelper.lengthUnitCode(lengthUnitSystem3), intervalData.getDouble((LabeledRange) distanceField));
            }
            case 9:
            {
                // Combines the short duration of the interval with the sleep stage name.
                // formatSleepStage throws for an unlisted stage, so the whole call fails in that
                // case.
                Duration between2 = Duration.between(intervalData.startTime, intervalData.endTime);
                Context context2 = this.context;
                return context2.getString(2132018100, EntryViewHelper.formatDurationShort(context2, between2), formatSleepStage(intervalData));
            }
            case 10:
                return formatMindfulnessType(intervalData);
            case 11:
            {
                // Builds one line for each present nutrition field, joined by newlines. When no
                // field is present, the StringJoiner returns an empty string.
                StringJoiner stringJoiner = new StringJoiner("\n");
                NutritionType nutrition = IntervalDataTypes.NUTRITION;
                for (ParameterDescriptor parameterDescriptor : (Set<ParameterDescriptor>) nutrition.getFields()) {
                    if (intervalData.hasValue(parameterDescriptor)) {
                        Context context3 = this.context;
                        String fieldLabel = getFieldLabel(context3, parameterDescriptor);
                        // The energy unit only affects fields whose range label is "kcal".
                        EnergyUnit energyUnit = EnergyUnit.forNumber(unitsPreferences.calorieUnit);
                        if (energyUnit == null) {
                            energyUnit = EnergyUnit.UNKNOWN_ENERGY_UNIT;
                        }
                        StringDefParameter mealType = nutrition.mealType;
                        String unit;
                        // Meal type and name are handled before the LabeledRange check. Any other
                        // descriptor that is not a LabeledRange throws.
                        if (parameterDescriptor.equals(mealType)) {
                            unit = HealthFormatUtils.getMealTypeName(context3, intervalData.getStringValue(mealType));
                        } else {
                            StringField name = nutrition.name;
                            if (parameterDescriptor.equals(name)) {
                                unit = intervalData.getStringField(name);
                            } else if (parameterDescriptor instanceof LabeledRange) {
                                LabeledRange labeledRange = (LabeledRange) parameterDescriptor;
                                Double d = intervalData.getDouble(labeledRange);
                                double doubleValue = d;
                                String string2 = labeledRange.label;
                                // Ranges labelled "grams" use the long gram resource with the raw
                                // Double. Ranges labelled "kcal" use the long energy formatter in
                                // the preferred unit. Any other label shows "-".
                                if (string2.equals("grams")) {
                                    unit = HealthFormatUtils.formatResource(context3, 2132017596, "count", d);
                                } else if (string2.equals("kcal")) {
                                    unit = EnergyDescriptions.formatEnergyLong(context3, energyUnit, doubleValue);
                                } else {
                                    unit = "-";
                                }
                            } else {
                                throw new IllegalArgumentException("Unrecognised field type ".concat(parameterDescriptor.getName()));
                            }
                        }
                        // Each line places the field label and its value text into the same
                        // two-slot resource.
                        stringJoiner.add(context3.getString(2132017893, fieldLabel, unit));
                    }
                }
                return stringJoiner.toString();
            }
            case 12:
            {
                RepetitionsType repetitions = IntervalDataTypes.REPETITIONS;
                // The count text is formatted first, then placed after the repetition activity
                // name in the outer resource.
                Long l = intervalData.getLong(repetitions.count);
                Context context4 = this.context;
                String formatResource = HealthFormatUtils.formatResource(context4, 2132017989, "count", l);
                String stringValue = intervalData.getStringValue(repetitions.type);
                return context4.getString(2132017987, HealthFormatUtils.getRepetitionActivityName(context4, stringValue), formatResource);
            }
            case 13:
            {
                // When there are no deltas, or the list is empty, a fixed resource is returned
                // instead of an average.
                List valueList = getValueList(intervalData);
                if (valueList == null || valueList.isEmpty()) {
                    return context.getString(2132017886);
                }
                double average = average(valueList);
                Context context5 = context;
                TemperatureUnit temperatureUnit = TemperatureUnit.forNumber(unitsPreferences.temperatureUnit);
                if (temperatureUnit == null) {
                    temperatureUnit = TemperatureUnit.UNKNOWN_TEMPERATURE_UNIT;
                }
                // The average is converted to the preferred unit, and the resource is then chosen
                // by the enum ordinal. Ordinals 2 and 3 each have their own resource, and every
                // other ordinal shares a third. Reordering the TemperatureUnit constants would
                // change which resource is used.
                double convertTemperature = SegmentDetailFormatter.convertTemperature(temperatureUnit, average);
                int i;
                int ordinal = temperatureUnit.ordinal();
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        i = 2132018158;
                    } else {
                        i = 2132018162;
                    }
                } else {
                    i = 2132018160;
                }
                // The converted number is passed twice: as a raw Double under "value", and as
                // SegmentDetailFormatter's signed text under "formattedValue".
                return HealthFormatUtils.formatResourcePair(context5, i, "value", Double.valueOf(convertTemperature), "formattedValue", SegmentDetailFormatter.formatSignedNumber(context, convertTemperature));
            }
            case 14:
            {
                Duration between3 = Duration.between(intervalData.startTime, intervalData.endTime);
                Context context6 = this.context;
                // The default text holds the short duration, and formatWithOptionalFields uses it
                // whenever no title is stored.
                return formatWithOptionalFields(intervalData, context6.getString(2132018093, EntryViewHelper.formatDurationShort(context6, between3)));
            }
            case 15:
                return formatIntervalValue(intervalData, unitsPreferences);
        }
        // Codes outside 0 to 15 continue into formatIntervalValue, whose default formats
        // wheelchair pushes.
        return formatIntervalValue(intervalData, unitsPreferences);
    }

    @Override
    public final String formatIntervalValue(final IntervalData intervalData, final UnitsPreferences unitsPreferences)
    {
        switch (this.type)
        {
            case 0:
            {
                // Only "pause" and "rest" are accepted. The hash comparison narrows the candidate
                // and equals confirms it. i = 0 selects the pause resource, i = 1 the rest
                // resource, and -1 throws. A null value fails on hashCode.
                String singleStringValue = intervalData.getSingleStringValue();
                int i = -1;
                int hashCode = singleStringValue.hashCode();
                if (hashCode != 3496916) {
                    if (hashCode == 106440182 && singleStringValue.equals("pause")) {
                        i = 0;
                    }
                } else if (singleStringValue.equals("rest")) {
                    i = 1;
                }
                if (i != 0) {
                    if (i == 1) {
                        return this.context.getString(2132017190);
                    }
                    throw new IllegalArgumentException("Unrecognised activity event type.");
                }
                return this.context.getString(2132017189);
            }
            case 1:
            {
                // Same truncation from milliseconds to whole minutes as the long form, with the
                // short count resource.
                Duration ofMillis = Duration.ofMillis(intervalData.getLongValue());
                return HealthFormatUtils.formatResource(context, 2132017184, "count", ofMillis.toMinutes());
            }
            case 2:
                return formatIntensity(intervalData);
            case 3:
            {
                Duration between = Duration.between(intervalData.startTime, intervalData.endTime);
                // Uses the numeric duration format where the long form uses the short one.
                return formatWithLabel(intervalData, EntryViewHelper.formatDurationNumeric(context, between));
            }
            case 4:
            {
                LengthUnitSystem lengthUnitSystem = LengthUnitSystem.forNumber(unitsPreferences.distanceSystem);
                if (lengthUnitSystem == null) {
                    lengthUnitSystem = LengthUnitSystem.UNKNOWN_LENGTH_UNIT_SYSTEM;
                }
                // Passes through formatDistanceShort, so the value is rounded to two decimals
                // before display.
                return formatDistanceShort(context, EntryViewHelper.lengthUnitCode(lengthUnitSystem), intervalData.getDoubleValue());
            }
            case 5:
                return HealthFormatUtils.formatResource(context, 2132017506, "count", Long.valueOf(Math.round(intervalData.getDoubleValue().doubleValue())));
            case 6:
                // Case 6 has its own rounded count only here; the long form hands this case over
                // to this method.
                return HealthFormatUtils.formatResource(context, 2132017558, "count", Long.valueOf(Math.round(intervalData.getDoubleValue().doubleValue())));
            case 7:
                return HealthFormatUtils.formatResource(context, 2132017692, "count", intervalData.getDoubleValue());
            case 8:
            {
                Object distanceField = IntervalDataTypes.DISTANCE.metric;
                // Empty text when no distance metric is stored, as in the long form.
                if (!intervalData.hasValue((ParameterDescriptor) distanceField)) {
                    return "";
                }
                Context context = this.context;
                LengthUnitSystem lengthUnitSystem3 = LengthUnitSystem.forNumber(unitsPreferences.distanceSystem);
                if (lengthUnitSystem3 == null) {
                    lengthUnitSystem3 = LengthUnitSystem.UNKNOWN_LENGTH_UNIT_SYSTEM;
                }
                return formatDistanceShort(context, EntryViewHelper.lengthUnitCode(lengthUnitSystem3), intervalData.getDouble((LabeledRange) distanceField));
            }
            case 9:
            {
                Duration between2 = Duration.between(intervalData.startTime, intervalData.endTime);
                Context context2 = this.context;
                // Numeric duration plus the sleep stage name; an unlisted stage throws.
                return context2.getString(2132018100, EntryViewHelper.formatDurationNumeric(context2, between2), formatSleepStage(intervalData));
            }
            case 10:
                return formatMindfulnessType(intervalData);
            case 11:
            {
                // Same per-field nutrition lines as the long form. Grams use the short gram
                // resource and energy uses formatEnergyShort.
                StringJoiner stringJoiner = new StringJoiner("\n");
                NutritionType nutrition = IntervalDataTypes.NUTRITION;
                for (ParameterDescriptor parameterDescriptor : (Set<ParameterDescriptor>) nutrition.getFields()) {
                    if (intervalData.hasValue(parameterDescriptor)) {
                        Context context3 = this.context;
                        String fieldLabel = getFieldLabel(context3, parameterDescriptor);
                        EnergyUnit energyUnit = EnergyUnit.forNumber(unitsPreferences.calorieUnit);
                        if (energyUnit == null) {
                            energyUnit = EnergyUnit.UNKNOWN_ENERGY_UNIT;
                        }
                        StringDefParameter mealType = nutrition.mealType;
                        String unit;
                        if (parameterDescriptor.equals(mealType)) {
                            unit = HealthFormatUtils.getMealTypeName(context3, intervalData.getStringValue(mealType));
                        } else {
                            StringField name = nutrition.name;
                            if (parameterDescriptor.equals(name)) {
                                unit = intervalData.getStringField(name);
                            } else if (parameterDescriptor instanceof LabeledRange) {
                                LabeledRange labeledRange = (LabeledRange) parameterDescriptor;
                                Double d = intervalData.getDouble(labeledRange);
                                double doubleValue = d;
                                String string2 = labeledRange.label;
                                if (string2.equals("grams")) {
                                    unit = HealthFormatUtils.formatResource(context3, 2132017597, "count", d);
                                } else if (string2.equals("kcal")) {
                                    unit = EnergyDescriptions.formatEnergyShort(context3, energyUnit, doubleValue);
                                } else {
                                    unit = "-";
                                }
                            } else {
                                throw new IllegalArgumentException("Unrecognised field type ".concat(parameterDescriptor.getName()));
                            }
                        }
                        stringJoiner.add(context3.getString(2132017893, fieldLabel, unit));
                    }
                }
                return stringJoiner.toString();
            }
            case 12:
            {
                RepetitionsType repetitions = IntervalDataTypes.REPETITIONS;
                Long l = intervalData.getLong(repetitions.count);
                Context context4 = this.context;
                // Same outer resource as the long form, with a different count resource.
                String formatResource = HealthFormatUtils.formatResource(context4, 2132017986, "count", l);
                String stringValue = intervalData.getStringValue(repetitions.type);
                return context4.getString(2132017987, HealthFormatUtils.getRepetitionActivityName(context4, stringValue), formatResource);
            }
            case 13:
            {
                List valueList = getValueList(intervalData);
                if (valueList == null || valueList.isEmpty()) {
                    return context.getString(2132017886);
                }
                double average = average(valueList);
                Context context5 = context;
                TemperatureUnit temperatureUnit = TemperatureUnit.forNumber(unitsPreferences.temperatureUnit);
                if (temperatureUnit == null) {
                    temperatureUnit = TemperatureUnit.UNKNOWN_TEMPERATURE_UNIT;
                }
                // Same ordinal-based choice as the long form, using the short set of resources.
                double convertTemperature = SegmentDetailFormatter.convertTemperature(temperatureUnit, average);
                int i;
                int ordinal = temperatureUnit.ordinal();
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        i = 2132018157;
                    } else {
                        i = 2132018161;
                    }
                } else {
                    i = 2132018159;
                }
                return HealthFormatUtils.formatResourcePair(context5, i, "value", Double.valueOf(convertTemperature), "formattedValue", SegmentDetailFormatter.formatSignedNumber(context, convertTemperature));
            }
            case 14:
            {
                Duration between3 = Duration.between(intervalData.startTime, intervalData.endTime);
                Context context6 = this.context;
                return formatWithOptionalFields(intervalData, context6.getString(2132018093, EntryViewHelper.formatDurationNumeric(context6, between3)));
            }
            case 15:
            {
                // Resolves the stroke name first, throwing for a stroke not in the list. The
                // stroke count is then added through a two-slot resource only when one is stored.
                SwimmingStrokesType swimmingStrokes = IntervalDataTypes.SWIMMING_STROKES;
                String stringValue2 = intervalData.getStringValue(swimmingStrokes.type);
                String strokeName;
                switch (stringValue2) {
                    default:
                        throw new IllegalArgumentException("Unrecognised swimming stroke.");
                    case "backstroke":
                        strokeName = context.getString(2132018144);
                        break;
                    case "freestyle":
                        strokeName = context.getString(2132018147);
                        break;
                    case "butterfly":
                        strokeName = context.getString(2132018146);
                        break;
                    case "mixed":
                        strokeName = context.getString(2132018148);
                        break;
                    case "other":
                        strokeName = context.getString(2132018150);
                        break;
                    case "breaststroke":
                        strokeName = context.getString(2132018145);
                        break;
                }
                if (intervalData.hasValue(swimmingStrokes.count)) {
                    return context.getString(2132018153, strokeName, HealthFormatUtils.formatResource(context, 2132018140, "count", intervalData.getLong(swimmingStrokes.count)));
                }
                return strokeName;
            }
            default:
            {
                // Reached for every code outside 0 to 15, from either format method.
                Long l2 = intervalData.getLong(IntervalDataTypes.WHEELCHAIR_PUSHES.count);
                return HealthFormatUtils.formatResource(context, 2132018277, "count", l2);
            }
        }
    }

    /**
     * Maps the session type string to an index, then the index to its resource. An unlisted value
     * leaves the index at -1, which throws with the value in the message, and a null value fails
     * in the switch. A stored, non-empty title follows the type name in a two-slot resource;
     * otherwise the type name is returned alone.
     */
    private String formatMindfulnessType(IntervalData intervalData)
    {
        MindfulnessSessionType mindfulnessSession = IntervalDataTypes.MINDFULNESS_SESSION;
        final String stringValue = intervalData.getStringValue(mindfulnessSession.sessionType);
        int i;
        String s3;

        switch (stringValue)
        {
            case "breathing":
                i = 0;
                break;
            case "meditation":
                i = 1;
                break;
            case "unguided":
                i = 6;
                break;
            case "unknown":
                i = 5;
                break;
            case "movement":
                i = 2;
                break;
            case "music":
                i = 3;
                break;
            case "other":
                i = 4;
                break;
            default:
                i = -1;
        }
        String unit;
        switch (i)
        {
            case 0:
                unit = context.getString(2132017781);
                break;
            case 1:
                unit = context.getString(2132017765);
                break;
            case 2:
                unit = context.getString(2132017782);
                break;
            case 3:
                unit = context.getString(2132017783);
                break;
            case 4:
                unit = context.getString(2132017784);
                break;
            case 5:
                unit = context.getString(2132017786);
                break;
            case 6:
                unit = context.getString(2132017785);
                break;
            default:
                throw new IllegalArgumentException("Unknown mindfulness session type ".concat(stringValue));
        }
        StringField title = mindfulnessSession.title;
        if (intervalData.hasValue(title))
        {
            s3 = intervalData.getStringField(title);
        }
        else
        {
            s3 = "";
        }
        if (!s3.isEmpty())
        {
            return context.getString(2132017778, unit, s3);
        }
        return unit;
    }

    /**
     * Each of the eight listed stage strings has its own resource. Any other value throws, and a
     * null value fails in the switch. Case 9 of both format methods depends on this.
     */
    private String formatSleepStage(IntervalData intervalData)
    {
        switch (intervalData.getSingleStringValue())
        {
            default:
                throw new IllegalArgumentException("Unrecognised sleep stage.");
            case "awake":
                return context.getString(2132018097);
            case "awake_in_bed":
                return context.getString(2132018098);
            case "deep":
                return context.getString(2132018099);
            case "light":
                return context.getString(2132018102);
            case "out_of_bed":
                return context.getString(2132018103);
            case "rem":
                return context.getString(2132018104);
            case "sleeping":
                return context.getString(2132018105);
            case "unknown":
                return context.getString(2132018106);
        }
    }
}
