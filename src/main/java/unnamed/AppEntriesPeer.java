package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.healthdata.data.ui.appentries.AppEntriesFragment;
import com.google.android.apps.healthdata.shared.error.ErrorView;
import com.google.android.apps.healthdata.shared.loading.LoadingView;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Optional;

public final class AppEntriesPeer {
  public static final ClassLookup PEER_NAME =
      ClassLookup.forName(
          "com/google/android/apps/healthdata/data/ui/appentries/AppEntriesFragmentPeer");
  public final EventCallbacks executor;
  public final DataReader repository;
  public final HealthDataType sourceId;
  public ImmutableMap entries;
  public final AppEntriesFragment fragment;
  public final AppEntriesParams params;
  public final MixedItemAdapter listAdapter;
  public final SessionAdapterFactory clock;
  public final DataSourceManager scheduler;
  public final FormatterRegistry strings;
  /** The same formatters, under the name the entries' total reads them by. */
  public final FormatterRegistry formatters;
  public final CardBinder eventBus;
  public final FragmentNavigator fragmentProxy;
  public ScreenModel model;
  public Instant startOfToday;
  public int uiState;
  public UnitsPreferences pendingState;
  public final Optional optionalTarget;

  /** The day and the period (1 day, 2 week, 3 month) whose entries are shown. */
  public Instant selectedDate;
  public int selectedPeriod;
  /** The permission group type whose entries are shown. */
  public final HealthDataType entryType;
  /** The reader the entries come from (the same reader as {@link #repository}). */
  public final DataReader entriesSource;
  public final Config config;
  /** The entries' subscription; a new period points it at that period's entries. */
  public final SubscriptionController subscriptions;

  /** What the entries are read for besides the type and the period. */
  public static final class Config {
    /** The package whose entries are shown; empty shows the entries of every app. */
    public final Optional<String> filter;

    Config(Optional<String> filter) {
      this.filter = filter;
    }
  }

  public AppEntriesPeer(final AppEntriesParams hints,
                                final AppEntriesFragment anchorTab,
                                final FragmentNavigator tabManager,
                                final DataReader monitor,
                                final EventCallbacks scheduler,
                                final CardBinder poolSize,
                                final ComponentRegistry ri,
                                final Optional realm,
                                final SessionAdapterFactory socket,
                                final DataSourceManager table,
                                final FormatterRegistry developer) {
    this.uiState = 1;
    this.pendingState = UnitsPreferences.DEFAULT_INSTANCE;
    this.entries = EmptyMaps.EMPTY;
    this.fragment = anchorTab;
    this.fragmentProxy = tabManager;
    this.eventBus = poolSize;
    this.repository = monitor;
    this.executor = scheduler;
    this.sourceId = HealthDataType.fromName(hints.name);
    this.params = hints;
    this.clock = socket;
    this.scheduler = table;
    this.strings = developer;
    this.formatters = developer;
    final AdapterBuilder container = ri.newBuilder();
    container.addClassRenderer(AggregatedData.class, new AppDataViewFactory(0));
    container.addClassRenderer(IntervalData.class, new MultiViewBinder(this, 2));
    container.addClassRenderer(Sample.class, new MultiViewBinder(this, 3));
    container.addClassRenderer(StatisticsRecord.class, new MultiViewBinder(this, 4));
    container.addClassRenderer(MenstruationPeriodData.class, new ValueFactory2(7));
    this.listAdapter = container.build();
    this.optionalTarget = realm;
    this.startOfToday = Instant.now().atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant();
    // The screen opens on today; the date navigation's events move it to other periods.
    this.selectedDate = this.startOfToday;
    this.selectedPeriod = 1;
    this.entryType = this.sourceId;
    this.entriesSource = monitor;
    this.config = new Config(hints.description.isEmpty() ? Optional.empty() : Optional.of(hints.description));
    this.subscriptions = tabManager.subscribeWithHandle(2131361969,
        monitor.query(entryType, PeriodNavigator.startOf(selectedPeriod, selectedDate),
            PeriodNavigator.endOf(selectedPeriod, selectedDate), config.filter),
        new DispatchingConsumer(this, 6), this::showLoadError);
  }

  /** A failed read of the entries: logged, and the error state is shown. */
  public final void showLoadError(final Object error) {
    ((LogApi) PEER_NAME.atSevere().withCause((Throwable) error)).log("Error loading the app's entries!");
    showState(2);
  }

  public static RecyclerView findRecyclerView(final AppEntriesFragment tab) {
    return tab.requireView().findViewById(2131361969);
  }

  public static LoadingView findLoadingView(final AppEntriesFragment tab) {
    return tab.requireView().findViewById(2131362342);
  }

  private static ErrorView findErrorView(final AppEntriesFragment tab) {
    return tab.requireView().findViewById(2131362213);
  }

  // States: 1 loading, 2 error, 3 error with message, anything else shows the list.
  public final void showState(final int state) {
    final int index = state - 1;
    if (index != 0) {
      if (index != 1) {
        if (index != 2) {
          findLoadingView(this.fragment).peer().hide();
          findErrorView(this.fragment).peer().hide();
          findRecyclerView(this.fragment).setVisibility(0);
        } else {
          findLoadingView(this.fragment).peer().hide();
          findErrorView(this.fragment).peer().showMessage(2132017886);
          findRecyclerView(this.fragment).setVisibility(8);
        }
      } else {
        findLoadingView(this.fragment).peer().hide();
        findErrorView(this.fragment).peer().show();
        findRecyclerView(this.fragment).setVisibility(8);
      }
    }
    else {
      findLoadingView(this.fragment).peer().show();
      findErrorView(this.fragment).peer().hide();
      findRecyclerView(this.fragment).setVisibility(8);
    }
  }
}
