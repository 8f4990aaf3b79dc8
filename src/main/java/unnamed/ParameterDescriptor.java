package unnamed;

/** Specifies the name and required flag of a parameter. */
public interface ParameterDescriptor extends DefParameter
{

    /**
     * Gets the name of this parameter.
     */
    String getName();

    /**
     * Returns true if a value must be supplied for this parameter.
     */
    boolean isRequired();
}
