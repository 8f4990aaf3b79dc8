/*
 * String constants for test results, declared on an annotation type.
 */
package unnamed;

public @interface TestResult {
    public static final String HIGH = "high";
    public static final String INCONCLUSIVE = "inconclusive";
    public static final String NEGATIVE = "negative";
    public static final String POSITIVE = "positive";
}
