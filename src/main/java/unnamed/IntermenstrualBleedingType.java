/*
 * Sample data type with id IntermenstrualBleeding that adds no parameters of its own.
 */
package unnamed;

public final class IntermenstrualBleedingType extends DataTypeBase implements SampleDataType {
    public IntermenstrualBleedingType() {
        super("IntermenstrualBleeding");
    }
}
