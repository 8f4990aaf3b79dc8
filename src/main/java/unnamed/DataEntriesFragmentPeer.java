package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.healthdata.data.ui.dataentries.DataEntriesFragment;
import com.google.android.apps.healthdata.shared.error.ErrorView;
import com.google.android.apps.healthdata.shared.loading.LoadingView;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Collector;
import java.util.stream.Stream;

import java.util.Map;

/** Peer of {@link DataEntriesFragment}, showing the recorded data entries. */
public final class DataEntriesFragmentPeer {

  public static final ClassLookup logger =
      ClassLookup.forName("com/google/android/apps/healthdata/data/ui/dataentries/DataEntriesFragmentPeer");

  public final Repository futures;
  public final DataEntriesFragment fragment;
  public final FragmentNavigator clock;
  public final DataReader typeFilter;
  public final HealthDataType accountId;
  public final DataSourceManager renderers;
  public final String accountName;
  public final SessionAdapterFactory formatter;
  public final DeleteCallback deleteCallback = new DeleteCallback(this);
  public final CardBinder clickListenerFactory;
  public final EventCallbacks clickLogger;
  /** The same reader and futures mixin, under the names the entry deletion reads them by. */
  public final DataReader dataReader;
  public final Repository callbacks;

  public UnitsPreferences zone = UnitsPreferences.DEFAULT_INSTANCE;
  public ImmutableMap appsByKey = EmptyMaps.EMPTY;

  public Instant startOfDay;
  public Instant endOfDay;
  public Object dataLoader; // Nothing in the app reads or sets it.
  public final MixedItemAdapter adapter;
  public final FormatterRegistry formatters;
  public final Optional optionalPeer;

  /** The range whose entries are shown (first today, from startOfDay to endOfDay). */
  public Instant start;
  public Instant end;
  /** The permission group type whose entries are shown (the same as accountId). */
  public final HealthDataType entryType;
  /** The entries' subscription; a new range points it at that range's entries. */
  public final SubscriptionController subscriptions;

  public DataEntriesFragmentPeer(
      String accountName,
      DataEntriesFragment fragment,
      Repository futures,
      FragmentNavigator clock,
      DataReader typeFilter,
      EventCallbacks clickLogger,
      CardBinder clickListenerFactory,
      ComponentRegistry componentRegistry,
      Optional optionalPeer,
      SessionAdapterFactory formatter,
      DataSourceManager renderers,
      FormatterRegistry formatters
  ) {
    this.fragment = fragment;
    this.futures = futures;
    this.clock = clock;
    this.typeFilter = typeFilter;
    this.dataReader = typeFilter;
    this.callbacks = futures;
    this.clickLogger = clickLogger;
    accountId = HealthDataType.fromName(accountName);
    this.accountName = accountName;
    this.clickListenerFactory = clickListenerFactory;
    this.formatter = formatter;
    this.renderers = renderers;
    this.formatters = formatters;

    AdapterBuilder adapterBuilder = componentRegistry.createAdapterBuilder();
    adapterBuilder.addClassRenderer(AggregatedData2.class, new AppDataViewFactory(2));
    adapterBuilder.addClassRenderer(IntervalData.class, new DataEntryBinder(this));
    adapterBuilder.addClassRenderer(Sample.class, new MultiViewBinder(this, 12));
    adapterBuilder.addClassRenderer(StatisticsRecord.class, new MultiViewBinder(this, 13));
    adapterBuilder.addClassRenderer(MenstruationPeriodData.class, new MultiViewBinder(this, 11));
    adapter = adapterBuilder.build();

    this.optionalPeer = optionalPeer;

    LocalDate date = Instant.now().atZone(ZoneId.systemDefault()).toLocalDate();
    startOfDay = date.atStartOfDay(ZoneId.systemDefault()).toInstant();
    Duration duration = Duration.ofDays(1L);
    endOfDay = startOfDay.plus(duration);
    start = startOfDay;
    end = endOfDay;
    entryType = accountId;
    subscriptions = clock.subscribeWithHandle(R.id.data_entries_recycler_view,
        typeFilter.readEntries(entryType, start, end), this::showEntries, this::showLoadError);
  }

  // Spelling some callers use.
  public final void showState(int viewState) {
    setViewState(viewState);
  }

  /**
   * Shows the read entries: first the total of the range with the apps it comes from (in priority
   * order) when the type has one, then the entries, then the menstruation periods.
   */
  public final void showEntries(Object value) {
    MetricDataResponse response = (MetricDataResponse) value;
    zone = response.unitStorage;
    appsByKey = response.appInfoMap;
    ImmListBuilder items = new ImmListBuilder();
    if (!response.data.isEmpty()) {
      totalOf(response).ifPresent(items::add);
    }
    items.addAll(response.data);
    items.addAll(response.menstruationPeriodData);
    ImmutableList list = items.build();
    adapter.setItems(list);
    setViewState(list.isEmpty() ? 3 : 4);
  }

  /** A failed read of the entries: logged, and the error state is shown. */
  public final void showLoadError(Object error) {
    ((LogApi) logger.atSevere().withCause((Throwable) error)).log("Error loading the data entries!");
    setViewState(2);
  }

