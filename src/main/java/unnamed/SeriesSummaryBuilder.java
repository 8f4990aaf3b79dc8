/*
 * Starts from a SeriesDataType passed to the shared bucket builder; build hands this builder to
 * the SeriesSummary constructor.
 */
package unnamed;

/**
 * Builder for {@link SeriesSummary}s.
 */
public final class SeriesSummaryBuilder extends AbstractBucketBuilder {

  public SeriesSummaryBuilder(SeriesDataType type) {
    super(type);
  }

  @Override
  protected final Object build() {
    return new SeriesSummary(this);
  }
}
