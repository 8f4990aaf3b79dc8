/*
 * Builds one body-measurement data type per constructor. The array arguments are never read: only
 * their static types and their number pick the overload, which fixes the type id given to the
 * superclass and the single descriptor stored in measurement. Some public constructors build their
 * descriptor directly. The others delegate to one of four protected constructors, which build a
 * shared heart rate variability, mass, circumference or percentage descriptor without registering
 * it, and then pass that descriptor to addParameters themselves. Every public constructor
 * therefore registers exactly one descriptor, and the protected ones register none.
 */
package unnamed;

public final class BodyMeasurementType extends DataTypeBase implements SampleDataType {

    /**
     * Typed as Object because it holds either a LabeledRange or a StringDefParameter, depending on
     * the constructor. It is cast to ParameterDescriptor each time it is registered.
     */
    public final Object measurement;

    public BodyMeasurementType() {
        super("Height");
        this.measurement = new LabeledRange("height", "meters", true, 0.0d, 3.0d);
        addParameters((ParameterDescriptor) this.measurement);
    }

    /**
     * Shared by every HeartRateVariability constructor. It only builds the millisecond range, so
     * any new caller must call addParameters after delegating here, or the type ends up with no
     * parameters.
     */
    protected BodyMeasurementType(String dataTypeId) {
        super(dataTypeId);
        // The lower bound is the negative of Double.MAX_VALUE, so the range spans every finite
        // double, negative values included.
        this.measurement = new LabeledRange("heartRateVariability", "milliseconds", true, -1.7976931348623157E308d, Double.MAX_VALUE);
    }

    /**
     * The char[] argument only marks this overload: (char[]) null selects the 0 to 1000 kg range
     * used by BodyWaterMass, BoneMass and LeanBodyMass.
     */
    protected BodyMeasurementType(String dataTypeId, char[] massVariant) {
        super(dataTypeId);
        this.measurement = new LabeledRange("mass", "kg", true, 0.0d, 1000.0d);
    }

    protected BodyMeasurementType(String dataTypeId, byte[] circumferenceVariant) {
        super(dataTypeId);
        this.measurement = new LabeledRange("circumference", "meters", true, 0.0d, 10.0d);
    }

    protected BodyMeasurementType(String dataTypeId, short[] percentageVariant) {
        super(dataTypeId);
        this.measurement = new LabeledRange("percentage", "percentage", true, 0.0d, 100.0d);
    }

    public BodyMeasurementType(float[] variant) {
        super("Weight");
        this.measurement = new LabeledRange("weight", "kg", true, 0.0d, 1000.0d);
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(boolean[] variant) {
        super("SexualActivity");
        this.measurement = new StringDefParameter("protectionUsed", ProtectionStatus.class, false);
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(int[] variant) {
        super("RespiratoryRate");
        this.measurement = new LabeledRange("rate", "count/min", true, 0.0d, 1000.0d);
        addParameters((ParameterDescriptor) this.measurement);
    }

    /**
     * Not to be confused with the protected (String, short[]) constructor: this one-argument
     * overload selects OvulationTest, while the two-argument one builds the percentage range.
     */
    public BodyMeasurementType(short[] value) {
        super("OvulationTest");
        this.measurement = new StringDefParameter("result", TestResult.class, true);
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(char[] flowLevel) {
        super("Menstruation");
        this.measurement = new StringDefParameter("flow", FlowLevel.class, false);
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(byte[] value) {
        super("BasalMetabolicRate");
        this.measurement = new LabeledRange("bmr", "kcal", true, 0.0d, 10000.0d);
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(boolean[][] percentage) {
        // The cast on null is required. A bare null would match the char[], byte[] and short[]
        // protected constructors equally and would not compile, so (short[]) picks the 0 to 100
        // percentage range for BodyFat.
        this("BodyFat", (short[]) null);
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(byte[] percentage, int[] value) {
        this("OxygenSaturation", (short[]) null);
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(int[][] mass) {
        this("BodyWaterMass", (char[]) null);
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(byte[] mass, short[] value) {
        this("BoneMass", (char[]) null);
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(char[] mass, char[] value) {
        this("LeanBodyMass", (char[]) null);
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(byte[] circumference, char[] value) {
        this("WaistCircumference", (byte[]) null);
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(short[][] circumference) {
        this("HipCircumference", (byte[]) null);
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(byte[][] differentialIndex) {
        this("HeartRateVariabilityDifferentialIndex");
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(byte[] rmssd, byte[] value) {
        this("HeartRateVariabilityRmssd");
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(char[] s, byte[] value) {
        this("HeartRateVariabilityS");
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(float[] sd2, byte[] value) {
        this("HeartRateVariabilitySd2");
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(int[] sdann, byte[] value) {
        this("HeartRateVariabilitySdann");
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(short[] sdnn, byte[] value) {
        this("HeartRateVariabilitySdnn");
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(boolean[] sdnnIndex, byte[] value) {
        this("HeartRateVariabilitySdnnIndex");
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(byte[][] sdsd, byte[] value) {
        this("HeartRateVariabilitySdsd");
        addParameters((ParameterDescriptor) this.measurement);
    }

    public BodyMeasurementType(char[][] tinn) {
        this("HeartRateVariabilityTinn");
        addParameters((ParameterDescriptor) this.measurement);
    }
}