  /**
   * The first cumulative total, when it is one of the prioritized interval types and not zero,
   * formatted like an entry of that type, with the names of the apps it adds up.
   */
  private Optional<AggregatedData2> totalOf(MetricDataResponse response) {
    if (response.cumulativeAggregatedData.isEmpty()) {
      return Optional.empty();
    }
    CumulativeAggregate total = (CumulativeAggregate) response.cumulativeAggregatedData.get(0);
    AggregatedValue value = total.dataSource;
    if (!DataReader.SUPPORTED_PRIORITIES.contains(total.dataType) || !(total.dataType instanceof IntervalDataType)
        || value == null || total.startTime == null || total.endTime == null) {
      return Optional.empty();
    }
    IntervalDataType type = (IntervalDataType) total.dataType;
    IntervalDataBuilder builder = new IntervalDataBuilder(type);
    // The type's first numeric field holds the total; a zero total shows no total row.
    boolean found = false;
    for (Object field : type.getFields()) {
      if (field instanceof LabeledRange) {
        double sum = value.getDouble((LabeledRange) field);
        builder.putDoubleField((LabeledRange) field, sum);
        found = sum != 0.0;
        break;
      }
      if (field instanceof RangedField) {
        long sum = value.getLong((RangedField) field);
        builder.putLongField((RangedField) field, sum);
        found = sum != 0L;
        break;
      }
    }
    if (!found) {
      return Optional.empty();
    }
    builder.setStartTimeWithoutZone(total.startTime);
    builder.setEndTimeWithoutZone(total.endTime);
    IntervalData data = (IntervalData) builder.build();
    IntervalFormatter formatter = formatters.intervalFormatter(type);
    DataTypeTotalStrings strings =
        new DataTypeTotalStrings(formatter.formatValue(data, zone), formatter.formatDescription(data, zone));
    Map contributors = new java.util.LinkedHashMap();
    for (Object appId : total.appIds) {
      String packageName = appId instanceof ApplicationId ? ((ApplicationId) appId).packageName : (String) appId;
      if (appsByKey.get(packageName) != null) {
        contributors.put(packageName, appsByKey.get(packageName));
      }
    }
    return Optional.of(new AggregatedData2(strings, formatAppNames(combineAppLists(contributors, response.priorityList))));
  }

  public static final ImmutableIntSet activitySleepTypes =
      ImmutableIntSet.of(IntervalDataTypes.ACTIVITY_SESSION, IntervalDataTypes.SLEEP_SESSION, IntervalDataTypes.SLEEP_STAGE);

  public static RecyclerView findRecyclerView(DataEntriesFragment fragment) {
    return (RecyclerView) fragment.requireView().findViewById(R.id.data_entries_recycler_view);
  }

  public static LoadingView findLoadingView(DataEntriesFragment fragment) {
    return (LoadingView) fragment.requireView().findViewById(R.id.loading_view);
  }

  private static ErrorView findErrorView(DataEntriesFragment fragment) {
    return (ErrorView) fragment.requireView().findViewById(R.id.error_view);
  }

  /**
   * Returns the names of the given apps: first those in the priority list, in its order, then the
   * rest sorted by name.
   */
  public static final ImmutableList combineAppLists(Map added, ImmutableList priority) {
    ImmListBuilder aggregate = new ImmListBuilder();
    Stream priorityStream = priority.stream();
    Stream priorityNames = priorityStream
        .filter(added::containsKey)
        .map(added::get)
        .map(appInfo -> ((AppPermissionStatus) appInfo).appName);
    Collector collector = ImmutableSetCollector.TO_LIST;
    aggregate.addAll((Iterable) priorityNames.collect(collector));
    aggregate.addAll((Iterable) added.keySet().stream()
        .filter(key -> !priority.contains(key))
        .map(added::get)
        .sorted(Comparator.comparing((AppPermissionStatus appInfo) -> appInfo.appName))
        .map(appInfo -> ((AppPermissionStatus) appInfo).appName)
        .collect(collector));
    return aggregate.build();
  }

  public final String formatAppNames(ImmutableList appInfoList) {
    switch (appInfoList.isEmpty() ? 0 : appInfoList.size()) {
      case 0:
        return "";
      case 1:
        return (String) appInfoList.get(0);
      case 2:
        return fragment.requireContext()
                       .getString(
                           2132017204,
                           appInfoList.get(0),
                           appInfoList.get(1));
      case 3:
        return fragment.requireContext()
                       .getString(
                           2132017203,
                           appInfoList.get(0),
                           appInfoList.get(1),
                           appInfoList.get(2));
      default:
        Preconditions2.checkState(
            appInfoList.size() > 3,
            "The number of apps is expected to be greater than the max number of apps that can be shown.");
        String remainingAppsCount = Integer.toString(appInfoList.size() - 3);
        return fragment.requireContext()
                       .getString(
                           2132017202,
                           appInfoList.get(0),
                           appInfoList.get(1),
                           appInfoList.get(2),
                           remainingAppsCount);
    }
  }

  public final void setViewState(int viewState) {
    switch (viewState - 1) {
      case 0:
        // Loading.
        findLoadingView(fragment).peer().show();
        findErrorView(fragment).peer().hide();
        findRecyclerView(fragment).setVisibility(View.GONE);
        break;
      case 1:
        // Error.
        findLoadingView(fragment).peer().hide();
        findErrorView(fragment).peer().show();
        findRecyclerView(fragment).setVisibility(View.GONE);
        break;
      case 2:
        // No entries.
        findLoadingView(fragment).peer().hide();
        findErrorView(fragment).peer().showMessage(2132017886);
        findRecyclerView(fragment).setVisibility(View.GONE);
        break;
      default:
        // Entries.
        findLoadingView(fragment).peer().hide();
        findErrorView(fragment).peer().hide();
        findRecyclerView(fragment).setVisibility(View.VISIBLE);
        break;
    }
  }
}
