/*
 * String constants naming the context of a glucose reading, declared on an annotation type.
 */
package unnamed;

public @interface GlucoseContext {
    public static final String AFTER_MEAL = "after_meal";
    public static final String BEFORE_MEAL = "before_meal";
    public static final String FASTING = "fasting";
    public static final String GENERAL = "general";
}
