/*
 * String constants for meal types, declared on an annotation type, including an unknown value.
 */
package unnamed;

public @interface MealType {
    public static final String BREAKFAST = "breakfast";
    public static final String DINNER = "dinner";
    public static final String LUNCH = "lunch";
    public static final String SNACK = "snack";
    public static final String UNKNOWN = "unknown";
}
