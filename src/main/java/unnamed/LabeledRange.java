package unnamed;

/**
 * A {@link NamedField} with an allowed value range and an additional label.
 */
public final class LabeledRange extends NamedField implements ValueField {

    public final String label;

    @Override
    public final String toString() {
        // Appends the label in parentheses; a null label prints as "null".
        return super.toString() + " (" + label + ")";
    }

    /**
     * Create {@link LabeledRange} with a name, a label and an allowed value range;
     * {@code minValue} must not be greater than {@code maxValue}.
     */
    public LabeledRange(String name, String label, boolean isRequired, double minValue, double maxValue) {
        super(name, isRequired, minValue, maxValue);

        // This check runs only after the superclass constructor has already received minValue and
        // maxValue, because Java requires super to come first.
        Preconditions2.checkArgument(minValue <= maxValue, "minValue must not be greater than maxValue");
        this.label = label;
    }
}
