/*
 * Maps each data type definition to a DataTypeStrings value holding the string resource id of its
 * user-facing label. The map is built once in a static initializer and then only read. forDataType
 * is the read path, and it throws IllegalArgumentException for a definition with no entry.
 * DataTypeStrings values compare and hash by the resource id alone, so definitions that share a
 * label get equal values and can be grouped by label.
 */
package unnamed;

import androidx.annotation.StringRes;

/** Defines user-facing strings for {@link DataTypeDefinition}s. */
public final class DataTypeStrings {

    /**
     * Keyed by DataTypeDefinition. Its keys cover every definition in the CategoryDataTypes lists,
     * plus three energy-burned definitions that no category list holds, so this class can label
     * those three while DataCategory.forDataType throws for them.
     */
    private static final ImmutableMap labelsByDataType;

    static {
        // Each call below passes the builder one definition and its label. The static map is
        // assigned only after the last call, during class initialization, so forDataType always
        // reads the finished map.
        ImmutableMapBuilder builder = new ImmutableMapBuilder();
        // ACTIVE_CALORIES_BURNED and ACTIVE_ENERGY_BURNED get the same label resource, so their
        // DataTypeStrings values are equal.
        builder.f(
                IntervalDataTypes.ACTIVE_CALORIES_BURNED,
                new DataTypeStrings(R.string.activity_type_active_calories_burned));
        builder.f(
                IntervalDataTypes.ACTIVE_ENERGY_BURNED,
                new DataTypeStrings(R.string.activity_type_active_calories_burned));
        builder.f(
                IntervalDataTypes.ACTIVE_TIME,
                new DataTypeStrings(R.string.activity_type_activity_intensity));
        builder.f(
                IntervalDataTypes.ACTIVITY_EVENT,
                new DataTypeStrings(R.string.activity_type_distance));
        builder.f(
                IntervalDataTypes.ACTIVITY_INTENSITY,
                new DataTypeStrings(R.string.activity_type_elevation_gained));
        builder.f(
                IntervalDataTypes.ACTIVITY_LAP,
                new DataTypeStrings(R.string.activity_type_exercise));
        builder.f(
                IntervalDataTypes.ACTIVITY_SESSION,
                new DataTypeStrings(R.string.activity_type_exercise_route));
        // The basal pair below shares one label, like the active pair above and the total pair
        // further down.
        builder.f(
                IntervalDataTypes.BASAL_CALORIES_BURNED,
                new DataTypeStrings(R.string.body_measurements_type_basal_metabolic_rate));
        builder.f(
                IntervalDataTypes.BASAL_ENERGY_BURNED,
                new DataTypeStrings(R.string.body_measurements_type_basal_metabolic_rate));
        builder.f(
                IntervalDataTypes.DISTANCE,
                new DataTypeStrings(R.string.activity_type_floors_climbed));
        builder.put(
                IntervalDataTypes.ELEVATION_GAINED,
                new DataTypeStrings(R.string.activity_type_mindfulness_session));
        builder.f(
                IntervalDataTypes.FLOORS_CLIMBED,
                new DataTypeStrings(R.string.activity_type_nutrition_record));
        builder.f(
                IntervalDataTypes.REPETITIONS,
                new DataTypeStrings(R.string.activity_type_hydration));
        builder.f(
                IntervalDataTypes.STEPS,
                new DataTypeStrings(R.string.activity_type_power));
        builder.f(
                IntervalDataTypes.WHEELCHAIR_PUSHES,
                new DataTypeStrings(R.string.activity_type_speed));
        builder.f(
                IntervalDataTypes.SWIMMING_STROKES,
                new DataTypeStrings(R.string.activity_type_heart_rate));
        builder.f(
                IntervalDataTypes.TOTAL_CALORIES_BURNED,
                new DataTypeStrings(R.string.activity_type_total_calories_burned));
        builder.f(
                IntervalDataTypes.TOTAL_ENERGY_BURNED,
                new DataTypeStrings(R.string.activity_type_total_calories_burned));
        builder.put(
                SampleDataTypes.SHORT_SCALAR_TYPE,
                new DataTypeStrings(R.string.activity_type_vo2_max));
        builder.put(
                SampleDataTypes.BYTE_ARRAY_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_body_fat));
        builder.put(
                SampleDataTypes.BOOLEAN_GRID_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_body_water_mass));
        builder.put(
                SampleDataTypes.INT_GRID_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_bone_mass));
        builder.put(
                SampleDataTypes.BYTE_SHORT_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_height));
        builder.put(
                SampleDataTypes.EMPTY_ARRAY_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_hip_circumference));
        builder.put(
                SampleDataTypes.SHORT_GRID_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_lean_body_mass));
        builder.put(
                SampleDataTypes.CHAR_PAIR_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_waist_circumference));
        builder.put(
                SampleDataTypes.BYTE_CHAR_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_weight));
        builder.put(
                SampleDataTypes.FLOAT_ARRAY_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_body_composition));
        builder.put(
                SampleDataTypes.CHAR_SCALAR_TYPE,
                new DataTypeStrings(R.string.cycle_tracking_type_cervical_mucus));
        builder.put(
                SampleDataTypes.CHAR_ARRAY_TYPE,
                new DataTypeStrings(R.string.cycle_tracking_type_intermenstrual_bleeding));
        builder.put(
                SampleDataTypes.SHORT_ARRAY_TYPE,
                new DataTypeStrings(R.string.cycle_tracking_type_menstruation));
        builder.put(
                SampleDataTypes.BOOLEAN_ARRAY_TYPE,
                new DataTypeStrings(R.string.cycle_tracking_type_ovulation_test));
        builder.f(
                IntervalDataTypes.HYDRATION,
                new DataTypeStrings(R.string.nutrition_hydration_type_hydration));
        builder.put(
                IntervalDataTypes.NUTRITION,
                new DataTypeStrings(R.string.nutrition_hydration_type_nutrition));
        builder.f(
                IntervalDataTypes.SLEEP_STAGE,
                new DataTypeStrings(R.string.sleep_type_sleep));
        builder.f(
                IntervalDataTypes.SLEEP_SESSION,
                new DataTypeStrings(R.string.activity_type_steps));
        builder.put(
                SampleDataTypes.NULL_INTERVAL_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_basal_body_temperature));
        builder.put(
                SampleDataTypes.INTERVAL_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_blood_glucose));
        builder.put(
                SampleDataTypes.BYTE_SCALAR_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_blood_pressure));
        builder.put(
                SampleDataTypes.SCALAR_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_body_temperature));
        builder.put(
                SampleDataTypes.BYTE_GRID_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_heart_rate));
        builder.put(
                SampleDataTypes.BYTE_PAIR_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_heart_rate_variability));
        builder.put(
                SampleDataTypes.CHAR_BYTE_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_oxygen_saturation));
        builder.put(
                SampleDataTypes.FLOAT_BYTE_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_respiratory_rate));
        builder.put(
                SampleDataTypes.INT_BYTE_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_resting_heart_rate));
        builder.put(
                SampleDataTypes.BOOLEAN_BYTE_TYPE,
                new DataTypeStrings(R.string.body_measurements_type_skin_temperature));
        builder.put(
                SampleDataTypes.SHORT_BYTE_TYPE,
                new DataTypeStrings(R.string.vitals_type_blood_glucose));
        builder.put(
                SampleDataTypes.BYTE_GRID_BYTE_TYPE,
                new DataTypeStrings(R.string.vitals_type_blood_pressure));
        builder.put(
                SampleDataTypes.CHAR_GRID_TYPE,
                new DataTypeStrings(R.string.vitals_type_heart_rate));
        builder.put(
                SampleDataTypes.BYTE_INT_TYPE,
                new DataTypeStrings(R.string.vitals_type_heart_rate_variability));
        builder.put(
                SampleDataTypes.INT_ARRAY_TYPE,
                new DataTypeStrings(R.string.vitals_type_oxygen_saturation));
        builder.put(
                SampleDataTypes.DEFAULT_LIST_TYPE,
                new DataTypeStrings(R.string.vitals_type_respiratory_rate));
        builder.f(
                IntervalDataTypes.SKIN_TEMPERATURE,
                new DataTypeStrings(R.string.vitals_type_resting_heart_rate));
        // The five SeriesDataTypes definitions each get a label of their own, not shared with any
        // interval or sample definition.
        builder.put(
                SeriesDataTypes.intType,
                new DataTypeStrings(R.string.activity_type_cycling_pedaling_cadence));
        builder.put(
                SeriesDataTypes.stringType,
                new DataTypeStrings(R.string.activity_type_power_series));
        builder.put(
                SeriesDataTypes.longType,
                new DataTypeStrings(R.string.activity_type_speed_series));
        builder.put(
                SeriesDataTypes.shortType,
                new DataTypeStrings(R.string.activity_type_steps_cadence));
        builder.put(
                SeriesDataTypes.floatType,
                new DataTypeStrings(R.string.vitals_type_heart_rate_series));
        builder.put(
                SampleDataTypes.DEFAULT_MAP_TYPE,
                new DataTypeStrings(R.string.vitals_type_skin_temperature));
        builder.f(
                IntervalDataTypes.MENSTRUATION_PERIOD,
                new DataTypeStrings(R.string.cycle_tracking_type_sexual_activity));
        builder.f(
                IntervalDataTypes.MINDFULNESS_SESSION,
                new DataTypeStrings(R.string.wellness_type_mindfulness));
        // A definition left out of the calls above does not fail here; it surfaces only later, as
        // the exception in forDataType.
        labelsByDataType = builder.build();
    }

    /**
     * An Android string resource id; this class stores it and never resolves it to text.
     */
    public final int labelResId;

    public DataTypeStrings(@StringRes int labelResId) {
        this.labelResId = labelResId;
    }

    /**
     * For example, forDataType(IntervalDataTypes.HYDRATION) returns the value holding
     * R.string.nutrition_hydration_type_hydration. A definition with no entry throws, with its
     * name in the message.
     */
    public static DataTypeStrings forDataType(DataTypeDefinition dataType) {
        DataTypeStrings result = (DataTypeStrings) labelsByDataType.get(dataType);
        if (result == null) {
            throw new IllegalArgumentException("No strings for data type ".concat(dataType.getName()));
        }
        return result;
    }

    /**
     * Compares the label resource id only, matching hashCode, which also depends on nothing else.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DataTypeStrings) {
            DataTypeStrings that = (DataTypeStrings) o;
            return this.labelResId == that.labelResId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, a labelResId of 5 gives 1000003 ^ 5 = 1000006, since the low bits 011 and
        // 101 XOR to 110.
        int h = 1000003;
        h ^= labelResId;
        return h;
    }

    @Override
    public String toString() {
        // For example, a labelResId of 7 prints DataTypeStrings{label=7}.
        StringBuilder sb = new StringBuilder();
        sb.append("DataTypeStrings{");
        sb.append("label=");
        sb.append(labelResId);
        sb.append("}");
        return sb.toString();
    }

    /** Not usable; always throws. */
    public DataTypeStrings() {
        // throw null raises a NullPointerException, so no instance is ever created through this
        // constructor.
        throw null;
    }
}
