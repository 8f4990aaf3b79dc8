/*
 * Adds a name, code and int bounds to a subtype container, and narrows its type getter.
 */
package unnamed;

public interface SubtypeInfo extends SubtypeContainer {
    @Override
    DataTypeDefinition getType();

    int getMaxValue();

    int getMinValue();

    String getName();

    int getCode();
}
