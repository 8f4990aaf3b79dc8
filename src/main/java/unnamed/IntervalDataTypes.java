/*
 * Registry of the interval data type singletons, with letter aliases and subtype aliases that
 * refer to the same instances. TYPES_BY_NAME is filled once in the static initializer, keyed by
 * each type's name field, and getTypeByName reads from it. Several constants share one class and
 * differ only in the arguments passed to its constructor. Because the aliases are the same
 * objects, identity checks such as build()'s test against ACTIVITY_SESSION hold no matter which
 * name a caller uses.
 */
package unnamed;

public final class IntervalDataTypes {
    public static final EnergyBurnedBase ACTIVE_CALORIES_BURNED = new EnergyBurnedBase();
    @Deprecated
    public static final EnergyBurnedType ACTIVE_ENERGY_BURNED = new EnergyBurnedType(null);
    public static final ActiveTimeRecordType ACTIVE_TIME = new ActiveTimeRecordType();
    @Deprecated
    public static final ActivityLapType ACTIVITY_EVENT = new ActivityLapType(1, (byte[]) null);
    public static final ActivityMetricType ACTIVITY_INTENSITY = new ActivityMetricType(1, (byte[]) null);
    @Deprecated
    public static final ActivityLapType ACTIVITY_LAP = new ActivityLapType(0);
    public static final ActivitySessionType ACTIVITY_SESSION = new ActivitySessionType();
    public static final BasalCaloriesBurnedType BASAL_CALORIES_BURNED = new BasalCaloriesBurnedType();
    @Deprecated
    public static final BasalEnergyBurnedType BASAL_ENERGY_BURNED = new BasalEnergyBurnedType();
    public static final ActivityMetricType DISTANCE = new ActivityMetricType(0);
    public static final ActivityMetricType ELEVATION_GAINED = new ActivityMetricType(2, (char[]) null);
    public static final ActivityMetricType FLOORS_CLIMBED = new ActivityMetricType(3, (short[]) null);
    public static final ActivityMetricType HYDRATION = new ActivityMetricType(4, (int[]) null);
    public static final MenstruationPeriodType MENSTRUATION_PERIOD = new MenstruationPeriodType();
    public static final MindfulnessSessionType MINDFULNESS_SESSION = new MindfulnessSessionType();
    public static final NutritionType NUTRITION = new NutritionType();
    @Deprecated
    public static final RepetitionsType REPETITIONS = new RepetitionsType();
    public static final SkinTemperatureType SKIN_TEMPERATURE = new SkinTemperatureType();
    public static final SleepSessionType SLEEP_SESSION = new SleepSessionType();
    @Deprecated
    public static final ActivityLapType SLEEP_STAGE = new ActivityLapType(2, (char[]) null);
    public static final StepCountBase STEPS = new StepCountBase();
    @Deprecated
    public static final SwimmingStrokesType SWIMMING_STROKES = new SwimmingStrokesType();
    public static final EnergyBurnedBase TOTAL_CALORIES_BURNED = new EnergyBurnedBase((byte[]) null);
    @Deprecated
    public static final EnergyBurnedType TOTAL_ENERGY_BURNED = new EnergyBurnedType();
    public static final StepCountBase WHEELCHAIR_PUSHES = new StepCountBase((byte[]) null);
    /*
     * Spellings some callers use: one letter per type, the same in every file (TYPE_A is
     * ACTIVE_TIME, TYPE_B ACTIVITY_EVENT, ...; there is no TYPE_O).
     */
    public static final ActiveTimeRecordType TYPE_A = ACTIVE_TIME;
    public static final ActivityLapType TYPE_B = ACTIVITY_EVENT;
    public static final ActivitySessionType TYPE_C = ACTIVITY_SESSION;
    public static final BasalCaloriesBurnedType TYPE_D = BASAL_CALORIES_BURNED;
    public static final BasalEnergyBurnedType TYPE_E = BASAL_ENERGY_BURNED;
    public static final ActivityMetricType TYPE_F = DISTANCE;
    public static final MenstruationPeriodType TYPE_G = MENSTRUATION_PERIOD;
    public static final MindfulnessSessionType TYPE_H = MINDFULNESS_SESSION;
    public static final NutritionType TYPE_I = NUTRITION;
    public static final RepetitionsType TYPE_J = REPETITIONS;
    public static final SkinTemperatureType TYPE_K = SKIN_TEMPERATURE;
    public static final SleepSessionType TYPE_L = SLEEP_SESSION;
    public static final SwimmingStrokesType TYPE_M = SWIMMING_STROKES;
    public static final EnergyBurnedType TYPE_N = TOTAL_ENERGY_BURNED;
    public static final EnergyBurnedBase TYPE_P = ACTIVE_CALORIES_BURNED;
    public static final StepCountBase TYPE_Q = STEPS;
    public static final EnergyBurnedBase TYPE_R = TOTAL_CALORIES_BURNED;
    public static final StepCountBase TYPE_S = WHEELCHAIR_PUSHES;
    public static final EnergyBurnedType TYPE_T = ACTIVE_ENERGY_BURNED;
    public static final ActivityLapType TYPE_U = ACTIVITY_LAP;
    public static final ActivityMetricType TYPE_V = ACTIVITY_INTENSITY;
    public static final ActivityMetricType TYPE_W = ELEVATION_GAINED;
    public static final ActivityMetricType TYPE_X = FLOORS_CLIMBED;
    public static final ActivityMetricType TYPE_Y = HYDRATION;
    public static final ActivityLapType TYPE_Z = SLEEP_STAGE;
    /*
     * The four deprecated types that only ever lived inside an exercise session (events, laps,
     * repetitions, swimming strokes); the session API migration deletes their stored rows.
     */
    public static final ActivityLapType FIRST_ACTIVITY_SUBTYPE = ACTIVITY_EVENT;
    public static final ActivityLapType SECOND_ACTIVITY_SUBTYPE = ACTIVITY_LAP;
    public static final RepetitionsType THIRD_ACTIVITY_SUBTYPE = REPETITIONS;
    public static final SwimmingStrokesType FOURTH_ACTIVITY_SUBTYPE = SWIMMING_STROKES;
    /**
     * Built in the static initializer below from the named constants; the TYPE_ and _SUBTYPE
     * aliases add no entries because they are the same objects.
     */
    public static final ImmutableMap TYPES_BY_NAME;

