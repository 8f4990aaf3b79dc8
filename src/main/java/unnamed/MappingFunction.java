/*
 * A Mapper that either runs a supplied two-argument function or, when none was given, picks one of
 * twenty numbered conversions or a default by kind. The conversions turn map values, statistics,
 * data set groups or app lists into immutable collections and counts. Others copy a proto message
 * with a flag set, pick the latest present date, or turn a blocked request into an error result.
 * Each case casts its input to the type it expects, so input and kind must agree.
 */
package unnamed;

import android.content.Intent;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.List;

/** Function that applies one of several mappings, chosen by {@code kind}. */
public final class MappingFunction implements Mapper {
  /**
   * Selects the switch case in apply; ignored whenever operation is non-null.
   */
  private final int kind;
  /** A two-argument step (closer, rows) run by an instance built with one; null otherwise. */
  private final Object operation;

  public MappingFunction(int index) {
    this.kind = index;
    this.operation = null;
  }

  /**
   * Runs {@code operation} (a kotlin Function2) on each input, with a closer over the input as
   * its first argument; the kind is not used then.
   */
  public MappingFunction(Object operation, int kind) {
    this.kind = kind;
    this.operation = operation;
  }

  @Override
  public final Object apply(Object obj) {
    // A stored operation takes priority over every kind.
    if (operation != null) {
      return ((kotlin.jvm.functions.Function2) operation).invoke(new ProtoFieldWriter(obj), obj);
    }
    boolean wasSuccessful = false;
    switch (this.kind) {
      case 0:
        return ((ImmutableMap) obj).values().toList();
      case 1:
        // True only for a non-null result whose newFormatDeclared is false; a null input gives
        // false.
        ReadPermissionResult readPermissionResult = (ReadPermissionResult) obj;
        if (readPermissionResult != null && !readPermissionResult.newFormatDeclared) {
          wasSuccessful = true;
        }
        return wasSuccessful;
      case 2:
        // Fills the preferences with defaults and returns the built copy.
        return (UnitsPreferences) UnitsDataStore.withDefaults((UnitsPreferences) obj).build();
      case 3:
        return ImmutableList.copyOf(((StatisticsBundle) obj).durations);
      case 4:
        // Each value is expanded through KindedFunction(4) and the results are gathered into a
        // set, so duplicates collapse.
        return (ImmutableIntSet) ((ImmutableIntSet) obj).stream()
            .flatMap(new KindedFunction(4))
            .collect(ImmutableSetCollector.TO_SET);
      case 5:
        return new DateHighlightDecorator((ImmutableIntSet) obj);
      case 6:
        return ImmutableList.copyOf(((StatisticsBundle) obj).cumulative);
      case 7:
        // Concatenates the sample, series and interval data sets, flattens them twice, and sorts
        // them in descending order of the key from KindedFunction(9).
        DataSetGroup dataSetGroup = (DataSetGroup) obj;
        return (ImmutableList)
            Stream.of(
                    dataSetGroup.sampleDataSets,
                    dataSetGroup.seriesDataSets,
                    dataSetGroup.intervalDataSets)
                .flatMap(new KindedFunction(7))
                .flatMap(new KindedFunction(8))
                .sorted(
                    Comparator.comparing(
                            new KindedFunction(9)).reversed())
                .collect(ImmutableSetCollector.TO_LIST);
      case 8:
        return ((DataPointHolder) obj).dataPoint;
      case 9:
        return ((DataTypeHolder) obj).dataType;
      case 10:
        return ((DataChangeParcelable) obj).data;
      case 11:
        return ((MigrationStatus) obj).name;
      case 12:
        return Boolean.valueOf(((MigrationStatus) obj).enabled);
      case 13:
        // Copies the message into a new builder with mergeFrom, then sets enabled to true with bit
        // 4 of bitField0 and builds the result.
        GeneratedMessageLite message = (MigrationStatus) obj;
        ProtoBuilder builder = (ProtoBuilder) message.a(5, null);
        builder.mergeFrom(message);
        if (!builder.instance.isMutable()) {
          builder.ensureMutable();
        }
        MigrationStatus migrationStatus = (MigrationStatus) builder.instance;
        MigrationStatus migrationStatus2 = MigrationStatus.DEFAULT_INSTANCE;
        migrationStatus.bitField0 |= 4;
        migrationStatus.enabled = true;
        return (MigrationStatus) builder.build();
      case 14:
        List list = (List) obj;
        // Keeps the latest present date; empty Optionals are skipped, so an empty list or one
        // holding only empties gives Optional.empty().
        LocalDate localDate = null;
        for (Object item : list) {
          Optional optional = (Optional) item;
          if (optional.isPresent()) {
            LocalDate localDate2 = (LocalDate) optional.get();
            // Uses !isAfter, so an equal date also replaces the kept one, which leaves the same
            // value.
            if (localDate == null || !localDate.isAfter(localDate2)) {
              localDate = localDate2;
            }
          }
        }
        return Optional.ofNullable(localDate);
      case 15:
        // The intent carries request_blocked set to 2 and the exception message as the reason, and
        // the same message goes into the error result.
        RequestBlockedException requestBlockedException = (RequestBlockedException) obj;
        Intent intent = new Intent();
        intent.putExtra("request_blocked", 2);
        intent.putExtra("request_blocked_reason", requestBlockedException.getMessage());
        return ErrorResults.create(requestBlockedException.getMessage(), intent);
      case 16:
        // Keeps the apps that pass predicate 11, then counts those that also pass predicate 12.
        // For 5 apps where 3 pass 11 and 2 of those pass 12, the result is HomeConnectedAppData(2,
        // 3).
        ImmutableList immutableList =
            (ImmutableList)
                ((ImmutableList)
                                obj).stream()
                    .filter(
                        new PredicateSelector(11))
                    .collect(
                        ImmutableSetCollector.TO_LIST);
        return new HomeConnectedAppData(
            (int)
                immutableList.stream()
                    .filter(new PredicateSelector(12))
                    .count(),
            immutableList.size());
      case 17:
        // Same two-step count as case 16, with predicates 13 and 14, producing a
        // ConnectedAndAllApps.
        ImmutableList immutableList2 =
            (ImmutableList)
                ((ImmutableList)
                                obj).stream()
                    .filter(
                        new PredicateSelector(13))
                    .collect(
                        ImmutableSetCollector.TO_LIST);
        return new ConnectedAndAllApps(
            (int)
                immutableList2.stream()
                    .filter(new PredicateSelector(14))
                    .count(),
            immutableList2.size());
      case 18:
        // Falls back to the holder's default instance when proto is null, and wraps the chosen
        // message in an already completed future.
        GeneratedMessageLite protoMessage = ((ProtoHolder) obj).proto;
        if (protoMessage == null) {
          protoMessage = ((ProtoHolder) obj).defaultInstance;
        }
        return Futures.immediateFuture(protoMessage);
      case 19:
        return new SuccessResult();
      // Any kind above 19 behaves like case 3 and copies the durations.
      default:
        return ImmutableList.copyOf(((StatisticsBundle) obj).durations);
    }
  }
}
