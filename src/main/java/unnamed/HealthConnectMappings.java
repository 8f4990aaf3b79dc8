package unnamed;

import android.os.ext.SdkExtensions;

import java.util.Map;

/**
 * Static lookup tables from the app's string or enum keys to integer codes used when building
 * Health Connect records. Each table is built once, when the class is first loaded. A key that is
 * not listed gives no entry.
 */
public final class HealthConnectMappings {
    /**
     * Entries are not in code order: UNKNOWN is 0 and WATCH is 1. Look codes up by key and never
     * by position.
     */
    public static final Map deviceTypes = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("UNKNOWN", 0),
            new KeyValue("CHEST_STRAP", 7),
            new KeyValue("FITNESS_BAND", 6),
            new KeyValue("HEAD_MOUNTED", 5),
            new KeyValue("PHONE", 2),
            new KeyValue("RING", 4),
            new KeyValue("SCALE", 3),
            new KeyValue("SMART_DISPLAY", 8),
            new KeyValue("WATCH", 1),
    });
    /**
     * Shares the keys "finger", "toe" and "wrist" with skinTemperatureLocations, but with
     * different codes (here "finger" is 2, there it is 1). Use the table that matches the record
     * being built.
     */
    public static final Map temperatureMeasurementLocations = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("armpit", 1),
            new KeyValue("finger", 2),
            new KeyValue("forehead", 3),
            new KeyValue("mouth", 4),
            new KeyValue("rectum", 5),
            new KeyValue("temporal_artery", 6),
            new KeyValue("toe", 7),
            new KeyValue("ear", 8),
            new KeyValue("wrist", 9),
            new KeyValue("vagina", 10),
    });
    /**
     * There is no 0 or unknown entry, so an unrecognised source gets no code. Codes are listed out
     * of order: "serum" is 4 and "tears" is 5.
     */
    public static final Map bloodGlucoseSpecimenSources = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("interstitial_fluid", 1),
            new KeyValue("capillary_blood", 2),
            new KeyValue("plasma", 3),
            new KeyValue("tears", 5),
            new KeyValue("whole_blood", 6),
            new KeyValue("serum", 4),
    });
    /**
     * "unknown" maps to 0, so it can stand in when no meal type is known.
     */
    public static final Map mealTypes = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("breakfast", 1),
            new KeyValue("lunch", 2),
            new KeyValue("dinner", 3),
            new KeyValue("snack", 4),
            new KeyValue("unknown", 0),
    });
    /**
     * There is no catch-all entry, so only these four keys produce a code.
     */
    public static final Map bloodGlucoseRelationsToMeal = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("general", 1),
            new KeyValue("after_meal", 4),
            new KeyValue("fasting", 2),
            new KeyValue("before_meal", 3),
    });
    public static final Map bloodPressureMeasurementLocations = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("left_upper_arm", 3),
            new KeyValue("left_wrist", 1),
            new KeyValue("right_upper_arm", 4),
            new KeyValue("right_wrist", 2),
    });
    public static final Map bodyPositions = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("lying_down", 3),
            new KeyValue("reclining", 4),
            new KeyValue("sitting_down", 2),
            new KeyValue("standing_up", 1),
    });
    /**
     * "unusual" (6) follows the five named appearances. Keep it last if new codes are added.
     */
    public static final Map cervicalMucusAppearances = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("clear", 5),
            new KeyValue("creamy", 3),
            new KeyValue("dry", 1),
            new KeyValue("sticky", 2),
            new KeyValue("watery", 4),
            new KeyValue("unusual", 6),
    });
    /**
     * Has no "spotting" key, so a spotting value finds no match here. Use
     * menstrualFlowLevelsWithSpotting where spotting must be accepted.
     */
    public static final Map menstrualFlowLevels = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("light", 1),
            new KeyValue("medium", 2),
            new KeyValue("heavy", 3),
    });
    /**
     * Same codes as menstrualFlowLevels plus "spotting" at 0. Keep the shared keys in step between
     * the two tables.
     */
    public static final Map menstrualFlowLevelsWithSpotting = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("light", 1),
            new KeyValue("medium", 2),
            new KeyValue("heavy", 3),
            new KeyValue("spotting", 0),
    });
    /**
     * "inconclusive" is 0, not "negative". Negative is 3.
     */
    public static final Map ovulationTestResults = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("inconclusive", 0),
            new KeyValue("positive", 1),
            new KeyValue("high", 2),
            new KeyValue("negative", 3),
    });
    public static final Map sexualActivityProtection = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("protected", 1),
            new KeyValue("unprotected", 2),
    });
    /**
     * "other" maps to 0 and serves as the fallback entry.
     */
    public static final Map vo2MaxTestTypes = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("metabolic_cart", 1),
            new KeyValue("heart_rate_ratio", 2),
            new KeyValue("cooper_test", 3),
            new KeyValue("multistage_fitness_test", 4),
            new KeyValue("rockport_fitness_test", 5),
            new KeyValue("other", 0),
    });
    // Empty when the platform's extension version is too old for this mapping
    public static final Map exerciseIntensities = SdkExtensions.getExtensionVersion(34) >= 16 ? CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("moderate", 0),
            new KeyValue("vigorous", 1),
    }) : EmptyMaps.EMPTY;
    /**
     * Many keys share one code, so this table cannot be inverted. For example, "bench_press",
     * "deadlift" and "strength_training" all map to 45, and "burpee", "plank" and "squat" all map
     * to 8. A reverse lookup from 45 cannot recover which exercise it came from.
     */
    public static final Map exerciseTypes = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("back_extension", 8),
            new KeyValue("badminton", 1),
            new KeyValue("barbell_shoulder_press", 45),
            new KeyValue("baseball", 2),
            new KeyValue("basketball", 3),
            new KeyValue("bench_press", 45),
            new KeyValue("bench_sit_up", 8),
            new KeyValue("biking", 4),
            new KeyValue("biking_stationary", 5),
            new KeyValue("boot_camp", 6),
            new KeyValue("boxing", 7),
            new KeyValue("burpee", 8),
            new KeyValue("cricket", 9),
            new KeyValue("crunch", 8),
            new KeyValue("dancing", 10),
            new KeyValue("deadlift", 45),
            new KeyValue("dumbbell_curl_left_arm", 45),
            new KeyValue("dumbbell_curl_right_arm", 45),
            new KeyValue("dumbbell_front_raise", 45),
            new KeyValue("dumbbell_lateral_raise", 45),
            new KeyValue("dumbbell_triceps_extension_left_arm", 45),
            new KeyValue("dumbbell_triceps_extension_right_arm", 45),
            new KeyValue("dumbbell_triceps_extension_two_arm", 45),
            new KeyValue("elliptical", 60),
            new KeyValue("exercise_class", 11),
            new KeyValue("fencing", 12),
            new KeyValue("football_american", 13),
            new KeyValue("football_australian", 14),
            new KeyValue("forward_twist", 8),
            new KeyValue("frisbee_disc", 15),
            new KeyValue("golf", 16),
            new KeyValue("guided_breathing", 17),
            new KeyValue("gymnastics", 18),
            new KeyValue("handball", 19),
            new KeyValue("hiking", 21),
            new KeyValue("ice_hockey", 22),
            new KeyValue("ice_skating", 23),
            new KeyValue("jumping_jack", 20),
            new KeyValue("jump_rope", 20),
            new KeyValue("lat_pull_down", 45),
            new KeyValue("lunge", 8),
            new KeyValue("martial_arts", 24),
            new KeyValue("paddling", 25),
            new KeyValue("para_gliding", 26),
            new KeyValue("pilates", 27),
            new KeyValue("plank", 8),
            new KeyValue("racquetball", 28),
            new KeyValue("rock_climbing", 29),
            new KeyValue("roller_hockey", 30),
            new KeyValue("rowing", 31),
            new KeyValue("rowing_machine", 61),
            new KeyValue("rugby", 32),
            new KeyValue("running", 33),
            new KeyValue("running_treadmill", 34),
            new KeyValue("sailing", 35),
            new KeyValue("scuba_diving", 36),
            new KeyValue("skating", 37),
            new KeyValue("skiing", 38),
            new KeyValue("snowboarding", 39),
            new KeyValue("snowshoeing", 40),
            new KeyValue("soccer", 41),
            new KeyValue("softball", 42),
            new KeyValue("squash", 43),
            new KeyValue("squat", 8),
            new KeyValue("stair_climbing", 44),
            new KeyValue("stair_climbing_machine", 59),
            new KeyValue("stretching", 46),
            new KeyValue("surfing", 47),
            new KeyValue("swimming_open_water", 48),
            new KeyValue("swimming_pool", 49),
            new KeyValue("table_tennis", 50),
            new KeyValue("tennis", 51),
            new KeyValue("upper_twist", 8),
            new KeyValue("volleyball", 52),
            new KeyValue("walking", 53),
            new KeyValue("water_polo", 54),
            new KeyValue("weightlifting", 55),
            new KeyValue("wheelchair", 56),
            new KeyValue("workout", 58),
            new KeyValue("yoga", 57),
            new KeyValue("calisthenics", 8),
            new KeyValue("high_intensity_interval_training", 20),
            new KeyValue("strength_training", 45),
    });
    // Maps the app's segment type codes to Health Connect exercise segment types
    public static final Map exerciseTypeCodes = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue(1, 26),
            new KeyValue(2, 27),
            new KeyValue(3, 28),
            new KeyValue(4, 1),
            new KeyValue(5, 29),
            new KeyValue(6, 2),
            new KeyValue(7, 3),
            new KeyValue(8, 4),
            new KeyValue(9, 30),
            new KeyValue(10, 31),
            new KeyValue(11, 32),
            new KeyValue(12, 33),
            new KeyValue(13, 5),
            new KeyValue(14, 6),
            new KeyValue(15, 7),
            new KeyValue(16, 8),
            new KeyValue(17, 34),
            new KeyValue(18, 9),
            new KeyValue(19, 10),
            new KeyValue(20, 11),
            new KeyValue(21, 12),
            new KeyValue(22, 13),
            new KeyValue(23, 35),
            new KeyValue(24, 62),
            new KeyValue(25, 36),
            new KeyValue(26, 37),
            new KeyValue(27, 38),
            new KeyValue(28, 39),
            new KeyValue(29, 40),
            new KeyValue(30, 41),
            new KeyValue(31, 42),
            new KeyValue(32, 43),
            new KeyValue(33, 44),
            new KeyValue(34, 45),
            new KeyValue(35, 46),
            new KeyValue(36, 47),
            new KeyValue(37, 48),
            new KeyValue(38, 64),
            new KeyValue(39, 67),
            new KeyValue(40, 14),
            new KeyValue(41, 49),
            new KeyValue(42, 50),
            new KeyValue(43, 51),
            new KeyValue(44, 66),
            new KeyValue(45, 15),
            new KeyValue(46, 16),
            new KeyValue(47, 17),
            new KeyValue(48, 52),
            new KeyValue(49, 53),
            new KeyValue(50, 54),
            new KeyValue(51, 55),
            new KeyValue(52, 18),
            new KeyValue(53, 19),
            new KeyValue(54, 20),
            new KeyValue(55, 57),
            new KeyValue(56, 58),
            new KeyValue(57, 59),
            new KeyValue(58, 56),
            new KeyValue(59, 60),
            new KeyValue(60, 21),
            new KeyValue(61, 61),
            new KeyValue(62, 22),
            new KeyValue(63, 23),
            new KeyValue(64, 24),
            new KeyValue(65, 63),
            new KeyValue(66, 25),
            new KeyValue(67, 65),
            new KeyValue(0, 0),
    });
    /**
     * The extension version is read once, at class load. On platforms below version 15 this table
     * is empty, so every mindfulness key misses.
     */
    public static final Map mindfulnessTypes = SdkExtensions.getExtensionVersion(34) >= 15 ? CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("breathing", 3),
            new KeyValue("meditation", 1),
            new KeyValue("movement", 5),
            new KeyValue("music", 4),
            new KeyValue("other", 2),
            new KeyValue("unguided", 6),
            new KeyValue("unknown", 0),
    }) : EmptyMaps.EMPTY;
    /**
     * Empty below extension version 13, so on older platforms every skin temperature lookup
     * misses.
     */
    public static final Map skinTemperatureLocations = SdkExtensions.getExtensionVersion(34) >= 13 ? CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("finger", 1),
            new KeyValue("toe", 2),
            new KeyValue("wrist", 3),
    }) : EmptyMaps.EMPTY;
    /**
     * "unknown" is 0, and both "awake" (1) and "awake_in_bed" (7) exist as separate stages.
     */
    public static final Map sleepStages = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue("awake", 1),
            new KeyValue("sleeping", 2),
            new KeyValue("out_of_bed", 3),
            new KeyValue("light", 4),
            new KeyValue("deep", 5),
            new KeyValue("rem", 6),
            new KeyValue("awake_in_bed", 7),
            new KeyValue("unknown", 0),
    });
    /**
     * Keys are DataCategory constants, not strings. VITALS is 6 and WELLNESS is 7, out of listing
     * order.
     */
    public static final Map recordCategories = CollectionUtils.toMap(new KeyValue[]{
            new KeyValue(DataCategory.ACTIVITY, 1),
            new KeyValue(DataCategory.BODY_MEASUREMENTS, 2),
            new KeyValue(DataCategory.CYCLE_TRACKING, 3),
            new KeyValue(DataCategory.NUTRITION, 4),
            new KeyValue(DataCategory.SLEEP, 5),
            new KeyValue(DataCategory.WELLNESS, 7),
            new KeyValue(DataCategory.VITALS, 6),
    });
}