    static {
        ImmutableMapBuilder builder = new ImmutableMapBuilder();
        builder.put(ACTIVE_CALORIES_BURNED.name, ACTIVE_CALORIES_BURNED);
        builder.put(ACTIVE_ENERGY_BURNED.name, ACTIVE_ENERGY_BURNED);
        builder.put(ACTIVE_TIME.name, ACTIVE_TIME);
        builder.put(ACTIVITY_EVENT.name, ACTIVITY_EVENT);
        builder.put(ACTIVITY_INTENSITY.name, ACTIVITY_INTENSITY);
        builder.put(ACTIVITY_LAP.name, ACTIVITY_LAP);
        builder.put(ACTIVITY_SESSION.name, ACTIVITY_SESSION);
        builder.put(BASAL_CALORIES_BURNED.name, BASAL_CALORIES_BURNED);
        builder.put(BASAL_ENERGY_BURNED.name, BASAL_ENERGY_BURNED);
        builder.put(DISTANCE.name, DISTANCE);
        builder.put(ELEVATION_GAINED.name, ELEVATION_GAINED);
        builder.put(FLOORS_CLIMBED.name, FLOORS_CLIMBED);
        builder.put(HYDRATION.name, HYDRATION);
        builder.put(MENSTRUATION_PERIOD.name, MENSTRUATION_PERIOD);
        builder.put(MINDFULNESS_SESSION.name, MINDFULNESS_SESSION);
        builder.put(NUTRITION.name, NUTRITION);
        builder.put(REPETITIONS.name, REPETITIONS);
        builder.put(SKIN_TEMPERATURE.name, SKIN_TEMPERATURE);
        builder.put(SLEEP_STAGE.name, SLEEP_STAGE);
        builder.put(SLEEP_SESSION.name, SLEEP_SESSION);
        builder.put(STEPS.name, STEPS);
        builder.put(SWIMMING_STROKES.name, SWIMMING_STROKES);
        builder.put(TOTAL_ENERGY_BURNED.name, TOTAL_ENERGY_BURNED);
        builder.put(TOTAL_CALORIES_BURNED.name, TOTAL_CALORIES_BURNED);
        builder.put(WHEELCHAIR_PUSHES.name, WHEELCHAIR_PUSHES);
        // Twenty-five types are registered, each under its own name field.
        TYPES_BY_NAME = builder.build();
    }

    /**
     * Throws IllegalArgumentException for a name that is not registered; String.valueOf makes a
     * null name appear as "null" in the message.
     */
    public static IntervalDataType getTypeByName(String str) {
        IntervalDataType intervalDataType = (IntervalDataType) TYPES_BY_NAME.get(str);
        if (intervalDataType != null) {
            return intervalDataType;
        }
        throw new IllegalArgumentException("No IntervalDataType named ".concat(String.valueOf(str)));
    }
}
