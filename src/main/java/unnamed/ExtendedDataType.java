/*
 * Subtype of DataTypeDefinition that adds no members; several results cast resolved types to it.
 */
package unnamed;

public interface ExtendedDataType
    extends DataTypeDefinition {
}
