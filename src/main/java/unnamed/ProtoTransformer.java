/*
 * Maps one input object to a result chosen by the selector fixed at construction, so one class
 * serves many call sites as a function object. Some cases build message objects through a builder,
 * calling copyOnWrite before each write so the builder's instance is mutable, then build(); others
 * wrap values in Optional types, reduce an int set to distinct packages, or return a fixed success
 * or failure result that ignores the input. Any selector outside 0 to 19 treats the input as a
 * List and copies it into an ImmutableList.
 */
package unnamed;

import android.app.ActivityManager;

import java.time.Duration;
import java.util.Optional;

import java.util.List;

public final class ProtoTransformer implements Mapper {

  private final int selector;

  public ProtoTransformer(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object apply(Object obj) {
    switch (this.selector) {
      case 0:
        return PackageQueryHelper.distinctPackages(
            (ImmutableIntSet) obj);
      case 1:
          // Case 1 converts SeriesStatistics into a SeriesPoint: the metadata field is set with
          // presence bit 1, and the timestamp, in epoch milliseconds, with presence bit 2.
          SeriesStatistics statistics = (SeriesStatistics) obj;
          ProtoBuilder seriesPointBuilder = SeriesPoint.DEFAULT_INSTANCE.createBuilder();
          SleepSubtypeSchema schema = Converters.toSleepSubtypeSchema(statistics);
          // copyOnWrite gives the builder a mutable instance whose fields are written directly;
          // the check is repeated before each group of writes.
          if (!seriesPointBuilder.instance.isMutable()) {
            seriesPointBuilder.copyOnWrite();
          }
          SeriesPoint seriesPoint = (SeriesPoint) seriesPointBuilder.instance;
          // getClass() throws NullPointerException when schema is null, so a null schema fails
          // here instead of being stored.
          schema.getClass();
          seriesPoint.metadata = schema;
          seriesPoint.bitField0 = 1 | seriesPoint.bitField0;
          long epochMilli = statistics.timestamp.toEpochMilli();
          if (!seriesPointBuilder.instance.isMutable()) {
            seriesPointBuilder.copyOnWrite();
          }
          SeriesPoint seriesPoint2 = (SeriesPoint) seriesPointBuilder.instance;
          seriesPoint2.bitField0 |= 2;
          seriesPoint2.timestamp = epochMilli;
          return (SeriesPoint) seriesPointBuilder.build();
      case 2:
        return PackageQueryHelper.distinctPackages(
            (ImmutableIntSet) obj);
      case 3:
        return PackageQueryHelper.distinctPackages(
            (ImmutableIntSet) obj);
      case 4:
        {
          // Cases 4 through 12 ignore obj and return a fresh result: FailureResult for 4, 6, 7, 9,
          // 10 and 12, SuccessResult for 5, 8 and 11. Reading the worker's static field
          // initializes that class if it has not been yet.
          Duration duration = CleanupWorker.LONG_RETENTION_WINDOW;
          return new FailureResult();
        }
      case 5:
        {
          Duration duration2 = CleanupWorker.LONG_RETENTION_WINDOW;
          return new SuccessResult();
        }
      case 6:
        {
          Duration duration3 = CleanupWorker.LONG_RETENTION_WINDOW;
          return new FailureResult();
        }
      case 7:
        {
          ClassLookup classLookup = DailyRefreshDisplayDataWorker.LOGGER;
          return new FailureResult();
        }
      case 8:
        {
          ClassLookup classLookup2 = DailyRefreshDisplayDataWorker.LOGGER;
          return new SuccessResult();
        }
      case 9:
        {
          ClassLookup classLookup3 = DailyRefreshDisplayDataWorker.LOGGER;
          return new FailureResult();
        }
      case 10:
        {
          TimeSpan schedule = DataAccessLogCleanupWorker.DAILY_INTERVAL;
          return new FailureResult();
        }
      case 11:
        {
          TimeSpan schedule2 = DataAccessLogCleanupWorker.DAILY_INTERVAL;
          return new SuccessResult();
        }
      case 12:
        {
          TimeSpan schedule3 = DataAccessLogCleanupWorker.DAILY_INTERVAL;
          return new FailureResult();
        }
      case 13:
        // Optional.of throws NullPointerException if the wrapped value is null; case 14 instead
        // maps a null input to an empty Optional.
        return Optional.of(((ValueWrapper) obj).value);
      case 14:
        return Optional.ofNullable(obj);
      case 15:
        // Case 15 returns null whatever the input.
        return null;
      case 16:
        // Wraps the input in a SourceHandler with mode 5.
        return new SourceHandler((SourceValue) obj, 5);
      case 17:
        // The process's importanceReasonComponent can be null, so it goes through fromNullable.
        return OptionalValue.fromNullable(
            ((ActivityManager.RunningAppProcessInfo) obj).importanceReasonComponent);
      case 18:
          // Case 18 wraps a RecordDetail as payload case 3 and case 19 a RecordPayload as payload
          // case 1; both attach a RecordSourceProto built with applyDefaults and set presence bit
          // 1 for that source.
          RecordDetail secondaryRecord = (RecordDetail) obj;
          ProtoBuilder wrapperBuilder = RecordWrapperProto.DEFAULT_INSTANCE.createBuilder();
          if (!wrapperBuilder.instance.isMutable()) {
            wrapperBuilder.copyOnWrite();
          }
          RecordWrapperProto recordWrapperProto = (RecordWrapperProto) wrapperBuilder.instance;
          // A null record throws NullPointerException here before anything is stored.
          secondaryRecord.getClass();
          recordWrapperProto.payload = secondaryRecord;
          recordWrapperProto.payloadCase = 3;
          ProtoBuilder sourceBuilder = RecordSourceProto.DEFAULT_INSTANCE.createBuilder();
          if (!sourceBuilder.instance.isMutable()) {
            sourceBuilder.copyOnWrite();
          }
          // The source message starts from the default instance and applyDefaults fills it before
          // it is built and attached.
          RecordSourceProto.applyDefaults((RecordSourceProto) sourceBuilder.instance);
          RecordSourceProto recordSourceProto = (RecordSourceProto) sourceBuilder.build();
          if (!wrapperBuilder.instance.isMutable()) {
            wrapperBuilder.copyOnWrite();
          }
          RecordWrapperProto recordWrapperProto2 = (RecordWrapperProto) wrapperBuilder.instance;
          recordSourceProto.getClass();
          recordWrapperProto2.source = recordSourceProto;
          recordWrapperProto2.bitField0 |= 1;
          return (RecordWrapperProto) wrapperBuilder.build();
      case 19:
          RecordPayload primaryRecord = (RecordPayload) obj;
          ProtoBuilder wrapperBuilder2 = RecordWrapperProto.DEFAULT_INSTANCE.createBuilder();
          if (!wrapperBuilder2.instance.isMutable()) {
            wrapperBuilder2.copyOnWrite();
          }
          RecordWrapperProto recordWrapperProto3 = (RecordWrapperProto) wrapperBuilder2.instance;
          primaryRecord.getClass();
          recordWrapperProto3.payload = primaryRecord;
          recordWrapperProto3.payloadCase = 1;
          ProtoBuilder sourceBuilder2 = RecordSourceProto.DEFAULT_INSTANCE.createBuilder();
          if (!sourceBuilder2.instance.isMutable()) {
            sourceBuilder2.copyOnWrite();
          }
          RecordSourceProto.applyDefaults((RecordSourceProto) sourceBuilder2.instance);
          RecordSourceProto recordSourceProto2 = (RecordSourceProto) sourceBuilder2.build();
          if (!wrapperBuilder2.instance.isMutable()) {
            wrapperBuilder2.copyOnWrite();
          }
          RecordWrapperProto recordWrapperProto4 = (RecordWrapperProto) wrapperBuilder2.instance;
          recordSourceProto2.getClass();
          recordWrapperProto4.source = recordSourceProto2;
          recordWrapperProto4.bitField0 |= 1;
          return (RecordWrapperProto) wrapperBuilder2.build();
      default:
        // Selectors other than 0 to 19 reach here, and the input must then be a List.
        return ImmutableList.copyOf((List) obj);
    }
  }
}
