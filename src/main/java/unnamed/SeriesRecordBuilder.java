/*
 * Adds a label to the shared series builder fields; build passes this builder to the SeriesRecord
 * constructor.
 */
package unnamed;

/** Builder class for {@link SeriesRecord}s. */
public final class SeriesRecordBuilder extends AbstractSeriesBuilder {

  public String label;

  public SeriesRecordBuilder(SeriesDataType type) {
    super(type);
  }

  @Override
  protected final HasSegments build() {
    return new SeriesRecord(this);
  }
}
