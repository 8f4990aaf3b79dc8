package unnamed;

import java.util.HashMap;

/**
 * The subtype lists of one interval record under construction, keyed by their NamedField2 field
 * of the record's data type.
 */
public final class FieldValues {
    /** The data type whose subtype fields may be set. */
    public final DataTypeDefinition delegate;
    /** NamedField2 to its list of subtype values, sorted by time. */
    public final HashMap owner = new HashMap();

    public FieldValues(DataTypeDefinition dataType) {
        this.delegate = dataType;
    }
}
