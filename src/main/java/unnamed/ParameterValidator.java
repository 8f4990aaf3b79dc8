package unnamed;

import java.util.Map;

/**
 * Exposes stored parameter values, either per descriptor or as the whole key-value map.
 */
public interface ParameterValidator {

    /**
     * Returns the value of the given parameter as String.
     *
     * @param stringdefparameter information about the string which defines the expected value
     * @return the value of the parameter the String value
     */
    String getStringValue(StringDefParameter stringdefparameter);

    /**
     * Returns true if the given parameter has a value.
     *
     * @param parameter a descriptor of the expected parameter
     * @return true if the given parameter has a value
     */
    boolean hasValue(ParameterDescriptor parameter);

    /**
     * Returns the stored key-value pairs.
     *
     * @return the stored key-value pairs.
     */
    Map getValues();
}
