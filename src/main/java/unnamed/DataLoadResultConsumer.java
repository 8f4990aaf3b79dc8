/*
 * Turns a loaded MetricDataResponse into the rows of the data entries list. accept stores the
 * result's units and app info on the peer, then builds the list: up to two total rows, cumulative
 * first and duration second, added only when the result has data, followed by the data entries and
 * the menstruation period entries. The cumulative total formats a synthetic interval entry holding
 * the summed value, and the duration total formats the session record's duration. Each total row
 * also carries the names of the contributing apps, ordered and joined by the peer's helpers.
 * Finally the peer's view state is set to empty or to the list.
 */
package unnamed;

import android.content.Context;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

/** Fills the data entries adapter with a loaded result and updates the view state. */
public final class DataLoadResultConsumer implements Consumer {

  public final DataEntriesFragmentPeer peer;

  public DataLoadResultConsumer(DataEntriesFragmentPeer peer) {
    this.peer = peer;
  }

  @Override
  public final void accept(Object o) {
    MetricDataResponse result = (MetricDataResponse) o;
    // Set before setItems so rows bound from the new items read this result's units and app info.
    peer.zone = result.unitStorage;
    peer.appsByKey = result.appInfoMap;

    ImmListBuilder items = new ImmListBuilder();

    ImmutableList data = result.data;
    // With no data entries no total rows are built, even when menstruation period data is present.
    if (!data.isEmpty()) {
      // Add the aggregate data, i.e. cumulative and duration aggregates.
      Optional<AggregatedData2> cumulativeAggregatedData = aggregateCumulativeData(result);
      Optional<AggregatedData2> durationAggregatedData = aggregateDurationData(result);
      cumulativeAggregatedData.ifPresent(items::add);
      durationAggregatedData.ifPresent(items::add);
    }
    // Add all the remaining data objects.
    items.addAll(data);
    items.addAll(result.menstruationPeriodData);

    ImmutableList resultList = items.build();
    peer.adapter.setItems(resultList);
    // An empty list, with no totals, data or periods, shows the no-entries message; otherwise the
    // list is shown.
    if (resultList.isEmpty()) {
      // Nothing to show.
      peer.setViewState(3);
      return;
    }
    // Show the entries.
    peer.setViewState(4);
  }

  /**
   * Only the first cumulative aggregate is used; any others in the list are ignored.
   */
  private Optional<AggregatedData2> aggregateCumulativeData(MetricDataResponse result) {
    ImmutableList cumulativeAggregates = result.cumulativeAggregatedData;
    if (cumulativeAggregates.isEmpty()) {
      return Optional.empty();
    }
    CumulativeAggregate cumulativeAggregate = (CumulativeAggregate) cumulativeAggregates.get(0);

    Optional<DataTypeTotalStrings> dataTypeTotalStringsOptional;

    ExtendedDataType cumulativeAggregateDataType = cumulativeAggregate.dataType;
    // Every exit from this block assigns dataTypeTotalStringsOptional before leaving it, so the
    // value is set when the code below reads it.
    totals:
    {
      if (!DataReader.aggregatableTypes.contains(cumulativeAggregateDataType)) {
        // Only some data types support an aggregated total.
        dataTypeTotalStringsOptional = Optional.empty();
        break totals;
      }
      AggregatedValue dataSource = cumulativeAggregate.dataSource;
      Instant startTime = cumulativeAggregate.startTime;
      Instant endTime = cumulativeAggregate.endTime;
      // A missing source value or time, or a type that is not an interval type, gives no total.
      if (dataSource != null
          && startTime != null
          && endTime != null
          && cumulativeAggregateDataType instanceof IntervalDataType) {
        // The first field that is a LabeledRange or a RangedField decides how the value is read,
        // as a double or as a long; fields of other kinds are skipped.
        Iterator iterator = cumulativeAggregateDataType.getFields().iterator();
        while (iterator.hasNext()) {
          ParameterDescriptor aggregationParameterType = (ParameterDescriptor) iterator.next();
          if (aggregationParameterType instanceof LabeledRange) {
            // A zero total yields no row, so a day with nothing counted shows no total.
            if (dataSource.getDoubleValue().doubleValue() == 0.0) {
              dataTypeTotalStringsOptional = Optional.empty();
              break totals;
            }
            IntervalDataType dataType = (IntervalDataType) cumulativeAggregateDataType;
            double activityValue = dataSource.getDoubleValue();
            if (activityValue == 0.0) {
              dataTypeTotalStringsOptional = Optional.empty();
              break totals;
            }
            // A synthetic entry with the total as its value and the aggregate's start and end
            // times lets the type's interval formatter render the total the same way it renders a
            // single entry.
            IntervalDataBuilder builder = new IntervalDataBuilder(dataType);
            builder.setDoubleValue(activityValue);
            builder.setStartTimeWithoutZone(startTime);
            builder.setEndTimeWithoutZone(endTime);
            IntervalData activityEntry = (IntervalData) builder.build();
            FormatterRegistry formatters = peer.formatters;
            String totalString = formatters.intervalFormatter(dataType).formatIntervalValue(activityEntry, peer.zone);
            String totalA11yString = formatters.intervalFormatter(dataType).formatInterval(activityEntry, peer.zone);
            dataTypeTotalStringsOptional = Optional.of(new DataTypeTotalStrings(totalString, totalA11yString));
            break totals;
          }
          // Same steps as the branch above, for fields whose value is read as a long.
          if (aggregationParameterType instanceof RangedField) {
            if (dataSource.getLongValue().longValue() == 0L) {
              dataTypeTotalStringsOptional = Optional.empty();
              break totals;
            }
            IntervalDataType dataType = (IntervalDataType) cumulativeAggregateDataType;
            long activityValue = dataSource.getLongValue();
            if (activityValue == 0L) {
              dataTypeTotalStringsOptional = Optional.empty();
              break totals;
            }
            IntervalDataBuilder builder = new IntervalDataBuilder(dataType);
            builder.setLongValue(activityValue);
            builder.setStartTimeWithoutZone(startTime);
            builder.setEndTimeWithoutZone(endTime);
            IntervalData activityEntry = (IntervalData) builder.build();
            FormatterRegistry formatters = peer.formatters;
            String totalString = formatters.intervalFormatter(dataType).formatIntervalValue(activityEntry, peer.zone);
            String totalA11yString = formatters.intervalFormatter(dataType).formatInterval(activityEntry, peer.zone);
            dataTypeTotalStringsOptional = Optional.of(new DataTypeTotalStrings(totalString, totalA11yString));
            break totals;
          }
        }
      }
      // Reached when no field matched or a precondition failed, giving no total row.
      dataTypeTotalStringsOptional = Optional.empty();
    }

    if (dataTypeTotalStringsOptional.isPresent()) {
      // Keeps only the aggregate's apps whose package name has app info in the result, keyed by
      // package name.
      ImmutableMapBuilder filteredAppInfoMapBuilder = new ImmutableMapBuilder();
      Iterator iterator = ((Set<ApplicationId>) cumulativeAggregate.getAppIds()).iterator();

      while (iterator.hasNext()) {
        ApplicationId appId = (ApplicationId) iterator.next();
        String packageName = appId.packageName;
        if (result.appInfoMap.containsKey(packageName)) {
          AppPermissionStatus appInfo = (AppPermissionStatus) result.appInfoMap.get(packageName);
          filteredAppInfoMapBuilder.f(packageName, appInfo);
        }
      }

      // Orders the kept apps with the priority list first and the rest by name, then joins up to
      // three names with a count of the others.
      ImmutableList associatedAppInfoList = DataEntriesFragmentPeer.combineAppLists(filteredAppInfoMapBuilder.build(), result.priorityList);
      DataTypeTotalStrings dataTypeTotalStrings = dataTypeTotalStringsOptional.get();
      return Optional.of(new AggregatedData2(dataTypeTotalStrings, this.peer.formatAppNames(associatedAppInfoList)));
    } else {
      return Optional.empty();
    }
  }

