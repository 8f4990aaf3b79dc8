/*
 * Decides whether a segment type may appear in a session of a given activity type. The two
 * constant sets name types that fit any session and activities that accept any type. SegmentRules
 * maps each other listed activity to its own allowed set, built once at class load from literal
 * sets, from GYM (codes 1 to 67 minus an exclusion list), or from the swim strokes plus one code.
 * isAllowed consults only that map, so a caller that also honours VALID_SEGMENT_TYPES or
 * UNRESTRICTED_ACTIVITIES must check them itself.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Which exercise segment types an exercise session of a given activity type may hold. Segment
 * types are the app's codes (alphabetical: 1 arm curl ... 67 yoga, 0 unknown).
 */
public final class ActivityTypeRules {
    /**
     * allBut counts from 1 up to this value. Code 0 is therefore never in GYM, and a code above
     * this value stays out of GYM until this constant is raised.
     */
    public static final int MAX_SEGMENT_TYPE = 67;

    /** Unknown, other workout, pause, rest and stretching fit any session. */
    public static final ImmutableIntSet VALID_SEGMENT_TYPES = ImmutableIntSet.of(0, 38, 39, 44, 54);

    /** Mixed workouts (jump rope and jumping jacks go to the platform as HIIT): any segment type fits. */
    public static final ImmutableIntSet UNRESTRICTED_ACTIVITIES = ImmutableIntSet.of(ActivityType.BOOT_CAMP,
            ActivityType.HIGH_INTENSITY_INTERVAL_TRAINING, ActivityType.JUMP_ROPE, ActivityType.JUMPING_JACK, ActivityType.WORKOUT);

    /**
     * One shared instance; its map and sets are immutable, so every caller reads the same rules.
     */
    public static final SegmentRules SEGMENT_RULES = new SegmentRules();

    private ActivityTypeRules() {}

    /** The segment types of each single-discipline activity and of the gym workouts. */
    public static final class SegmentRules {
        /**
         * Shared by both swimming entries, each of which adds one code of its own: 60 for open
         * water, 62 for pool.
         */
        private static final Set<Integer> SWIM_STROKES = Set.of(55, 56, 57, 58, 59, 61);
        /**
         * Calisthenics, gymnastics, strength training, weightlifting and the moves the platform takes as calisthenics
         * or strength training: every type but these the platform refuses.
         */
        private static final Set<Integer> GYM = allBut(Set.of(7, 8, 21, 24, 40, 45, 46, 47, 52, 53,
                55, 56, 57, 58, 59, 60, 61, 62, 64, 66, 67));
        /**
         * Map.ofEntries throws at class initialisation if an activity type appears twice. An
         * activity type missing from the map makes isAllowed return false for every segment.
         */
        private final Map<String, Set<Integer>> allowed = Map.ofEntries(
                Map.entry(ActivityType.BACK_EXTENSION, GYM),
                Map.entry(ActivityType.BARBELL_SHOULDER_PRESS, GYM),
                Map.entry(ActivityType.BENCH_PRESS, GYM),
                Map.entry(ActivityType.BENCH_SIT_UP, GYM),
                Map.entry(ActivityType.BIKING, Set.of(7)),
                Map.entry(ActivityType.BIKING_STATIONARY, Set.of(8)),
                Map.entry(ActivityType.BURPEE, GYM),
                Map.entry(ActivityType.CALISTHENICS, GYM),
                Map.entry(ActivityType.CRUNCH, GYM),
                Map.entry(ActivityType.DEADLIFT, GYM),
                Map.entry(ActivityType.DUMBBELL_CURL_LEFT_ARM, GYM),
                Map.entry(ActivityType.DUMBBELL_CURL_RIGHT_ARM, GYM),
                Map.entry(ActivityType.DUMBBELL_FRONT_RAISE, GYM),
                Map.entry(ActivityType.DUMBBELL_LATERAL_RAISE, GYM),
                Map.entry(ActivityType.DUMBBELL_TRICEPS_EXTENSION_LEFT_ARM, GYM),
                Map.entry(ActivityType.DUMBBELL_TRICEPS_EXTENSION_RIGHT_ARM, GYM),
                Map.entry(ActivityType.DUMBBELL_TRICEPS_EXTENSION_TWO_ARM, GYM),
                Map.entry(ActivityType.ELLIPTICAL, Set.of(21)),
                Map.entry(ActivityType.EXERCISE_CLASS, Set.of(8, 24, 40, 54, 67)),
                Map.entry(ActivityType.FORWARD_TWIST, GYM),
                Map.entry(ActivityType.GYMNASTICS, GYM),
                Map.entry(ActivityType.HIKING, Set.of(54, 64, 66)),
                Map.entry(ActivityType.LAT_PULL_DOWN, GYM),
                Map.entry(ActivityType.LUNGE, GYM),
                Map.entry(ActivityType.PILATES, Set.of(40)),
                Map.entry(ActivityType.PLANK, GYM),
                Map.entry(ActivityType.ROWING_MACHINE, Set.of(45)),
                Map.entry(ActivityType.RUNNING, Set.of(46, 64)),
                Map.entry(ActivityType.RUNNING_TREADMILL, Set.of(47)),
                Map.entry(ActivityType.SQUAT, GYM),
                Map.entry(ActivityType.STAIR_CLIMBING, Set.of(52)),
                Map.entry(ActivityType.STAIR_CLIMBING_MACHINE, Set.of(53)),
                Map.entry(ActivityType.STRENGTH_TRAINING, GYM),
                Map.entry(ActivityType.STRETCHING, Set.of(54)),
                Map.entry(ActivityType.SWIMMING_OPEN_WATER, plus(SWIM_STROKES, 60)),
                Map.entry(ActivityType.SWIMMING_POOL, plus(SWIM_STROKES, 62)),
                Map.entry(ActivityType.UPPER_TWIST, GYM),
                Map.entry(ActivityType.WALKING, Set.of(64)),
                Map.entry(ActivityType.WEIGHTLIFTING, GYM),
                Map.entry(ActivityType.WHEELCHAIR, Set.of(66)),
                Map.entry(ActivityType.YOGA, Set.of(67)));

        /**
         * Returns an immutable copy with one code added. For example, the strokes plus 60 give the
         * seven codes 55 through 61.
         */
        private static Set<Integer> plus(Set<Integer> set, int extra) {
            java.util.HashSet<Integer> copy = new java.util.HashSet<>(set);
            copy.add(extra);
            return Set.copyOf(copy);
        }

        /**
         * Keeps every code from 1 to MAX_SEGMENT_TYPE not in the exclusion set. The 21 excluded
         * codes leave GYM with 46 codes.
         */
        private static Set<Integer> allBut(Set<Integer> excluded) {
            java.util.HashSet<Integer> rest = new java.util.HashSet<>();
            for (int type = 1; type <= MAX_SEGMENT_TYPE; type++) {
                if (!excluded.contains(type)) {
                    rest.add(type);
                }
            }
            return Set.copyOf(rest);
        }

        /**
         * The segment type should be non-null for a mapped activity, because the immutable sets
         * throw NullPointerException on a null lookup.
         */
        public boolean isAllowed(String activityType, Integer segmentType) {
            Set<Integer> types = allowed.get(activityType);
            return types != null && types.contains(segmentType);
        }
    }
}
