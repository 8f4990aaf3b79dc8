package unnamed;

/** A data type field whose value is a list of entries rather than a single number or text. */
public interface ListField extends ParameterDescriptor {
}
