/*
 * String constants for flow levels, declared on an annotation type.
 */
package unnamed;

public @interface FlowLevel {
    public static final String HEAVY = "heavy";
    public static final String LIGHT = "light";
    public static final String MEDIUM = "medium";
    public static final String SPOTTING = "spotting";
}
