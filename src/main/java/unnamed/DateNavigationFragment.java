/*
 * Shows a period spinner and two arrows and delegates their state to a PeriodNavigator peer.
 * onAttach(Context) creates the peer once from the component. onCreateView inflates the layout,
 * builds the spinner adapter and restores a saved period and date. onViewCreated binds the arrow
 * clicks, and onSaveInstanceState writes the period and date back out. Any call to get() before
 * attach or after detach throws, so the view callbacks depend on the attach order. Most callbacks
 * open a trace on entry and close it on both the normal and the failing path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import java.time.Instant;
import java.time.ZoneId;

import java.util.Locale;

/**
 * Fragment with a period spinner and backward/forward arrows for stepping through the selected
 * period.
 */
public final class DateNavigationFragment extends HiltFragment
    implements ComponentFragmentMarker, ComponentOwner, ScopeManager, EventSource {
  /**
   * Besides tracing the callbacks, the tracer holds the scope that getScope returns and that
   * enterScope and exitScope update.
   */
  private final ComponentTracker tracer = new ComponentTracker(this);

  /**
   * Created at most once, in onAttach(Context), and read only through get().
   */
  private PeriodNavigator peer;

  /**
   * Set in onDetach. From then on, get() and any further onAttach(Context) throw.
   */
  private boolean destroyed;

  private Context context;

  /**
   * Returned by getLifecycle; a traced observer is added to it when the peer is created.
   */
  private final FragmentLifecycleRegistry fragmentLifecycle = new FragmentLifecycleRegistry(this);

  /**
   * Stores the handlers from registerEventHandler by event class and dispatches events to them.
   */
  private final EventListenerRegistry componentHelper =
      new EventListenerRegistry((byte[]) null, (byte[]) null);

  @Deprecated
  public DateNavigationFragment() {
    FragmentChecks.verify();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The trace is ended after the try on success. In the catch, a failure of endTrace is attached
    // as suppressed to the original throwable, which is then rethrown.
    tracer.beginTrace();
    View view;
    try {
      super.onCreateView(inflater, container, savedInstanceState);
      PeriodNavigator peer = get();
      view = inflater.inflate(R.layout.fragment_date_navigation, container, false);

      Spinner periodSpinner = view.findViewById(R.id.period_spinner);

      // The adapter is built from the peer's period and start as they stand before any saved state
      // is read below.
      PeriodSpinnerAdapter adapter =
          new PeriodSpinnerAdapter(
              periodSpinner.getContext(),
              PeriodNavigator.startOfPeriod(peer.periodType, peer.periodStart),
              peer.textProvider,
              peer.periodType);
      peer.adapter = adapter;

      // Restore the period and date saved in onSaveInstanceState.
      if (savedInstanceState != null
          && savedInstanceState.containsKey("CURRENT_WINDOW_SELECTED_DATE")
          && savedInstanceState.containsKey("CURRENT_WINDOW_SELECTED_PERIOD")) {
        // Restoring needs both keys. The date is stored in epoch milliseconds, the same form
        // onSaveInstanceState writes.
        peer.periodStart =
            Instant.ofEpochMilli(savedInstanceState.getLong("CURRENT_WINDOW_SELECTED_DATE"));
        String period = savedInstanceState.getString("CURRENT_WINDOW_SELECTED_PERIOD");
        period.getClass();
        // periodFromString reverses the PeriodToString.toString used when saving; getClass() above
        // rejects a null string first.
        peer.periodType = PeriodToString.periodFromString(period);
        // The entries above follow the restored period, as they follow a change of it.
        peer.dispatchPeriodChange();
      }

      // The adapter is attached and the listener set only after restoring, and updateNavigation
      // then draws the state that results.
      peer.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      periodSpinner.setAdapter(peer.adapter);
      periodSpinner.setOnItemSelectedListener(new PeriodSelectedListener(peer, 2));
      peer.updateNavigation(view);

      peer.textProvider.announceView(view.findViewById(R.id.left_arrow), 161801);
      peer.textProvider.announceView(view.findViewById(R.id.right_arrow), 161799);
      peer.textProvider.announceView(view.findViewById(R.id.period_spinner), 161804);

      if (view == null) {
        throw new IllegalStateException(
            "Fragments without views cannot use Android event listeners such as @OnClick,"
                + " @OnCheckedChange, @OnLongClick, etc.");
      }
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable t1) {
        t.addSuppressed(t1);
      }
      throw t;
    }
    TraceFlags.endTrace();
    return view;
  }

  @Override
  public FragmentLifecycleRegistry getLifecycle() {
    return fragmentLifecycle;
  }

  @Override
  public void onAttach(Activity activity) {
    tracer.beginTrace();
    try {
      super.onAttach(activity);
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable t1) {
        t.addSuppressed(t1);
      }
      throw t;
    }
    TraceFlags.endTrace();
  }

  /**
   * Both the before-attach and after-detach cases throw IllegalStateException instead of returning
   * a stale or null peer.
   */
  public PeriodNavigator get() {
    PeriodNavigator peer = this.peer;
    if (peer == null) {
      throw new IllegalStateException("peer() called before initialized.");
    }
    if (destroyed) {
      throw new IllegalStateException("peer() called after destroyed.");
    }
    return peer;
  }

  @Override
  public ComponentHandle getScope() {
    return (ComponentHandle) tracer.scope;
  }

  @Override
  public Locale getLocale() {
    return Preconditions2.localeOf(this);
  }

  @Override
  public void enterScope(ComponentHandle componentHandle, boolean em) {
    tracer.setScope(componentHandle, em);
  }

  @Override
  public void exitScope(ComponentHandle componentHandle) {
    tracer.exitedScope = componentHandle;
  }

  /** Back after a time-zone change: the period shown, from its first midnight in the new zone. */
  @Override
  public void onStart() {
    super.onStart();
    PeriodNavigator peer = get();
    // The start is recomputed from shownStart at the start of day in the current default zone.
    // Only when it differs and a view exists are the arrows refreshed and a change dispatched, so
    // an unchanged zone produces no event.
    if (getView() != null && !peer.periodStart.equals(peer.shownStart.atStartOfDay(ZoneId.systemDefault()).toInstant())) {
      peer.periodStart = peer.shownStart.atStartOfDay(ZoneId.systemDefault()).toInstant();
      peer.updateNavigation(getView());
      peer.dispatchPeriodChange();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    tracer.beginTrace();
    try {
      ViewEventBinder peer = Preconditions2.viewListeners(this);
      // The binder's root must be set before the arrows are looked up through it.
      peer.root = view;
      PeriodNavigator peer1 = get();
      // Each arrow gets a log tag and then a click listener that wraps the same peer.
      ViewEventBinder.setLogTag(
          ((View) peer.root).findViewById(R.id.left_arrow),
          "DateNavigationFragment: Clicked backward arrow");
      peer.bindClick(((View) peer.root).findViewById(R.id.left_arrow),
          new NavigationClickListener(peer1, 17));
      ViewEventBinder.setLogTag(
          ((View) peer.root).findViewById(R.id.right_arrow),
          "DateNavigationFragment: Clicked forward arrow");
      peer.bindClick(((View) peer.root).findViewById(R.id.right_arrow),
          new NavigationClickListener(peer1, 18));
      get();
      super.onViewCreated(view, savedInstanceState);
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable t1) {
        t.addSuppressed(t1);
      }
      throw t;
    }
    TraceFlags.endTrace();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    tracer.beginTrace();
    LayoutInflater inflater;
    try {
      LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
      // The base inflater is cloned twice: first with a ComponentContextWrapper2, then with a
      // ComponentContextWrapper around that clone. Views inflated for this fragment therefore see
      // both wrappers.
      LayoutInflater cloned = base.cloneInContext(new ComponentContextWrapper2(base, this));
      inflater = cloned.cloneInContext(new ComponentContextWrapper(this, cloned));
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable t1) {
        t.addSuppressed(t1);
      }
      throw t;
    }
    TraceFlags.endTrace();
    return inflater;
  }

  @Override
  public HandlerResult dispatchEvent(Loggable loggable) {
    return componentHelper.dispatchEvent(loggable);
  }

  @Override
  public void onAttach(Context context) {
    tracer.beginTrace();
    try {
      // A fragment that has already been detached cannot be attached again.
      if (destroyed) {
        throw new IllegalStateException(
            "A Fragment cannot be attached more than once. Instead, create a new Fragment" +
            " instance.");
      }
      super.onAttach(context);
      // A second attach before detach keeps the existing peer and adds no further lifecycle
      // observer.
      if (this.peer == null) {
        Object component;
        try {
          ResourceHandle r =
              Preconditions2.beginSection(
                  68, DateNavigationFragment.class, "CreateComponent");
          // The section is closed whether or not the component is created; a failure while closing
          // is added as suppressed.
          try {
            component = (ComponentHolder2) generatedComponent();
          } catch (Throwable t) {
            try {
              r.close();
            } catch (Throwable t1) {
              t.addSuppressed(t1);
            }

            throw t;
          }

          r.close();
        } catch (ClassCastException t) {
          throw new IllegalStateException(
              "Missing entry point. If you're in a test with explicit entry points specified in"
                  + " your"
                  + " @TestRoot, check that you're not missing the one for this class.",
              t);
        }

        ResourceHandle u =
            Preconditions2.beginSection(
                69, DateNavigationFragment.class, "CreatePeer");
        try {
          BaseFragment3 fragment = ((ComponentHolder2) component).fragment;
          // The component must hold this very fragment class; any other type is rejected before
          // the peer is built.
          if (!(fragment instanceof DateNavigationFragment)) {
            throw new IllegalStateException(
                ErrorMessages.wrongTypeMessage(fragment, PeriodNavigator.class,
                    "Attempt to inject a Fragment wrapper of type "));
          }
          DateNavigationFragment castedFragment = (DateNavigationFragment) fragment;
          castedFragment.getClass();
          AppComponentImpl appComponent = ((ComponentHolder2) component).appComponent;
          CardBinder textProvider = appComponent.createCardBinder();
          TimeSource uptimeMillis = TimeSources.system();
          ClickListener2 dataStore = (ClickListener2) appComponent.dataStoreProvider.get();
          // The peer is built from this fragment, the app component's card binder, the system time
          // source and the data store.
          this.peer = new PeriodNavigator(castedFragment, textProvider, uptimeMillis, dataStore);

        } catch (Throwable t) {
          try {
            u.close();
          } catch (Throwable t1) {
            t.addSuppressed(t1);
          }

          throw t;
        }

        u.close();
        fragmentLifecycle.addObserver(new TracedLifecycleObserver(tracer, fragmentLifecycle));
      }
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable t1) {
        t.addSuppressed(t1);
      }
      throw t;
    }
    TraceFlags.endTrace();
  }

  @Override
  public void onDestroy() {
    // The destroy trace scope is closed on both the normal and the failing path.
    TraceScope traceScope = tracer.onDestroyTrace();
    try {
      super.onDestroy();
      if (view == null) {
        componentHelper.clearHandlers();
      }
    } catch (Throwable throwable) {
      try {
        traceScope.close();
      } catch (Throwable throwable1) {
        throwable.addSuppressed(throwable1);
      }
      throw throwable;
    }
    traceScope.close();
  }

  @Override
  public void onDetach() {
    TraceScope traceScope = tracer.onDetachTrace();
    try {
      super.onDetach();
      // The flag is set only after super.onDetach returns normally.
      destroyed = true;
    } catch (Throwable throwable) {
      try {
        traceScope.close();
      } catch (Throwable throwable1) {
        throwable.addSuppressed(throwable1);
      }
      throw throwable;
    }
    traceScope.close();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    tracer.beginTrace();
    try {
      super.onSaveInstanceState(outState);
      PeriodNavigator peer = get();
      int period = peer.periodType;
      String periodAsString = PeriodToString.toString(period);
      // Period 0 ends in a NullPointerException before either key is written.
      if (period == 0) {
        throw null;
      }
      outState.putString("CURRENT_WINDOW_SELECTED_PERIOD", periodAsString);
      // Both keys are written together, matching the pair that onCreateView requires before it
      // restores.
      outState.putLong("CURRENT_WINDOW_SELECTED_DATE", peer.periodStart.toEpochMilli());
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable t1) {
        t.addSuppressed(t1);
      }
      throw t;
    }
    TraceFlags.endTrace();
  }

  @Override
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  @Override
  public void registerEventHandler(Class type, EventHandler listener) {
    componentHelper.addListener(type, listener);
  }

  @Override
  public Context getContext() {
    // The wrapper is created on the first call that has a base context and reused afterwards.
    // Without a base context, this returns null.
    if (super.getContext() != null) {
      if (context == null) {
        context = new ComponentContextWrapper(this, super.getContext());
      }
      return context;
    }
    return null;
  }

}
