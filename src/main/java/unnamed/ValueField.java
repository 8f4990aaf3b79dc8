package unnamed;

/** A field holding a double value, as the sample cursors name it: a {@link LabeledRange}. */
public interface ValueField extends DoubleDefParameter {
}
