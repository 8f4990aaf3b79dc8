package unnamed;

/** A field holding a double value, as the measurement formatters name it: a {@link LabeledRange}. */
public interface DoubleDefParameter extends DefParameter {
}
