package unnamed;

/**
 * A field whose values can be aggregated (summed, averaged, bounded): the numeric fields. A data
 * type's aggregations are the fields of this kind, in registration order.
 */
public interface Aggregation extends ParameterDescriptor {
}
