package unnamed;

/**
 * A data type's field, as the measurement formatters name it; every {@link ParameterDescriptor}
 * is one.
 */
public interface DefParameter {
    String getName();

    boolean isRequired();
}
