/*
 * Shows a settings screen where the user picks units for height, weight, distance, energy and
 * temperature, and wraps most fragment lifecycle callbacks in tracing. Those callbacks either call
 * markEntry and finish with TraceFlags.endTrace, or open a TraceScope and close it. Either way the
 * trace is ended on both the normal and the failing path, and any failure while ending it is added
 * as suppressed to the original exception. onAttach builds the peer once from the injected
 * component, and onCreate, onCreatePreferences, menu handling and onViewCreated all reach it
 * through getPeer. That means onAttach must run before any of them. Preference hierarchy state is
 * saved and restored under one shared bundle key.
 */
package com.google.android.apps.healthdata.data.ui.shared.units;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import java.util.Optional;

import java.util.Locale;

import unnamed.ErrorMessages;
import unnamed.FragmentLifecycleRegistry;
import unnamed.NavControllerFactory;
import unnamed.PreferenceListStyle;
import unnamed.PreferenceListPresenter;
import unnamed.PreferenceContext;
import unnamed.ListItemDecorator;
import unnamed.StyleableAttrs;
import unnamed.BaseFragment3;
import unnamed.ComponentHolder2;
import unnamed.AppComponentImpl;
import unnamed.CallbackConsumer;
import unnamed.HiltUnitSettingFragment;
import unnamed.UnitParser;
import unnamed.UnitSettingFragmentPeer;
import unnamed.UnitsDataStore;
import unnamed.CardBinder;
import unnamed.SessionAdapterFactory;
import unnamed.DataSourceManager;
import unnamed.ClickWrapper;
import unnamed.Converters;
import unnamed.Preconditions2;
import unnamed.Repository;
import unnamed.TracedLifecycleObserver;
import unnamed.ComponentOwner;
import unnamed.ComponentContextWrapper;
import unnamed.ComponentManager;
import unnamed.ComponentTracker;
import unnamed.TraceFlags;
import unnamed.ResourceHandle;
import unnamed.ScopeManager;
import unnamed.TraceScope;
import unnamed.ClickListener2;
import unnamed.ComponentHandle;
import unnamed.Preconditions2;
import unnamed.ClickHandler;
import unnamed.ComponentManager;
import unnamed.FragmentNavigator;
import unnamed.ComponentContextWrapper2;
import unnamed.ComponentFragmentMarker;
import unnamed.ResultMapper;

/**
 * Because it implements ScopeManager, a child fragment can take this fragment's scope, just as
 * this one takes its parent's scope in onAttach.
 */
