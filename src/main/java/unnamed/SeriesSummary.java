/*
 * An immutable summary of one series data type, filled from a SeriesSummaryBuilder's start and end
 * index, label, values and count. It exposes these through the SubtypeInfo getters: the indices as
 * the minimum and maximum, the label as the name, the values as subtypes and the count as the
 * code.
 */
package unnamed;

import java.util.Objects;

import java.util.List;

/**
 * Summary of a series data type, built by {@link SeriesSummaryBuilder}.
 */
public final class SeriesSummary implements SubtypeInfo {
  private final int startIndex;
  private final int endIndex;
  public final SeriesDataType dataType;
  private final String label;
  private final List values;
  private final int flags;

  public SeriesSummary(SeriesSummaryBuilder builder) {
    this.dataType = (SeriesDataType) builder.dataType;
    this.startIndex = builder.startIndex;
    this.endIndex = builder.endIndex;
    this.label = builder.label;
    this.values = ImmutableList.copyOf(builder.values);
    this.flags = builder.count;
  }

  @Override
  public final DataTypeDefinition getType() {
    return dataType;
  }

  @Override
  public final List getSubtypes() {
    return values;
  }

  @Override
  public final int getMinValue() {
    return startIndex;
  }

  @Override
  public final int getMaxValue() {
    return endIndex;
  }

  @Override
  public final String getName() {
    return label;
  }

  /**
   * All six fields take part in equality, and hashCode hashes the same six, so the two stay
   * consistent.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SeriesSummary)) return false;
    SeriesSummary that = (SeriesSummary) other;
    return startIndex == that.startIndex
        && endIndex == that.endIndex
        && flags == that.flags
        && Objects.equals(this.dataType, that.dataType)
        && Objects.equals(this.label, that.label)
        && Objects.equals(this.values, that.values);
  }

  @Override
  public final int getCode() {
    return flags;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(dataType, startIndex, endIndex, label, values, flags);
  }
}
