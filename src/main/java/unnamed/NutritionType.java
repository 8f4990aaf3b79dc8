/*
 * Defines the Nutrition interval type as a fixed set of 42 nutrient ranges plus a meal type and a
 * meal name, all built in the constructor and registered in a single addParameters call. The fat,
 * fiber, sugar, protein and carbohydrate fields allow up to 100,000 grams, and the two calorie
 * fields allow up to 100,000 kcal. Every other gram field, the vitamins, minerals, caffeine and
 * cholesterol among them, stops at 100 grams. maxDuration defers to
 * HealthDataUtils.getForeverDuration.
 */
package unnamed;

import java.time.Duration;

public final class NutritionType extends DataTypeBase implements IntervalDataType {

    public final LabeledRange biotin;

    public final LabeledRange caffeine;

    public final LabeledRange calcium;

    /**
     * Kilocalories rather than grams, bounded 0 to 100,000; caloriesFromFat uses the same unit and
     * bound.
     */
    public final LabeledRange calories;

    public final LabeledRange caloriesFromFat;

    public final LabeledRange chloride;

    public final LabeledRange cholesterol;

    public final LabeledRange chromium;

    public final LabeledRange copper;

    /**
     * Uses the 100,000-gram bound of the macronutrient fields, although it sits among minerals
     * bounded at 100.
     */
    public final LabeledRange dietaryFiber;

    public final LabeledRange folate;

    public final LabeledRange folicAcid;

    public final LabeledRange iodine;

    public final LabeledRange iron;

    public final LabeledRange magnesium;

    public final LabeledRange manganese;

    public final LabeledRange molybdenum;

    /**
     * All five fat fields (monounsaturated, polyunsaturated, saturated, trans and unsaturated)
     * share the 100,000-gram bound with totalFat.
     */
    public final LabeledRange monounsaturatedFat;

    public final LabeledRange niacin;

    public final LabeledRange pantothenicAcid;

    public final LabeledRange phosphorus;

    public final LabeledRange polyunsaturatedFat;

    public final LabeledRange potassium;

    public final LabeledRange protein;

    public final LabeledRange riboflavin;

    public final LabeledRange saturatedFat;

    public final LabeledRange selenium;

    public final LabeledRange sodium;

    public final LabeledRange sugar;

    public final LabeledRange thiamin;

    public final LabeledRange totalCarbohydrate;

    public final LabeledRange totalFat;

    public final LabeledRange transFat;

    public final LabeledRange unsaturatedFat;

    public final LabeledRange vitaminA;

    public final LabeledRange vitaminB12;

    public final LabeledRange vitaminB6;

    public final LabeledRange vitaminC;

    public final LabeledRange vitaminD;

    public final LabeledRange vitaminE;

    public final LabeledRange vitaminK;

    public final LabeledRange zinc;

    /**
     * Built from the MealType class. It passes false as its third argument, while
     * MindfulnessSession's sessionType passes true.
     */
    public final StringDefParameter mealType;

    public final StringField name;
    /** Spelling some callers use for name (the meal name field). */
    public final StringField mealName;