public final class UnitSettingFragment extends HiltUnitSettingFragment implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * Created on the first onAttach and never replaced; read only through getPeer, which rejects
     * access before that point or after destruction.
     */
    private UnitSettingFragmentPeer peer;
    /**
     * Wrapper around the framework context, built on the first getContext call that finds a
     * context and then returned again on later calls.
     */
    private Context wrappedContext;
    /**
     * Set only after super.onDestroy returns normally; from then on getPeer throws and onAttach
     * refuses to reattach.
     */
    private boolean destroyed;
    /**
     * Returned by getLifecycle in place of the default lifecycle, and also handed to the
     * TracedLifecycleObserver registered in onAttach.
     */
    private final FragmentLifecycleRegistry fragmentTracer = new FragmentLifecycleRegistry(this);
    /**
     * Holds the current component scope and supplies the trace entry points (markEntry,
     * startTrace, openScope) used by each callback.
     */
    private final ComponentTracker lifecycleManager;

    @Deprecated
    public UnitSettingFragment() {
        super();
        this.lifecycleManager = new ComponentTracker(this);
        // Runs after lifecycleManager is assigned, so the main-thread check happens only on a
        // fully built instance.
        Preconditions2.ensureMainThread();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.lifecycleManager.markEntry();
        View inflate;
        try {
            this.helper.validateArgs(bundle);
            final TypedArray obtainStyledAttributes = this.getHostContext().obtainStyledAttributes(null, StyleableAttrs.FRAGMENT, 2130969811, 0);
            this.layoutResId = obtainStyledAttributes.getResourceId(0, this.layoutResId);
            final Drawable drawable = obtainStyledAttributes.getDrawable(1);
            final int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(2, -1);
            final boolean boolean1 = obtainStyledAttributes.getBoolean(3, true);
            // Recycled only after all four reads, because the TypedArray must not be used after
            // recycle.
            obtainStyledAttributes.recycle();
            // Inflating through a clone bound to the host context makes the layout pick up the
            // host theme rather than the caller's.
            final LayoutInflater cloneInContext = layoutInflater.cloneInContext(this.getHostContext());
            inflate = cloneInContext.inflate(this.layoutResId, viewGroup, false);
            // The inflated layout must hold a ViewGroup with id list_container; the list is placed
            // inside it, and anything else stops the view from being created.
            final View viewById = inflate.findViewById(android.R.id.list_container);
            if (!(viewById instanceof ViewGroup)) {
                throw new IllegalStateException("Content has view with id attribute 'android.R.id.list_container' that is not a ViewGroup class");
            }
            final ViewGroup viewGroup2 = (ViewGroup)viewById;
            RecyclerView recyclerView;
            // On automotive devices the layout may already contain the list.
            if (!this.getHostContext().getPackageManager().hasSystemFeature("android.hardware.type.automotive") || (recyclerView = (RecyclerView)viewGroup2.findViewById(2131362544)) == null) {
                // The fresh list is inflated with attachToRoot false, so it has no parent yet; it
                // gets a linear layout manager and an accessibility delegate and is added to the
                // container further down.
                recyclerView = (RecyclerView)cloneInContext.inflate(2131558636, viewGroup2, false);
                this.getHostContext();
                recyclerView.setLayoutManager(new LinearLayoutManager());
                recyclerView.setAccessibilityDelegate(new ListItemDecorator(recyclerView));
            }
            if (recyclerView == null) {
                throw new RuntimeException("Could not create RecyclerView");
            }
            this.recyclerView = recyclerView;
            final PreferenceListStyle listStyle = this.listStyle;
            recyclerView.addItemDecoration(listStyle);
            // The drawable's intrinsic height sets the divider height, or 0 when there is no
            // drawable; an explicit dimension then overrides it. For example, an intrinsic height
            // of 2 with dimension -1 gives 2, while dimension 1 gives 1.
            if (drawable != null) {
                listStyle.dividerHeight = drawable.getIntrinsicHeight();
            }
            else {
                listStyle.dividerHeight = 0;
            }
            listStyle.divider = drawable;
            final PreferenceListPresenter presenter = listStyle.presenter;
            // Invalidating the decorations makes the list redraw with the new divider settings.
            presenter.decorations.invalidate();
            if (dimensionPixelSize != -1) {
                listStyle.dividerHeight = dimensionPixelSize;
                presenter.decorations.invalidate();
            }
            listStyle.showLastDivider = boolean1;
            // A list found in the automotive layout already has a parent, and ViewGroup.addView
            // throws for a child that already has one, so only a newly inflated list is added
            // here.
            if (this.recyclerView.getParent() == null) {
                viewGroup2.addView(this.recyclerView);
            }
            // Posting the runnable delays it until after this method returns the view and the
            // current message finishes.
            this.handler.post(this.pendingRunnable);
        }
        catch (final Throwable exception) {
            // Ends the trace without hiding the original failure: an error while ending it is
            // attached as suppressed, and the original exception is rethrown.
            try {
                TraceFlags.endTrace();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        // Ends the trace on the normal path, so it is ended exactly once whichever way the method
        // leaves.
        TraceFlags.endTrace();
        return inflate;
    }

    @Override
    public final FragmentLifecycleRegistry getLifecycle() {
        return this.fragmentTracer;
    }

    @Override
    public final void onActivityCreated(final Bundle bundle) {
        this.lifecycleManager.markEntry();
        try {
            super.onActivityCreated(bundle);
        }
        catch (final Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onActivityResult(final int n, final int n2, final Intent intent) {
        // Uses a TraceScope from startTrace instead of markEntry, and closes it on both paths.
        final TraceScope scope = this.lifecycleManager.startTrace();
        try {
            super.onActivityResult(n, n2, intent);
        }
        catch (final Throwable exception) {
            try {
                scope.close();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        scope.close();
    }

    @Override
    public final void onAttach(final Activity activity) {
        this.lifecycleManager.markEntry();
        try {
            super.onAttach(activity);
        }
        catch (final Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        // Refreshes the screen only once the helper reports it is initialized; getPeer below still
        // requires onAttach to have run.
        if (this.helper.isInitialized()) {
            this.refreshScreen();
        }
        final UnitSettingFragmentPeer peer = this.getPeer();
        menuInflater.inflate(2131689492, menu);
        final MenuItem item = menu.findItem(2131362224);
        // The item is shown regardless of the presence check.
        peer.optionalHandler.isPresent();
        item.setVisible(true);
    }

    @Override
    public final void onDestroyView() {
        // Uses openScope for teardown, closing it even if the superclass throws.
        final TraceScope scope = this.lifecycleManager.openScope();
        try {
            super.onDestroyView();
        }
        catch (final Throwable exception) {
            try {
                scope.close();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        scope.close();
    }

    @Override
    public final void onResume() {
        this.lifecycleManager.markEntry();
        try {
            super.onResume();
        }
        catch (final Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onPause() {
        final TraceScope scope = this.lifecycleManager.openScope();
        try {
            super.onPause();
        }
        catch (final Throwable exception) {
            try {
                scope.close();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        scope.close();
    }

    @Override
    public final ComponentHandle getScope() {
        return (ComponentHandle)this.lifecycleManager.scope;
    }

    @Override
    public final Locale getLocale() {
        return Preconditions2.localeOf(this);
    }

    @Override
    public final void enterScope(final ComponentHandle componentHandle, final boolean b) {
        // The boolean is passed straight to setScope, the same call onAttach makes with true when
        // inheriting a parent's scope.
        this.lifecycleManager.setScope(componentHandle, b);
    }

    @Override
    public final void exitScope(final ComponentHandle componentHandle) {
        // Only records the handle that was left; the current scope is not cleared.
        this.lifecycleManager.exitedScope = componentHandle;
    }

    @Override
    protected final ComponentManager createComponentManager() {
        // Builds a new manager bound to this fragment on every call.
        return new ComponentManager(this);
    }

    public final UnitSettingFragmentPeer getPeer() {
        final UnitSettingFragmentPeer peer = this.peer;
        // Null means onAttach has not yet created the peer.
        if (peer == null) {
            throw new IllegalStateException("peer() called before initialized.");
        }
        // Checked after the null test because the peer stays set after onDestroy.
        if (this.destroyed) {
            throw new IllegalStateException("peer() called after destroyed.");
        }
        return peer;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        // Restores preference state saved by onSaveInstanceState under the same key, rebuilds the
        // screen if onCreatePreferences swapped it before the view existed, and marks the view as
        // created. Later screen swaps then post a rebind message instead.
        this.lifecycleManager.markEntry();
        try {
            this.helper.verifyViewState(bundle);
            if (bundle != null) {
                final Bundle bundle3 = bundle.getBundle("android:preferences");
                if (bundle3 != null) {
                    // Restoring is skipped quietly when there is no bundle, no saved preference
                    // state or no root preference.
                    final Preference rootPreference = this.getRootPreference();
                    if (rootPreference != null) {
                        rootPreference.restoreHierarchyState(bundle3);
                    }
                }
            }
            if (this.screenChanged) {
                this.rebuildScreen();
            }
            this.viewCreated = true;
            final UnitSettingFragmentPeer peer = this.getPeer();
            // Passes the root view to the peer's card binder together with a fixed id.
            peer.cardBinder.announceView(view, 159793);
            final Context context = peer.fragment.preferenceContext.context;
            int n;
            // Uses the theme attribute's value when the preference context's theme defines it, and
            // 0 otherwise.
            if (Converters.hasAttr(context, 2130969817)) {
                n = Converters.getAttrValue(context, 2130969817);
            }
            else {
                n = 0;
            }
            // Fall back to the default style when the theme attribute is not set.
            int applyStyle;
            if ((applyStyle = n) == 0) {
                applyStyle = 2132083257;
            }
            // Passing true as the force argument lets this style override values the theme already
            // sets.
            context.getTheme().applyStyle(applyStyle, true);
        }
        catch (final Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The three known menu ids are handled here and return true; every other item goes to
        // navigateToMenuItem, whose result is returned, so an unmatched item can still report
        // false.
        final TraceScope menuScope = this.lifecycleManager.startTrace();
        boolean b2;
        try {
            this.helper.onMenuSelected();
            final UnitSettingFragmentPeer peer = this.getPeer();
            final int itemId = menuItem.getItemId();
            b2 = true;
            if (itemId == 2131362224) {
                // Does nothing if the peer's optional handler is empty; otherwise it passes the
                // handler to a CallbackConsumer built with 15.
                peer.optionalHandler.ifPresent(new CallbackConsumer(15));
            }
            else if (menuItem.getItemId() == 2131362264) {
                // Opens a fixed help page through the peer's analytics object.
                peer.analytics.openUrl("https://support.google.com/android?p=get_started_hc");
            }
            else if (menuItem.getItemId() == 2131362516) {
                peer.resources.handle();
            }
            else {
                b2 = ResultMapper.navigateToMenuItem(menuItem, NavControllerFactory.forFragment(peer.fragment));
            }
        }
        catch (final Throwable exception) {
            try {
                menuScope.close();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        menuScope.close();
        return b2;
    }

    @Override
    public final void setAnimations(final int n, final int n2) {
        // Starts a trace with the two animation values and ends it at once; the superclass is not
        // called.
        this.lifecycleManager.startTrace(n, n2);
        TraceFlags.endTrace();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        this.lifecycleManager.markEntry();
        LayoutInflater wrapped;
        try {
            final LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
            final LayoutInflater delegate = baseInflater.cloneInContext(new ComponentContextWrapper2(baseInflater, this));
            wrapped = delegate.cloneInContext(new ComponentContextWrapper(this, delegate));
        }
        catch (final Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        TraceFlags.endTrace();
        return wrapped;
    }

    @Override
    public final void onAttach(final Context context) {
        this.lifecycleManager.markEntry();
        try {
            // A destroyed instance may not attach again; a new fragment has to be created instead.
            if (this.destroyed) {
                throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            // The superclass attaches first so that the parent fragment and generated component
            // are available below.
            super.onAttach(context);
            // The peer and its lifecycle observer are built only on the first attach, so at most
            // one observer is registered for each instance.
            if (this.peer == null) {
                Object component;
                try {
                    // Component creation is timed in its own traced section, which is closed on
                    // both paths.
                    final ResourceHandle componentHandle = Preconditions2.beginSection(72, UnitSettingFragment.class, "CreateComponent");
                    try {
                        component = this.generatedComponent();
                    }
                    catch (final Throwable exception) {
                        try {
                            componentHandle.close();
                        }
                        catch (final Throwable exception2) {
                            exception.addSuppressed(exception2);
                        }
                        throw exception;
                    }
                    componentHandle.close();
                }
                catch (final ClassCastException ex) {
                    // A ClassCastException during component lookup means the injection entry point
                    // is missing, so it is turned into an IllegalStateException with an
                    // explanation.
                    throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", ex);
                }
                final ResourceHandle traceHandle = Preconditions2.beginSection(73, UnitSettingFragment.class, "CreatePeer");
                try {
                    final ComponentHolder2 componentHolder = (ComponentHolder2)component;
                    final BaseFragment3 hostFragment = componentHolder.fragment;
                    // The component's fragment must be this class; any other type makes injection
                    // fail with a message naming the wrong type.
                    if (!(hostFragment instanceof UnitSettingFragment)) {
                        throw new IllegalStateException(ErrorMessages.wrongTypeMessage(hostFragment, UnitSettingFragmentPeer.class, "Attempt to inject a Fragment wrapper of type "));
                    }
                    final UnitSettingFragment fragment = (UnitSettingFragment)hostFragment;
                    final UnitsDataStore unitsDataStore = componentHolder.getUnitsDataStore();
                    final FragmentNavigator storeProvider = (FragmentNavigator)componentHolder.storeProvider.get();
                    final Repository repository = (Repository)componentHolder.repositoryProvider.get();
                    final AppComponentImpl appComponent = componentHolder.appComponent;
                    final ClickListener2 clickListener2 = (ClickListener2)appComponent.clickListenerProvider.get();
                    final ClickWrapper clickWrapper = new ClickWrapper((Object)clickListener2);
                    // Gathers the data store, navigator, repository, wrapped click listener, card
                    // binder, optional source and factories from the component into one peer.
                    // Optional.of throws NullPointerException if the optional source yields null.
                    this.peer = new UnitSettingFragmentPeer(fragment, unitsDataStore, storeProvider, repository, clickWrapper, appComponent.createCardBinder(), Optional.of(componentHolder.optionalSource.value()), componentHolder.getSessionAdapterFactory(), componentHolder.getDataSourceManager());
                }
                catch (final Throwable exception) {
                    try {
                        traceHandle.close();
                    }
                    catch (final Throwable exception2) {
                        exception.addSuppressed(exception2);
                    }
                    throw exception;
                }
                traceHandle.close();
                // The observer connects the lifecycle manager to fragmentTracer, so lifecycle
                // events are reported to the traced lifecycle.
                this.fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.lifecycleManager, this.fragmentTracer));
            }
            // Runs on every attach, but inherits the parent's scope only when no scope is set yet,
            // so a scope from enterScope is kept.
            if (this.parentFragment instanceof ScopeManager && this.lifecycleManager.scope == null) {
                this.lifecycleManager.setScope(((ScopeManager)this.parentFragment).getScope(), true);
            }
        }
        catch (final Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        this.lifecycleManager.markEntry();
        try {
            super.onCreate(bundle);
            setHasOptionsMenu(true);
            final UnitSettingFragmentPeer peer = this.getPeer();
            peer.viewBinder.bind(peer.dataStore.getDataProvider(), peer.unitsCallbacks);
            peer.fragmentManager.addCallbacks(peer.saveCallbacks);
        }
        catch (final Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onDetach() {
        // Opens a scope around detach and closes it on both paths.
        final TraceScope scope = this.lifecycleManager.openScope();
        try {
            super.onDetach();
        }
        catch (final Throwable exception) {
            try {
                scope.close();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        scope.close();
    }

    @Override
    public final void onDestroy() {
        // destroyed is set only if super.onDestroy completes; if it throws, the flag stays false
        // and getPeer keeps working.
        final TraceScope destroyScope = this.lifecycleManager.startTrace();
        try {
            super.onDestroy();
            this.destroyed = true;
        }
        catch (final Throwable exception) {
            try {
                destroyScope.close();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        destroyScope.close();
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        this.lifecycleManager.markEntry();
        try {
            this.helper.onSaveState(bundle);
            final Preference rootPreference = this.getRootPreference();
            if (rootPreference != null) {
                final Bundle bundle2 = new Bundle();
                rootPreference.saveHierarchyState(bundle2);
                bundle.putBundle("android:preferences", bundle2);
            }
        }
        catch (final Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onStart() {
        this.lifecycleManager.markEntry();
        try {
            super.onStart();
        }
        catch (final Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onStop() {
        this.lifecycleManager.markEntry();
        try {
            super.onStop();
        }
        catch (final Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onViewStateRestored(final Bundle bundle) {
        this.lifecycleManager.markEntry();
        try {
            super.onViewStateRestored(bundle);
        }
        catch (final Throwable exception) {
            try {
                TraceFlags.endTrace();
            }
            catch (final Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onCreatePreferences() {
        final UnitSettingFragmentPeer peer = this.getPeer();
        final UnitSettingFragment fragment = peer.fragment;
        final PreferenceContext preferenceContext = fragment.preferenceContext;
        final Context context = preferenceContext.context;
        final PreferenceScreen screen = new PreferenceScreen(context, null);
        preferenceContext.attach(screen);
        final PreferenceContext currentContext = fragment.preferenceContext;
        final Preference currentScreen = currentContext.screen;
        // Swap in the new screen and schedule a rebind once the view exists.
        if (screen != currentScreen) {
            if (currentScreen != null) {
                currentContext.detach(currentScreen);
            }
            currentContext.screen = screen;
            fragment.screenChanged = true;
            if (fragment.viewCreated) {
                final Handler handler = fragment.handler;
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
        fragment.refreshScreen();
        final PreferenceCategory category = new PreferenceCategory(context, null);
        // The category gets a fixed key, and setPersistent(false) keeps it from storing a value in
        // shared preferences.
        category.setKey("UNIT_CATEGORY_KEY");
        category.setPersistent(false);
        screen.addPreference(category);
        // Each unit preference gets its key, title resource, context, a UnitParser with a type
        // index and a click log message. The indexes are height 1, weight 0, distance 2, energy 3
        // and temperature 4, so the list order shown below differs from the index order.
        peer.heightPreference = peer.createUnitPreference("HEIGHT_UNIT_PREF_KEY", 2132017634, context, new UnitParser(peer, 1),
                "Clicked UnitsSettingsFragmentPeer heightUnitPreference");
        peer.weightPreference = peer.createUnitPreference("WEIGHT_UNIT_PREF_KEY", 2132018272, context, new UnitParser(peer, 0),
                "Clicked UnitsSettingsFragmentPeer weightUnitPreference");
        peer.distancePreference = peer.createUnitPreference("DISTANCE_UNIT_PREF_KEY", 2132017487, context, new UnitParser(peer, 2),
                "Clicked UnitsSettingsFragmentPeer distanceUnitPreference");
        peer.energyPreference = peer.createUnitPreference("ENERGY_UNIT_PREF_KEY", 2132017522, context, new UnitParser(peer, 3),
                "Clicked UnitsSettingsFragmentPeer energyUnitPreference");
        peer.temperaturePreference = peer.createUnitPreference("TEMPERATURE_UNIT_PREF_KEY", 2132018186, context, new UnitParser(peer, 4),
                "Clicked UnitsSettingsFragmentPeer temperatureUnitPreference");
        // The preferences are added in display order, which puts height first and weight second
        // even though weight has index 0.
        category.addPreference(peer.heightPreference);
        category.addPreference(peer.weightPreference);
        category.addPreference(peer.distancePreference);
        category.addPreference(peer.energyPreference);
        category.addPreference(peer.temperaturePreference);
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no context. Otherwise it builds the wrapper once and
        // keeps returning that same wrapper on later calls.
        if (super.getContext() == null) {
            return null;
        }
        if (this.wrappedContext == null) {
            this.wrappedContext = new ComponentContextWrapper(this, super.getContext());
        }
        return this.wrappedContext;
    }
}
