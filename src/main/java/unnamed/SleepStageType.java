/*
 * Lists the sleep stage spellings as string constants in an annotation type, so stage values can
 * be compared against one shared set.
 */
package unnamed;

/**
 * Represents which sleep stage the subject was in.
 */
public @interface SleepStageType {
  public static final String AWAKE = "awake";
  public static final String AWAKE_IN_BED = "awake_in_bed";
  public static final String DEEP = "deep";
  public static final String LIGHT = "light";
  public static final String OUT_OF_BED = "out_of_bed";
  public static final String REM = "rem";
  public static final String SLEEPING = "sleeping";
  public static final String UNKNOWN = "unknown";
}