  /**
   * Only the first duration aggregate is used; its app ids become a map from package name to app
   * info, with ids lacking app info dropped, before the names are ordered and joined as for the
   * cumulative total.
   */
  private Optional<AggregatedData2> aggregateDurationData(MetricDataResponse result) {
    ImmutableList durationAggregates = result.durationAggregatedData;
    if (durationAggregates.isEmpty()) {
      return Optional.empty();
    } else {
      SessionRecord sessionRecord = (SessionRecord) durationAggregates.get(0);
      Set appIdSet = sessionRecord.getApplicationIds();
      Function keyFunction = Function.identity();
      Function valueFunction = Function.identity();
      Stream appIdStream;
      if (appIdSet instanceof Collection) {
        appIdStream = appIdSet.stream();
      } else {
        Iterator iterator = appIdSet.iterator();
        appIdStream = StreamSupport.stream(new heb(iterator), false);
      }
      hed appIdEntries = new hed(appIdStream, keyFunction, valueFunction);

      // Key each app id by its package name.
      Function toPackageName = appId -> ((ApplicationId) appId).packageName;
      hed byPackageName = new hed(appIdEntries.a, appIdEntries.b.andThen(toPackageName), appIdEntries.c);

      // Look up the app info of each app id.
      ImmutableMap appInfoMap = result.appInfoMap;
      Function toAppInfo = appId -> appInfoMap.get(((ApplicationId) appId).packageName);
      hed withAppInfo = new hed(byPackageName.a, byPackageName.b, byPackageName.c.andThen(toAppInfo));

      // Drop app ids without known app info.
      hea nonNullValues = new hea(Objects::nonNull);
      Stream resultStream = withAppInfo.a.map(new hec(withAppInfo, 2)).filter(new dhl(nonNullValues, 5));
      hed entries = new hed(
          resultStream,
          entry -> ((Map.Entry) entry).getKey(),
          entry -> ((Map.Entry) entry).getValue());
      Stream entryStream = entries.a;
      hec keyMapper = new hec(entries.b, 0);
      ImmutableMap appIdToAppInfoMap = (ImmutableMap) entryStream.collect(ImmutableSetCollector.a(keyMapper, new hec(entries.c, 0)));
      ImmutableList associatedAppInfoList = DataEntriesFragmentPeer.combineAppLists(appIdToAppInfoMap, result.priorityList);

      BaseFragment3 fragment = this.peer.fragment;
      Context context = fragment.getContext();
      // The session record's total duration is formatted twice, in a numeric form for the total
      // string and in a short form for the second string.
      Duration durationTotal = sessionRecord.duration;
      String totalString = EntryViewHelper.formatDurationNumeric(context, durationTotal);
      String totalA11yString = EntryViewHelper.formatDurationShort(fragment.getContext(), durationTotal);
      DataTypeTotalStrings dataTypeTotalStrings = new DataTypeTotalStrings(totalString, totalA11yString);
      return Optional.of(new AggregatedData2(dataTypeTotalStrings, this.peer.formatAppNames(associatedAppInfoList)));
    }
  }
}
