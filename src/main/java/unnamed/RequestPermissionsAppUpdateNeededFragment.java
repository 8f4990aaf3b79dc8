/*
 * Builds the screen for one package's blocked permission requests. On its first attach it asks the
 * dependency component for the package key, the app name, a flag-backed BlockedPermissionsData and
 * click helpers, and creates a peer from them. When the view is created it fills a RecyclerView
 * with item kinds 0 to 5, chosen from that package's BlockedPermissionsInfo. Each lifecycle
 * callback first calls checkState on the tracker and runs super inside a try. It ends the trace on
 * success and on failure, and keeps the first exception with any closing failure suppressed.
 * peer() works only between that first attach and onDestroy, and a destroyed instance refuses to
 * attach again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import java.util.Locale;

public final class RequestPermissionsAppUpdateNeededFragment extends HiltBaseFragment2 implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * The tracker holds the component scope. Each lifecycle callback calls its checkState on
     * entry, and exitScope only records the handle in it.
     */
    private final ComponentTracker peerHolder = new ComponentTracker(this);

    /**
     * This is set once in onDestroy and never cleared. After that, peer() throws and
     * onAttach(Context) throws.
     */
    private boolean destroyed;
    /**
     * This stays null until the first onAttach(Context) and is never replaced afterwards.
     */
    private RequestPermissionsAppUpdateNeededFragmentPeer peer;
    /**
     * The wrapper is created on the first getContext call that finds a base context, and every
     * later call returns the same wrapper.
     */
    private Context cachedContext;
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);

    @Deprecated
    public RequestPermissionsAppUpdateNeededFragment() {
        // The constructor must run on the main thread, and ensureMainThread enforces this.
        Preconditions2.ensureMainThread();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.peerHolder.checkState();
        View view;
        try {
            super.onCreateView(layoutInflater, viewGroup, bundle);
            // peer() is called only for its checks. It throws if the peer has not been created yet
            // or the fragment has been destroyed, and it does so before anything is inflated.
            peer();
            view = layoutInflater.inflate(2131558481, viewGroup, false);
        } catch (Throwable th) {
            try {
                TraceFlags.end();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceFlags.end();
        return view;
    }

    @Override
    public final FragmentLifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public final void onAttach(Activity activity) {
        this.peerHolder.checkState();
        // This overload only forwards to super with tracing. The peer is created in
        // onAttach(Context).
        try {
            super.onAttach(activity);
        } catch (Throwable th) {
            try {
                TraceFlags.end();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceFlags.end();
    }

    @Override
    public final ComponentHandle getScope() {
        return (ComponentHandle) this.peerHolder.scope;
    }

    @Override
    public final Locale getLocale() {
        return Preconditions2.localeOf(this);
    }

    @Override
    public final void enterScope(ComponentHandle componentHandle, boolean z) {
        this.peerHolder.enterScope(componentHandle, z);
    }

    @Override
    public final void exitScope(ComponentHandle componentHandle) {
        // Unlike enterScope, this is not forwarded. It only stores the handle on the tracker.
        this.peerHolder.exitedScope = componentHandle;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.peerHolder.checkState();
        try {
            super.onViewCreated(view, bundle);
            RequestPermissionsAppUpdateNeededFragmentPeer requestPermissionsAppUpdateNeededFragmentPeer = peer();
            RecyclerView recyclerView = requestPermissionsAppUpdateNeededFragmentPeer.getRecyclerView();
            requestPermissionsAppUpdateNeededFragmentPeer.fragment.x();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            MixedItemAdapter mixedItemAdapter = requestPermissionsAppUpdateNeededFragmentPeer.adapter;
            recyclerView.setAdapter(mixedItemAdapter);
            int listConstant = ImmutableList.INIT_FLAG;
            ImmListBuilder builder = new ImmListBuilder();
            // Kinds 0 and 1 are added first and kind 5 last on every successful run. The peer
            // registers the renderer for each kind.
            builder.add(0);
            builder.add(1);
            BlockedPermissionsInfo blockedPermissionsInfo = requestPermissionsAppUpdateNeededFragmentPeer.config;
            int i = blockedPermissionsInfo.bitField0_;
            // Bit 1 set means a date is present. With no date, kind 2 is added unconditionally in
            // the else branch.
            if ((i & 1) != 0) {
                Date date = blockedPermissionsInfo.date_;
                if (date == null) {
                    date = Date.DEFAULT_INSTANCE;
                }
                int validationMode = DateValidation.MODE;
                int year = date.year_;
                int month = date.month_;
                int day = date.day_;
                // Which fields are set: 1 unsupported mix, 2 full date, 3 month and day, 4 year and month, 5 year only
                int dateType;
                // Some worked inputs as (year, month, day): (12,0,0) gives 5, (0,3,15) gives 3,
                // (12,3,0) gives 4 and (12,3,15) gives 2. Both (12,0,15) and (0,0,15) give 1,
                // because monthValue is 0.
                classify: {
                    int monthValue;
                    int yearValue;
                    if (year != 0) {
                        if (month == 0) {
                            if (day == 0) {
                                dateType = 5;
                                break classify;
                            }
                            monthValue = 0;
                            yearValue = year;
                        } else {
                            yearValue = year;
                            monthValue = month;
                        }
                    } else {
                        yearValue = 0;
                        monthValue = month;
                    }
                    if (yearValue == 0 && monthValue != 0 && day != 0) {
                        dateType = 3;
                    } else if (yearValue != 0 && monthValue != 0 && day == 0) {
                        dateType = 4;
                    } else if (yearValue != 0 && monthValue != 0 && day != 0) {
                        dateType = 2;
                    } else {
                        dateType = 1;
                    }
                }
                boolean valid;
                // The value is decremented before branching, so a full date that was 2 becomes 1
                // here, and an unsupported mix that was 1 becomes 0 and is invalid. Year-only
                // lands in the final else, where only the year is checked.
                if (--dateType != 0) {
                    if (dateType != 1) {
                        if (dateType != 2) {
                            if (dateType != 3) {
                                valid = DateValidation.isValidYear(year);
                            } else if (!DateValidation.isValidYear(year) || !DateValidation.isValidMonth(month)) {
                                valid = false;
                            } else {
                                valid = true;
                            }
                        } else if (!DateValidation.isValidMonth(month) || !DateValidation.isValidDay(day, month, true)) {
                            // Without a year, February 29 is accepted
                            valid = false;
                        } else {
                            valid = true;
                        }
                    } else {
                        // This is the Gregorian rule. A year divisible by 4 is a leap year, unless
                        // it is divisible by 100 but not by 400.
                        boolean leapYear = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
                        if (!DateValidation.isValidYear(year) || !DateValidation.isValidMonth(month) || !DateValidation.isValidDay(day, month, leapYear)) {
                            valid = false;
                        } else {
                            valid = true;
                        }
                    }
                } else {
                    valid = false;
                }
                // An invalid date throws here, and the message includes the three field values.
                Preconditions2.checkArgument(valid, "Date is invalid. See type/date.proto definition for valid values. Year (%s) must be [1-9999], or 0 if specifying a month and day without a year. Month (%s) must be [1-12], or 0 if specifying a year without a month and day. Day (%s) must be [1-31] and valid for the year and month specified, or 0 if specifying a year or year and month without a day.", date.year_, date.month_, date.day_);
                // The two checks below reject month-day and year-only dates even when they are
                // valid, so (0,2,29) passes the check above and still fails here. A zero month
                // with a nonzero year and day was already rejected as an unsupported mix. Reaching
                // LocalDate.of therefore implies a valid full date, so it cannot throw.
                Preconditions2.checkArgument(date.year_ > 0, "Year must be specified.");
                Preconditions2.checkArgument(date.day_ > 0, "Day must be specified.");
                LocalDate of = LocalDate.of(date.year_, date.month_, date.day_);
                // The comparison uses today's date in the system zone. Kind 2 is added only for a
                // date strictly before today, and a date equal to today adds nothing.
                if (of.compareTo(Instant.now().atZone(ZoneId.systemDefault()).toLocalDate()) < 0) {
                    builder.add(2);
                }
            } else {
                builder.add(2);
            }
            // Kind 4 needs both bit 2 set and a URL matching Patterns.WEB_URL. Otherwise kind 3 is
            // used when the app name is non-empty, and neither card is added when both fail.
            if ((blockedPermissionsInfo.bitField0_ & 2) != 0 && Patterns.WEB_URL.matcher(blockedPermissionsInfo.url_).matches()) {
                builder.add(4);
            } else if (!requestPermissionsAppUpdateNeededFragmentPeer.appName.isEmpty()) {
                builder.add(3);
            }
            builder.add(5);
            // The final order is 0, 1, then an optional 2, then either 4 or 3 or neither, then 5.
            mixedItemAdapter.setItems(builder.build());
            Button button = (Button) view.findViewById(2131362252);
            CardBinder cardBinder = requestPermissionsAppUpdateNeededFragmentPeer.clickLogger;
            // The button is registered with the logger before its listener is wrapped, so clicks
            // are logged through the CardBinder. Kind 3 publishes ButtonClickedEvent from the
            // peer's fragment.
            cardBinder.announceView(button, 189840);
            button.setOnClickListener(cardBinder.wrapClickListener(new ClickListener(requestPermissionsAppUpdateNeededFragmentPeer, 3)));
        } catch (Throwable th) {
            try {
                TraceFlags.end();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceFlags.end();
    }

    @Override
    public final void setArguments(Bundle bundle) {
        Bundle bundle2 = this.mArguments;
        // Arguments may be set once, or set again with the very same Bundle. Any different Bundle
        // throws.
        Preconditions2.checkArgument(bundle2 == null || bundle2 == bundle, "Cannot overwrite fragment arguments. See - http://docs.example/dev/dagger/fragmentpeers.md#argument");
        super.setArguments(bundle);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        this.peerHolder.checkState();
        LayoutInflater inflater;
        try {
            LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(bundle);
            // The inflater is cloned twice. The first clone wraps the base inflater in
            // ComponentContextWrapper2, and the second wraps that clone in
            // ComponentContextWrapper, so views inflated here see both wrappers.
            LayoutInflater contextInflater = baseLayoutInflater.cloneInContext(new ComponentContextWrapper2(baseLayoutInflater, this));
            inflater = contextInflater.cloneInContext(new ComponentContextWrapper(this, contextInflater));
        } catch (Throwable th) {
            try {
                TraceFlags.end();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceFlags.end();
        return inflater;
    }

    @Override
    protected final ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final void onAttach(Context context) {
        this.peerHolder.checkState();
        try {
            // Because destroyed is never reset, a destroyed instance cannot be reused and a new
            // fragment must be created.
            if (this.destroyed) {
                throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            super.onAttach(context);
            // A fragment that detaches and attaches again without being destroyed keeps its first
            // peer and its one lifecycle observer.
            if (this.peer == null) {
                Object generatedComponent;
                try {
                    ResourceHandle trace = Preconditions2.beginSection(159, RequestPermissionsAppUpdateNeededFragment.class, "CreateComponent");
                    try {
                        generatedComponent = (ComponentHolder2) generatedComponent();
                    } catch (Throwable th) {
                        try {
                            trace.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    trace.close();
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
                }
                ResourceHandle trace2 = Preconditions2.beginSection(160, RequestPermissionsAppUpdateNeededFragment.class, "CreatePeer");
                try {
                    // The value from accountName() is passed to the peer as packageName and serves
                    // as the key into the blocked-permissions map.
                    String packageName = ((ComponentHolder2) generatedComponent).accountName();
                    BaseFragment3 wrapper = ((ComponentHolder2) generatedComponent).fragment;
                    // The component's fragment must be an instance of this class, otherwise the
                    // injection throws.
                    if (!(wrapper instanceof RequestPermissionsAppUpdateNeededFragment)) {
                        throw new IllegalStateException(ErrorMessages.wrongTypeMessage(wrapper, RequestPermissionsAppUpdateNeededFragmentPeer.class, "Attempt to inject a Fragment wrapper of type "));
                    }
                    RequestPermissionsAppUpdateNeededFragment fragment = (RequestPermissionsAppUpdateNeededFragment) wrapper;
                    AppComponentImpl appComponent = ((ComponentHolder2) generatedComponent).appComponent;
                    CardBinder cardBinder = appComponent.createCardBinder();
                    ComponentRegistry componentRegistry = ((ComponentHolder2) generatedComponent).componentRegistry();
                    PackageManagerWrapper packageManagerWrapper = appComponent.packageManagerWrapper();
                    ClickListener2 clickListener2 = (ClickListener2) appComponent.clickListenerProvider.get();
                    HelpCenterLauncher helpCenterLauncher = ((ComponentHolder2) generatedComponent).getHelpCenterLauncher();
                    FragmentChecks.verify();
                    String appName = appComponent.getAppName();
                    // The flag value is parsed as BlockedPermissionsData, with the message's
                    // default instance as the prototype.
                    BlockedPermissionsData data = (BlockedPermissionsData) ((ActionsController) appComponent.flagsProvider.get()).getFlag("healthdata_android", "").getProto(BlockedPermissionsData.DEFAULT_INSTANCE);
                    this.peer = new RequestPermissionsAppUpdateNeededFragmentPeer(packageName, fragment, cardBinder, componentRegistry, packageManagerWrapper, clickListener2, helpCenterLauncher, appName, data);
                } catch (Throwable th) {
                    try {
                        trace2.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                trace2.close();
                // The observer is added inside the first-attach branch, so it is registered once
                // per fragment.
                this.fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.peerHolder, this.lifecycleRegistry));
            }
        } catch (Throwable th) {
            try {
                TraceFlags.end();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceFlags.end();
    }

    @Override
    public final void onDestroyView() {
        TraceScope onDestroyViewTrace = this.peerHolder.onDestroyViewTrace();
        try {
            super.onDestroyView();
            // This runs after super.onDestroyView. destroyed is still false here, so peer()
            // succeeds, and the RecyclerView drops its adapter reference.
            peer().getRecyclerView().setAdapter(null);
        } catch (Throwable th) {
            try {
                onDestroyViewTrace.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        onDestroyViewTrace.close();
    }

    @Override
    public final void onDestroy() {
        TraceScope onDestroyTrace = this.peerHolder.onDestroyTrace();
        try {
            super.onDestroy();
            // This is set only after super.onDestroy returns normally. If super throws, the flag
            // stays false.
            this.destroyed = true;
        } catch (Throwable th) {
            try {
                onDestroyTrace.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        onDestroyTrace.close();
    }

    public final RequestPermissionsAppUpdateNeededFragmentPeer peer() {
        RequestPermissionsAppUpdateNeededFragmentPeer requestPermissionsAppUpdateNeededFragmentPeer = this.peer;
        if (requestPermissionsAppUpdateNeededFragmentPeer == null) {
            throw new IllegalStateException("peer() called before initialized.");
        } else if (!this.destroyed) {
            return requestPermissionsAppUpdateNeededFragmentPeer;
        } else {
            throw new IllegalStateException("peer() called after destroyed.");
        }
    }

    @Override
    public final Context getContext() {
        // This returns null while no base context is attached. The cached wrapper is built from
        // the first base context seen and then reused.
        if (super.getContext() == null) {
            return null;
        }
        if (this.cachedContext == null) {
            this.cachedContext = new ComponentContextWrapper(this, super.getContext());
        }
        return this.cachedContext;
    }
}
