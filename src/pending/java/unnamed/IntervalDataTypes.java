package unnamed;

/**
 * Registry of every interval type constant, looked up by its name through getTypeByName.
 */
public final class IntervalDataTypes {
    public static final EnergyBurnedBase ENERGY_BURNED = new EnergyBurnedBase();
    @Deprecated
    public static final EnergyBurnedType LEGACY_ENERGY_BURNED_ALT = new EnergyBurnedType(null);
    public static final ActiveTimeRecordType ACTIVE_TIME = new ActiveTimeRecordType();
    @Deprecated
    public static final ActivityLapType LEGACY_ACTIVITY_LAP_1 = new ActivityLapType(1, (byte[]) null);
    public static final ActivityMetricType ACTIVITY_METRIC_1 = new ActivityMetricType(1, (byte[]) null);
    @Deprecated
    public static final ActivityLapType LEGACY_ACTIVITY_LAP_0 = new ActivityLapType(0);
    public static final ActivitySessionType ACTIVITY_SESSION = new ActivitySessionType();
    public static final BasalCaloriesBurnedType BASAL_CALORIES_BURNED = new BasalCaloriesBurnedType();
    @Deprecated
    public static final BasalEnergyBurnedType LEGACY_BASAL_ENERGY_BURNED = new BasalEnergyBurnedType();
    public static final ActivityMetricType ACTIVITY_METRIC_0 = new ActivityMetricType(0);
    public static final ActivityMetricType ACTIVITY_METRIC_2 = new ActivityMetricType(2, (char[]) null);
    public static final ActivityMetricType ACTIVITY_METRIC_3 = new ActivityMetricType(3, (short[]) null);
    public static final ActivityMetricType ACTIVITY_METRIC_4 = new ActivityMetricType(4, (int[]) null);
    public static final MenstruationPeriodType MENSTRUATION_PERIOD = new MenstruationPeriodType();
    public static final MindfulnessSessionType MINDFULNESS_SESSION = new MindfulnessSessionType();
    public static final NutritionType NUTRITION = new NutritionType();
    @Deprecated
    public static final RepetitionsType LEGACY_REPETITIONS = new RepetitionsType();
    public static final SkinTemperatureType SKIN_TEMPERATURE = new SkinTemperatureType();
    public static final SleepSessionType SLEEP_SESSION = new SleepSessionType();
    @Deprecated
    public static final ActivityLapType LEGACY_ACTIVITY_LAP_2 = new ActivityLapType(2, (char[]) null);
    public static final StepCountBase STEP_COUNT = new StepCountBase();
    @Deprecated
    public static final LegacyIntervalType LEGACY_INTERVAL = new LegacyIntervalType();
    public static final EnergyBurnedBase ENERGY_BURNED_ALT = new EnergyBurnedBase((byte[]) null);
    @Deprecated
    public static final EnergyBurnedType LEGACY_ENERGY_BURNED = new EnergyBurnedType();
    public static final StepCountBase STEP_COUNT_ALT = new StepCountBase((byte[]) null);
    public static final ImmutableMap TYPES_BY_NAME;

    static {
        // Static initializers run in textual order, so this block sees every constant above
        // already set. Moving it above them would register nulls.
        ImmutableMapBuilder builder = new ImmutableMapBuilder();
        // Every constant must be added here, or getTypeByName never finds it. Deprecated types are
        // included as well, so their names still resolve.
        builder.put(ENERGY_BURNED.name, ENERGY_BURNED);
        builder.put(LEGACY_ENERGY_BURNED_ALT.name, LEGACY_ENERGY_BURNED_ALT);
        builder.put(ACTIVE_TIME.name, ACTIVE_TIME);
        builder.put(LEGACY_ACTIVITY_LAP_1.name, LEGACY_ACTIVITY_LAP_1);
        builder.put(ACTIVITY_METRIC_1.name, ACTIVITY_METRIC_1);
        builder.put(LEGACY_ACTIVITY_LAP_0.name, LEGACY_ACTIVITY_LAP_0);
        builder.put(ACTIVITY_SESSION.name, ACTIVITY_SESSION);
        builder.put(BASAL_CALORIES_BURNED.name, BASAL_CALORIES_BURNED);
        builder.put(LEGACY_BASAL_ENERGY_BURNED.name, LEGACY_BASAL_ENERGY_BURNED);
        builder.put(ACTIVITY_METRIC_0.name, ACTIVITY_METRIC_0);
        builder.put(ACTIVITY_METRIC_2.name, ACTIVITY_METRIC_2);
        builder.put(ACTIVITY_METRIC_3.name, ACTIVITY_METRIC_3);
        builder.put(ACTIVITY_METRIC_4.name, ACTIVITY_METRIC_4);
        builder.put(MENSTRUATION_PERIOD.name, MENSTRUATION_PERIOD);
        builder.put(MINDFULNESS_SESSION.name, MINDFULNESS_SESSION);
        builder.put(NUTRITION.name, NUTRITION);
        builder.put(LEGACY_REPETITIONS.name, LEGACY_REPETITIONS);
        builder.put(SKIN_TEMPERATURE.name, SKIN_TEMPERATURE);
        builder.put(LEGACY_ACTIVITY_LAP_2.name, LEGACY_ACTIVITY_LAP_2);
        builder.put(SLEEP_SESSION.name, SLEEP_SESSION);
        builder.put(STEP_COUNT.name, STEP_COUNT);
        builder.put(LEGACY_INTERVAL.name, LEGACY_INTERVAL);
        builder.put(LEGACY_ENERGY_BURNED.name, LEGACY_ENERGY_BURNED);
        builder.put(ENERGY_BURNED_ALT.name, ENERGY_BURNED_ALT);
        builder.put(STEP_COUNT_ALT.name, STEP_COUNT_ALT);
        TYPES_BY_NAME = builder.build();
    }

    /**
     * Throws for an unknown name instead of returning null, with the requested name in the
     * message.
     */
    public static IntervalDataType getTypeByName(String str) {
        IntervalDataType intervalDataType = (IntervalDataType) TYPES_BY_NAME.get(str);
        if (intervalDataType != null) {
            return intervalDataType;
        }
        throw new IllegalArgumentException("No IntervalDataType named ".concat(String.valueOf(str)));
    }
}
