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

    /** The fields whose values can be aggregated (the numeric ones), in field order. */
    default Set getAggregations() {
        Set aggregations = new java.util.LinkedHashSet();
        for (Object field : getFields()) {
            if (field instanceof Aggregation) {
                aggregations.add(field);
            }
        }
        return aggregations;
    }
}
