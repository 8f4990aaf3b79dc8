package unnamed;

/**
 * Exposes the DataTypeDefinition an object belongs to through a single getter.
 */
public interface HasDataType {
    DataTypeDefinition getDataType();
}
