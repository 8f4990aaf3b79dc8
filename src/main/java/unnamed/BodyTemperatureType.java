/*
 * Builds one of four sample types, chosen by the constructor's array parameter type:
 * BasalBodyTemperature (byte[]), BodyTemperature (no array), CervicalMucus (char[]) and Vo2Max
 * (short[]). Each registers two descriptors through the shared temperature and measurementLocation
 * fields, whose contents differ from variant to variant.
 */
package unnamed;

public final class BodyTemperatureType extends DataTypeBase implements SampleDataType {
    /**
     * Typed Object because CervicalMucus stores a StringDefParameter here, while the other three
     * variants store a LabeledRange. It is cast back when registered.
     */
    public final Object temperature;
    public final StringDefParameter measurementLocation;

    // the array parameters only select which record type is built
    public BodyTemperatureType(byte[] variantTag) {
        super("BasalBodyTemperature");
        this.temperature = new LabeledRange("temperature", "degrees Celsius", true, 0.0D, 100.0D);
        this.measurementLocation = new StringDefParameter("measurementLocation", TemperatureSite.class, false);
        this.registerFields(new ParameterDescriptor[]{(ParameterDescriptor) this.temperature, this.measurementLocation});
    }

    public BodyTemperatureType() {
        super("BodyTemperature");
        this.temperature = new LabeledRange("temperature", "degrees Celsius", true, 0.0D, 100.0D);
        this.measurementLocation = new StringDefParameter("measurementLocation", TemperatureSite.class, false);
        this.registerFields(new ParameterDescriptor[]{(ParameterDescriptor) this.temperature, this.measurementLocation});
    }

    /**
     * Here both fields hold string-defined descriptors, texture in measurementLocation and amount
     * in temperature. Texture is registered first, unlike the other variants, which register
     * temperature first.
     */
    public BodyTemperatureType(char[] variantTag) {
        super("CervicalMucus");
        this.measurementLocation = new StringDefParameter("texture", Consistency.class, false);
        this.temperature = new StringDefParameter("amount", Intensity.class, false);
        this.registerFields(new ParameterDescriptor[]{this.measurementLocation, (ParameterDescriptor) this.temperature});
    }

    /**
     * The vo2 range reuses the temperature field, with 0 to 100 ml as its bounds.
     */
    public BodyTemperatureType(short[] variantTag) {
        super("Vo2Max");
        this.temperature = new LabeledRange("vo2", "ml", true, 0.0D, 100.0D);
        this.measurementLocation = new StringDefParameter("measurementMethod", CardioTestType.class, false);
        this.registerFields(new ParameterDescriptor[]{(ParameterDescriptor) this.temperature, this.measurementLocation});
    }
}