    public NutritionType() {
        super("Nutrition");
        // Every nutrient range here passes false as its third argument, whereas the body
        // measurement and series ranges pass true. Keep that pattern when adding a nutrient.
        this.biotin = new LabeledRange("biotin", "grams", false, 0.0d, 100.0d);
        this.caffeine = new LabeledRange("caffeine", "grams", false, 0.0d, 100.0d);
        this.calcium = new LabeledRange("calcium", "grams", false, 0.0d, 100.0d);
        // Worked bounds: a calories value of 2,500 lies inside 0 to 100,000, while a caffeine
        // value of 150 grams lies above caffeine's 100-gram upper bound.
        this.calories = new LabeledRange("calories", "kcal", false, 0.0d, 100000.0d);
        this.caloriesFromFat = new LabeledRange("caloriesFromFat", "kcal", false, 0.0d, 100000.0d);
        this.chloride = new LabeledRange("chloride", "grams", false, 0.0d, 100.0d);
        this.cholesterol = new LabeledRange("cholesterol", "grams", false, 0.0d, 100.0d);
        this.chromium = new LabeledRange("chromium", "grams", false, 0.0d, 100.0d);
        this.copper = new LabeledRange("copper", "grams", false, 0.0d, 100.0d);
        // The dietaryFiber range switches from the 100-gram bound of the preceding fields to
        // 100,000 grams.
        this.dietaryFiber = new LabeledRange("dietaryFiber", "grams", false, 0.0d, 100000.0d);
        this.folate = new LabeledRange("folate", "grams", false, 0.0d, 100.0d);
        this.folicAcid = new LabeledRange("folicAcid", "grams", false, 0.0d, 100.0d);
        this.iodine = new LabeledRange("iodine", "grams", false, 0.0d, 100.0d);
        this.iron = new LabeledRange("iron", "grams", false, 0.0d, 100.0d);
        this.magnesium = new LabeledRange("magnesium", "grams", false, 0.0d, 100.0d);
        this.manganese = new LabeledRange("manganese", "grams", false, 0.0d, 100.0d);
        this.molybdenum = new LabeledRange("molybdenum", "grams", false, 0.0d, 100.0d);
        this.monounsaturatedFat = new LabeledRange("monounsaturatedFat", "grams", false, 0.0d, 100000.0d);
        this.niacin = new LabeledRange("niacin", "grams", false, 0.0d, 100.0d);
        this.pantothenicAcid = new LabeledRange("pantothenicAcid", "grams", false, 0.0d, 100.0d);
        this.phosphorus = new LabeledRange("phosphorus", "grams", false, 0.0d, 100.0d);
        this.polyunsaturatedFat = new LabeledRange("polyunsaturatedFat", "grams", false, 0.0d, 100000.0d);
        this.potassium = new LabeledRange("potassium", "grams", false, 0.0d, 100.0d);
        this.protein = new LabeledRange("protein", "grams", false, 0.0d, 100000.0d);
        this.riboflavin = new LabeledRange("riboflavin", "grams", false, 0.0d, 100.0d);
        this.saturatedFat = new LabeledRange("saturatedFat", "grams", false, 0.0d, 100000.0d);
        this.selenium = new LabeledRange("selenium", "grams", false, 0.0d, 100.0d);
        this.sodium = new LabeledRange("sodium", "grams", false, 0.0d, 100.0d);
        this.sugar = new LabeledRange("sugar", "grams", false, 0.0d, 100000.0d);
        this.thiamin = new LabeledRange("thiamin", "grams", false, 0.0d, 100.0d);
        this.totalCarbohydrate = new LabeledRange("totalCarbohydrate", "grams", false, 0.0d, 100000.0d);
        this.totalFat = new LabeledRange("totalFat", "grams", false, 0.0d, 100000.0d);
        this.transFat = new LabeledRange("transFat", "grams", false, 0.0d, 100000.0d);
        this.unsaturatedFat = new LabeledRange("unsaturatedFat", "grams", false, 0.0d, 100000.0d);
        this.vitaminA = new LabeledRange("vitaminA", "grams", false, 0.0d, 100.0d);
        this.vitaminB12 = new LabeledRange("vitaminB12", "grams", false, 0.0d, 100.0d);
        this.vitaminB6 = new LabeledRange("vitaminB6", "grams", false, 0.0d, 100.0d);
        this.vitaminC = new LabeledRange("vitaminC", "grams", false, 0.0d, 100.0d);
        this.vitaminD = new LabeledRange("vitaminD", "grams", false, 0.0d, 100.0d);
        this.vitaminE = new LabeledRange("vitaminE", "grams", false, 0.0d, 100.0d);
        this.vitaminK = new LabeledRange("vitaminK", "grams", false, 0.0d, 100.0d);
        this.zinc = new LabeledRange("zinc", "grams", false, 0.0d, 100.0d);
        this.mealType = new StringDefParameter("mealType", MealType.class, false);
        this.name = new StringField("name", "name");
        // mealName refers to the same object as name, not a second descriptor, so only name
        // appears in the addParameters list and the descriptor is passed once. Reassigning one
        // reference without the other would make them differ.
        this.mealName = this.name;
        // Passes all 44 descriptors once each, in declaration order except that vitaminB6 comes
        // before vitaminB12. Any new field must be both assigned above and added here.
        addParameters(this.biotin, this.caffeine, this.calcium, this.calories, this.caloriesFromFat, this.chloride, this.cholesterol, this.chromium, this.copper, this.dietaryFiber, this.folate, this.folicAcid, this.iodine, this.iron, this.magnesium, this.manganese, this.molybdenum, this.monounsaturatedFat, this.niacin, this.pantothenicAcid, this.phosphorus, this.polyunsaturatedFat, this.potassium, this.protein, this.riboflavin, this.saturatedFat, this.selenium, this.sodium, this.sugar, this.thiamin, this.totalCarbohydrate, this.totalFat, this.transFat, this.unsaturatedFat, this.vitaminA, this.vitaminB6, this.vitaminB12, this.vitaminC, this.vitaminD, this.vitaminE, this.vitaminK, this.zinc, this.mealType, this.name);
    }

    @Override
    public final Duration maxDuration() {
        return HealthDataUtils.getForeverDuration();
    }
}
