/*
 * Holds the fixed lists that DataCategory pairs up, two per category. One list holds
 * HealthDataType permission values; the other holds DataTypeDefinition values drawn from
 * IntervalDataTypes, SampleDataTypes and SeriesDataTypes. Every field is a static final list built
 * once when the class initializes, and the DataCategory enum constants read them in their
 * constructors. DataCategory.forDataType and forPermissionGroup search these lists by membership,
 * so a value in no list has no category, and a value in several lists resolves to whichever
 * category is scanned first.
 */
package unnamed;

/**
 * Defines the {@link HealthDataType} and {@link DataTypeDefinition} for each {@link DataCategory}.
 */
final class CategoryDataTypes {
    /**
     * Holds thirteen permission types: twelve passed directly and WHEELCHAIR_PUSHES in a trailing
     * array. In this file every list longer than twelve passes its extras that way, while shorter
     * lists pass every entry directly.
     */
    static final ImmutableList activityPermissions =
            ImmutableList.of(
                    HealthDataType.ACTIVE_CALORIES_BURNED, HealthDataType.ACTIVITY_INTENSITY,
                    HealthDataType.DISTANCE, HealthDataType.ELEVATION_GAINED,
                    HealthDataType.EXERCISE, HealthDataType.EXERCISE_ROUTE,
                    HealthDataType.FLOORS_CLIMBED, HealthDataType.POWER,
                    HealthDataType.SPEED, HealthDataType.STEPS,
                    HealthDataType.TOTAL_CALORIES_BURNED, HealthDataType.VO2_MAX,
                    new HealthDataType[] {HealthDataType.WHEELCHAIR_PUSHES});
    static final ImmutableList bodyMeasurementPermissions =
            ImmutableList.of(
                    HealthDataType.BASAL_METABOLIC_RATE, HealthDataType.BODY_FAT,
                    HealthDataType.BODY_WATER_MASS, HealthDataType.BONE_MASS,
                    HealthDataType.HEIGHT, HealthDataType.HIP_CIRCUMFERENCE,
                    HealthDataType.LEAN_BODY_MASS, HealthDataType.WAIST_CIRCUMFERENCE,
                    HealthDataType.WEIGHT);
    static final ImmutableList cycleTrackingPermissions =
            ImmutableList.of(
                    HealthDataType.CERVICAL_MUCUS, HealthDataType.MENSTRUATION,
                    HealthDataType.OVULATION_TEST, HealthDataType.INTERMENSTRUAL_BLEEDING,
                    HealthDataType.SEXUAL_ACTIVITY);
    static final ImmutableList nutritionPermissions =
            ImmutableList.of(
                    HealthDataType.HYDRATION,
                    HealthDataType.NUTRITION);
    /**
     * Single-entry lists such as this one still use ImmutableList.of, giving every category field
     * the same declared type.
     */
    static final ImmutableList sleepPermissions =
            ImmutableList.of(
                    HealthDataType.SLEEP);
    static final ImmutableList vitalsPermissions =
            ImmutableList.of(
                    HealthDataType.BASAL_BODY_TEMPERATURE, HealthDataType.BLOOD_GLUCOSE,
                    HealthDataType.BLOOD_PRESSURE, HealthDataType.BODY_TEMPERATURE,
                    HealthDataType.HEART_RATE, HealthDataType.HEART_RATE_VARIABILITY,
                    HealthDataType.OXYGEN_SATURATION, HealthDataType.RESPIRATORY_RATE,
                    HealthDataType.RESTING_HEART_RATE, HealthDataType.SKIN_TEMPERATURE);
    static final ImmutableList wellnessPermissions =
            ImmutableList.of(
                    HealthDataType.MINDFULNESS);

