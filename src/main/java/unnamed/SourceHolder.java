/*
 * Re-declares SubtypeContainer's getType with DataTypeDefinition as its declared return type.
 */
package unnamed;

public interface SourceHolder extends SubtypeContainer {
   @Override
   DataTypeDefinition getType();
}
