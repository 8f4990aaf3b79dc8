/*
 * Lists the exercise names a repetitions record may carry, as plain String constants on an
 * annotation type so that a String field or parameter can be marked with it. The values are stored
 * and compared as text, so renaming a constant is harmless but changing its string changes what is
 * written and matched; the annotation itself rejects no value outside this set.
 */
package unnamed;

/**
 * The exercises a repetitions record can count; each value is the constant name in lowercase.
 */
public @interface RepetitionsKind {
   String ARM_CURL = "arm_curl";
   String BACK_EXTENSION = "back_extension";
   String BALL_SLAM = "ball_slam";
   String BENCH_PRESS = "bench_press";
   String BURPEE = "burpee";
   String CRUNCH = "crunch";
   String DEADLIFT = "deadlift";
   String DOUBLE_ARM_TRICEPS_EXTENSION = "double_arm_triceps_extension";
   String DUMBBELL_ROW = "dumbbell_row";
   String FRONT_RAISE = "front_raise";
   String HIP_THRUST = "hip_thrust";
   String HULA_HOOP = "hula_hoop";
   String JUMP_ROPE = "jump_rope";
   String JUMPING_JACK = "jumping_jack";
   String KETTLEBELL_SWING = "kettlebell_swing";
   String LAT_PULL_DOWN = "lat_pull_down";
   String LATERAL_RAISE = "lateral_raise";
   String LEG_CURL = "leg_curl";
   String LEG_EXTENSION = "leg_extension";
   String LEG_PRESS = "leg_press";
   String LEG_RAISE = "leg_raise";
   String LUNGE = "lunge";
   String MOUNTAIN_CLIMBER = "mountain_climber";
   String PLANK = "plank";
   String PULL_UP = "pull_up";
   String PUNCH = "punch";
   String SHOULDER_PRESS = "shoulder_press";
   String SINGLE_ARM_TRICEPS_EXTENSION = "single_arm_triceps_extension";
   String SIT_UP = "sit_up";
   String SQUAT = "squat";
}
