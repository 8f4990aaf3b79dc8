package unnamed;

import java.util.Set;

/**
 * Describes a data type by its name and fields, split into input and output sets.
 */
public interface DataTypeDefinition {
    ParameterDescriptor getField(String fieldName);

    String getName();

    Set getFields();

    Set getInputFields();

    Set getOutputFields();

    boolean isValid();
}
