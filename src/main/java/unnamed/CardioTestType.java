/*
 * String constants naming the kinds of cardio test, declared as fields of an annotation type.
 */
package unnamed;

/**
 * Type of cardio test.
 */
public @interface CardioTestType {

  String OTHER = "other";
  String COOPER_TEST = "cooper_test";
  String MULTISTAGE_FITNESS_TEST = "multistage_fitness_test";
  String ROCKPORT_FITNESS_TEST = "rockport_fitness_test";
  String HEART_RATE_RATIO = "heart_rate_ratio";
  String METABOLIC_CART = "metabolic_cart";
}
