/*
 * Drives a screen of recorded data entries. The constructor builds an adapter that picks a
 * renderer by item class, sets the shown range to the current local day, and registers a read of
 * that range's entries. Results of the read go to DataLoadResultConsumer and failures go to
 * showLoadError. Each loaded result overwrites zone and appsByKey, which the entry binders read
 * while binding rows. setViewState switches among the loading, error and list views, and
 * combineAppLists with formatAppNames turn a set of apps into the names line shown on aggregate
 * total rows.
 */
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

  /**
   * Shared logger, also used by DeleteCallback to report the result of a deletion.
   */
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
  /**
   * Created by a field initializer, which runs before the constructor body, so it receives this
   * while the final fields are still unset; its constructor only stores the reference.
   */
  public final DeleteCallback deleteCallback = new DeleteCallback(this);
  public final CardBinder clickListenerFactory;
  public final EventCallbacks clickLogger;
  /** The same reader and futures mixin, under the names the entry deletion reads them by. */
  public final DataReader dataReader;
  public final Repository callbacks;

  /**
   * Units preferences used to format values; starts at the default and is replaced by each loaded
   * result before the adapter gets the new items.
   */
  public UnitsPreferences zone = UnitsPreferences.DEFAULT_INSTANCE;
  /**
   * App info keyed by package name, replaced by each loaded result; DataEntryBinder looks up the
   * source app of every row here.
   */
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
    // Both accountId and entryType come from parsing the account name as a health data type, so
    // the read below is filtered by that type.
    accountId = HealthDataType.fromName(accountName);
    this.accountName = accountName;
    this.clickListenerFactory = clickListenerFactory;
    this.formatter = formatter;
    this.renderers = renderers;
    this.formatters = formatters;

    // Each registered class gets its own renderer: AggregatedData2 rows come from the totals built
    // by DataLoadResultConsumer, IntervalData rows go to DataEntryBinder, and three other classes
    // share MultiViewBinder with a distinct number each.
    AdapterBuilder adapterBuilder = componentRegistry.createAdapterBuilder();
    adapterBuilder.addClassRenderer(AggregatedData2.class, new AppDataViewFactory(2));
    adapterBuilder.addClassRenderer(IntervalData.class, new DataEntryBinder(this));
    adapterBuilder.addClassRenderer(Sample.class, new MultiViewBinder(this, 12));
    adapterBuilder.addClassRenderer(StatisticsRecord.class, new MultiViewBinder(this, 13));
    adapterBuilder.addClassRenderer(MenstruationPeriodData.class, new MultiViewBinder(this, 11));
    adapter = adapterBuilder.build();

    this.optionalPeer = optionalPeer;

    // The day is taken in the system default zone; for example, at 15:30 local time startOfDay is
    // that day's local midnight and endOfDay is exactly 24 hours later.
    LocalDate date = Instant.now().atZone(ZoneId.systemDefault()).toLocalDate();
    startOfDay = date.atStartOfDay(ZoneId.systemDefault()).toInstant();
    Duration duration = Duration.ofDays(1L);
    endOfDay = startOfDay.plus(duration);
    start = startOfDay;
    end = endOfDay;
    entryType = accountId;
    // Registered under the recycler view id with a read of entryType between start and end; a
    // result is passed to DataLoadResultConsumer, which fills the adapter, and a failure is passed
    // to showLoadError.
    subscriptions = clock.subscribeWithHandle(R.id.data_entries_recycler_view,
        typeFilter.readEntries(entryType, start, end), new DataLoadResultConsumer(this), this::showLoadError);
  }

  // Spelling some callers use.
  public final void showState(int viewState) {
    setViewState(viewState);
  }

  /** A failed read of the entries: logged, and the error state is shown. */
  public final void showLoadError(Object error) {
    ((LogApi) logger.atSevere().withCause((Throwable) error)).log("Error loading the data entries!");
    // State 2 maps to the error branch of setViewState.
    setViewState(2);
  }

  /**
   * Interval types whose rows DataEntryBinder gives a click listener carrying a details state.
   */
  public static final ImmutableIntSet activitySleepTypes =
      ImmutableIntSet.of(IntervalDataTypes.ACTIVITY_SESSION, IntervalDataTypes.SLEEP_SESSION, IntervalDataTypes.SLEEP_STAGE);

  /**
   * Each finder looks its view up again from the fragment's root view on every call; nothing is
   * cached.
   */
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
    // Example: added maps a to "Zed", b to "Alpha" and c to "Mid", and priority is [c, x]; the
    // first pass keeps c (x is not in added) and gives "Mid", the second takes a and b sorted by
    // name, so the result is ["Mid", "Alpha", "Zed"].
    ImmListBuilder aggregate = new ImmListBuilder();
    Stream priorityStream = priority.stream();
    Stream priorityNames = priorityStream
        .filter(added::containsKey)
        .map(added::get)
        .map(appInfo -> ((AppPermissionStatus) appInfo).appName);
    Collector collector = ImmutableSetCollector.TO_LIST;
    aggregate.addAll((Iterable) priorityNames.collect(collector));
    // Keys listed in priority are skipped here because the first pass already added the ones
    // present in added.
    aggregate.addAll((Iterable) added.keySet().stream()
        .filter(key -> !priority.contains(key))
        .map(added::get)
        .sorted(Comparator.comparing((AppPermissionStatus appInfo) -> appInfo.appName))
        .map(appInfo -> ((AppPermissionStatus) appInfo).appName)
        .collect(collector));
    return aggregate.build();
  }

  public final String formatAppNames(ImmutableList appInfoList) {
    // The empty check yields the same value as size(), so the cases are keyed by the count of
    // names.
    switch (appInfoList.isEmpty() ? 0 : appInfoList.size()) {
      case 0:
        return "";
      case 1:
        return (String) appInfoList.get(0);
      case 2:
        // Two or three names go into string resources that take that many format arguments.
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
        // Only counts above three reach this branch, so the check holds for every list that gets
        // here.
        Preconditions2.checkState(
            appInfoList.size() > 3,
            "The number of apps is expected to be greater than the max number of apps that can be shown.");
        // Names past the third are shown as a count; for six names, three are listed and
        // remainingAppsCount is "3".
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

  /**
   * States are 1 loading, 2 error, 3 no entries, and any other value shows the list;
   * DataLoadResultConsumer passes 3 or 4. Every branch sets all three views, so the latest call
   * alone decides what is visible.
   */
  public final void setViewState(int viewState) {
    // Subtracting one makes the cases zero-based, so setViewState(3) reaches case 2.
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
        // The no-entries state reuses the error view with a message instead of hiding it.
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
