/*
 * Presents rows from a series query as SeriesRecord2 objects. create runs the query, and moveNext
 * advances it, closing this cursor at the end. getRecord builds a SeriesData from the current row
 * on first request and caches it until the next move.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;

import java.util.List;

public final class ResultCursor implements RecordCursor {

  private final SeriesCursor source;
  private boolean closed = false;
  /**
   * Record built for the current row; it is cleared on each move and on close, so getRecord
   * rebuilds it.
   */
  private SeriesRecord2 cached = null;

  private ResultCursor(SeriesCursor source) {
    this.source = source;
  }

  public static ResultCursor create(
      SqlDatabaseSession request,
      SeriesDataType dataType,
      Instant start,
      Instant end,
      List filters,
      Optional limit) {

    SeriesCursor inner =
        IntervalUtils.buildSeriesQuery(request, dataType, start, end, filters, false, limit);

    return new ResultCursor(inner);
  }

  @Override
  public final boolean moveNext() {
    if (closed) {
      return false;
    }
    cached = null;

    // Exhaustion closes this cursor, so later moveNext calls return false and getRecord throws.
    boolean result = source.moveToNext();

    if (!result) {
      close();
    }
    return result;
  }

  @Override
  public final SeriesRecord2 getRecord() {
    if (closed) {
      throw new IllegalStateException("Cursor is already closed.");
    }

    if (cached == null) {
      SeriesDataType dataType = this.source.getDataType();
      ApplicationId applicationId = this.source.getPackageName();
      Instant startTime = this.source.getStartTime();
      Instant endTime = this.source.getEndTime();
      SeriesRecordBuilder2 builder = new SeriesRecordBuilder2();

      builder.dataType = dataType;
      builder.dataOrigin = applicationId;
      // A null start or end time throws NullPointerException before the remaining fields are read.
      if (startTime == null) {
        throw new NullPointerException("Null startTime");
      } else {
        builder.startTime = startTime;
        if (endTime == null) {
          throw new NullPointerException("Null endTime");
        } else {
          builder.endTime = endTime;
          // The empty values list and EPOCH update time are placeholders that the source's values
          // replace a few lines later.
          builder.setSeriesValues(EmptyList.EMPTY);
          builder.setUpdateTime(Instant.EPOCH);
          builder.setSeriesValues(this.source.getDataPoints());
          builder.startZoneOffset = this.source.getZoneOffset();
          builder.endZoneOffset = this.source.getEndZoneOffset();
          builder.timeZoneId = this.source.getUid();
          builder.setUpdateTime(this.source.getUpdateTime());
          SeriesDataType builtDataType = builder.dataType;
          Instant builtStartTime = builder.startTime;
          Instant builtEndTime = builder.endTime;
          ImmutableList seriesValues = builder.seriesValues;
          ApplicationId dataOrigin = builder.dataOrigin;
          Instant updateTime = builder.updateTime;
          // Every required property must be non-null; zone offsets and timeZoneId may be null.
          if (builtDataType != null && builtStartTime != null
                  && builtEndTime != null && seriesValues != null
                  && dataOrigin != null && updateTime != null) {
            cached =
                    new SeriesData(builtDataType, builtStartTime, builtEndTime, seriesValues, dataOrigin,
                            builder.startZoneOffset, builder.endZoneOffset, builder.timeZoneId,
                            updateTime);
          } else {
            // Names each missing required property in the exception message, for example "
            // seriesValues updateTime".
            StringBuilder builderR = new StringBuilder();
            if (builder.dataType == null) {
              builderR.append(" dataType");
            }

            if (builder.startTime == null) {
              builderR.append(" startTime");
            }

            if (builder.endTime == null) {
              builderR.append(" endTime");
            }

            if (builder.seriesValues == null) {
              builderR.append(" seriesValues");
            }

            if (builder.dataOrigin == null) {
              builderR.append(" dataOrigin");
            }

            if (builder.updateTime == null) {
              builderR.append(" updateTime");
            }

            throw new IllegalStateException("Missing required properties:" + builderR);
          }
        }
      }
    }

    return cached;
  }

  @Override
  public final void close() {
    // Repeated calls do nothing.
    if (!closed) {
      cached = null;
      source.close();
      closed = true;
    }
  }
}
