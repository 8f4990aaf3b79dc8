/*
 * Marker for sample data types; adds nothing to DataTypeBase2.
 */
package unnamed;

public interface SampleDataType extends DataTypeBase2 {}
