package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of every data type constant: a record name and its fields, registered once from the
 * subclass constructor. Each type is a singleton, so equality stays identity.
 */
public abstract class DataTypeBase implements DataTypeDefinition {

    public final String name;

    private final Map<String, ParameterDescriptor> fieldsByName = new LinkedHashMap<>();
    private ImmutableIntSet fields = ImmutableIntSet.copyOf(new ArrayList<>());
    private ImmutableIntSet requiredFields = fields;
    private ImmutableIntSet optionalFields = fields;

    protected DataTypeBase(String name) {
        Preconditions2.checkArgument(!Preconditions2.isNullOrEmpty(name), "Data type name can not be null or empty");
        this.name = name;
    }

    /**
     * Adds fields in the given order. A second field with a name already registered is rejected,
     * since values are looked up by field name.
     */
    protected final void addParameters(ParameterDescriptor... parameters) {
        for (ParameterDescriptor parameter : parameters) {
            String fieldName = parameter.getName();
            Preconditions2.checkArgument(!fieldsByName.containsKey(fieldName), "Duplicate field %s in %s", fieldName, name);
            fieldsByName.put(fieldName, parameter);
        }
        List<ParameterDescriptor> required = new ArrayList<>();
        List<ParameterDescriptor> optional = new ArrayList<>();
        for (ParameterDescriptor parameter : fieldsByName.values()) {
            (parameter.isRequired() ? required : optional).add(parameter);
        }
        fields = ImmutableIntSet.copyOf(fieldsByName.values());
        requiredFields = ImmutableIntSet.copyOf(required);
        optionalFields = ImmutableIntSet.copyOf(optional);
    }

    // Spelling some callers use.
    protected final void registerFields(ParameterDescriptor... parameters) { addParameters(parameters); }

    @Override
    public final String getName() {
        return name;
    }

    /** Returns null for a name this type does not define. */
    @Override
    public final ParameterDescriptor getField(String fieldName) {
        return fieldsByName.get(fieldName);
    }

    @Override
    public final ImmutableIntSet getFields() {
        return fields;
    }

    /** The required fields, in registration order. */
    @Override
    public final ImmutableIntSet getOutputFields() {
        return requiredFields;
    }

    /** The optional fields, in registration order. */
    @Override
    public final ImmutableIntSet getInputFields() {
        return optionalFields;
    }

    /**
     * True only for the types the platform derives from other records instead of storing them;
     * those subclasses override this.
     */
    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public String toString() {
        return name;
    }
}