    /**
     * Holds nineteen definitions, twelve direct and seven in the trailing array, mixing interval,
     * sample and series definitions in one category.
     */
    static final ImmutableList activityDataTypes =
            ImmutableList.of(
                    IntervalDataTypes.ACTIVE_CALORIES_BURNED, IntervalDataTypes.ACTIVE_TIME,
                    IntervalDataTypes.ACTIVITY_EVENT, IntervalDataTypes.ACTIVITY_INTENSITY,
                    IntervalDataTypes.ACTIVITY_LAP, IntervalDataTypes.ACTIVITY_SESSION,
                    IntervalDataTypes.DISTANCE, IntervalDataTypes.ELEVATION_GAINED,
                    IntervalDataTypes.FLOORS_CLIMBED, IntervalDataTypes.REPETITIONS,
                    IntervalDataTypes.STEPS, IntervalDataTypes.SWIMMING_STROKES,
                    new DataTypeDefinition[] {
                        IntervalDataTypes.TOTAL_CALORIES_BURNED, SampleDataTypes.SHORT_SCALAR_TYPE,
                        IntervalDataTypes.WHEELCHAIR_PUSHES, SeriesDataTypes.intType,
                        SeriesDataTypes.stringType, SeriesDataTypes.longType,
                        SeriesDataTypes.shortType
                    });
    /**
     * Holds ten definitions, one interval and nine sample, while bodyMeasurementPermissions has
     * nine entries; a category's two lists need not match in length or line up one to one.
     */
    static final ImmutableList bodyMeasurementDataTypes =
            ImmutableList.of(
                    IntervalDataTypes.BASAL_CALORIES_BURNED, SampleDataTypes.BYTE_ARRAY_TYPE,
                    SampleDataTypes.BOOLEAN_GRID_TYPE, SampleDataTypes.INT_GRID_TYPE,
                    SampleDataTypes.BYTE_SHORT_TYPE, SampleDataTypes.EMPTY_ARRAY_TYPE,
                    SampleDataTypes.SHORT_GRID_TYPE, SampleDataTypes.CHAR_PAIR_TYPE,
                    SampleDataTypes.BYTE_CHAR_TYPE, SampleDataTypes.FLOAT_ARRAY_TYPE);
    static final ImmutableList sleepDataTypes =
            ImmutableList.of(
                    IntervalDataTypes.SLEEP_SESSION, IntervalDataTypes.SLEEP_STAGE);
    /**
     * Holds eighteen definitions, twelve direct and six in the trailing array; besides the sample
     * types it holds one series type and IntervalDataTypes.SKIN_TEMPERATURE.
     */
    static final ImmutableList vitalsDataTypes =
            ImmutableList.of(
                    SampleDataTypes.NULL_INTERVAL_TYPE, SampleDataTypes.INTERVAL_TYPE,
                    SampleDataTypes.BYTE_SCALAR_TYPE, SampleDataTypes.SCALAR_TYPE,
                    SampleDataTypes.BYTE_GRID_TYPE, SampleDataTypes.BYTE_PAIR_TYPE,
                    SampleDataTypes.CHAR_BYTE_TYPE, SampleDataTypes.FLOAT_BYTE_TYPE,
                    SampleDataTypes.INT_BYTE_TYPE, SampleDataTypes.BOOLEAN_BYTE_TYPE,
                    SampleDataTypes.SHORT_BYTE_TYPE, SampleDataTypes.BYTE_GRID_BYTE_TYPE,
                    new DataTypeDefinition[] {
                        SampleDataTypes.CHAR_GRID_TYPE, SampleDataTypes.BYTE_INT_TYPE,
                        SampleDataTypes.INT_ARRAY_TYPE, SampleDataTypes.DEFAULT_LIST_TYPE,
                        SeriesDataTypes.floatType, IntervalDataTypes.SKIN_TEMPERATURE
                    });
    /**
     * Holds six definitions: five sample ones and one interval one, MENSTRUATION_PERIOD.
     */
    static final ImmutableList cycleTrackingDataTypes =
            ImmutableList.of(
                    SampleDataTypes.CHAR_SCALAR_TYPE, SampleDataTypes.CHAR_ARRAY_TYPE,
                    IntervalDataTypes.MENSTRUATION_PERIOD, SampleDataTypes.SHORT_ARRAY_TYPE,
                    SampleDataTypes.BOOLEAN_ARRAY_TYPE, SampleDataTypes.DEFAULT_MAP_TYPE);
    static final ImmutableList nutritionDataTypes =
            ImmutableList.of(
                    IntervalDataTypes.HYDRATION, IntervalDataTypes.NUTRITION);
    static final ImmutableList wellnessDataTypes =
            ImmutableList.of(
                    IntervalDataTypes.MINDFULNESS_SESSION);
}
