package unnamed;

/**
 * Marker interface for data types that can be used as the data type of a series.
 * Instances are enumerated via {@link SeriesDataTypes}.
 */
public interface SeriesDataType extends DataTypeBase2 {}
