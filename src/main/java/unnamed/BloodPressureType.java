/*
 * Builds either the BloodPressure or the BloodGlucose sample type, depending on the constructor,
 * and registers four descriptors for it. The glucose variant reuses the same four fields for
 * different data, so the field names describe only the blood pressure variant.
 */
package unnamed;

public final class BloodPressureType extends DataTypeBase implements SampleDataType {
    /**
     * Typed Object because the glucose variant stores a StringDefParameter here, while blood
     * pressure stores a LabeledRange. It is cast back when registered.
     */
    public final Object systolic;
    public final LabeledRange diastolic;
    public final StringDefParameter bodyPosition;
    public final StringDefParameter measurementLocation;

    // the array parameter only selects the blood glucose variant
    public BloodPressureType(byte[] variantTag) {
        // In this variant, diastolic holds the glucose level range of 0 to 50 mmol/L and is
        // registered first. systolic and bodyPosition hold the meal descriptors.
        super("BloodGlucose");
        this.diastolic = new LabeledRange("level", "mmol/L", true, 0.0D, 50.0D);
        this.measurementLocation = new StringDefParameter("specimenSource", SpecimenType.class, false);
        this.systolic = new StringDefParameter("mealType", MealType.class, false);
        this.bodyPosition = new StringDefParameter("relationToMeal", GlucoseContext.class, false);
        this.registerFields(new ParameterDescriptor[]{this.diastolic, this.measurementLocation, (ParameterDescriptor) this.systolic, this.bodyPosition});
    }

    public BloodPressureType() {
        super("BloodPressure");
        this.systolic = new LabeledRange("systolic", "mmHg", true, 20.0D, 200.0D);
        this.diastolic = new LabeledRange("diastolic", "mmHg", true, 10.0D, 180.0D);
        this.bodyPosition = new StringDefParameter("bodyPosition", BodyPosition.class, false);
        this.measurementLocation = new StringDefParameter("measurementLocation", BloodPressureSite.class, false);
        this.registerFields(new ParameterDescriptor[]{(ParameterDescriptor) systolic, diastolic, bodyPosition, measurementLocation});
    }
}
