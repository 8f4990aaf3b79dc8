/*
 * String constants for the kinds of a mindfulness session, declared on an annotation type,
 * including other and unknown values.
 */
package unnamed;

public @interface MindfulnessType {
    public static final String BREATHING = "breathing";
    public static final String MEDITATION = "meditation";
    public static final String MOVEMENT = "movement";
    public static final String MUSIC = "music";
    public static final String OTHER = "other";
    public static final String UNGUIDED = "unguided";
    public static final String UNKNOWN = "unknown";
}
