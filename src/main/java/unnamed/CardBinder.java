/*
 * One holder class whose seven Object fields change role with the constructor used, so each method
 * works only on instances built by the matching constructor. The AggregationCardView constructor
 * stores the card's views and a formatter, and bindCard fills them. The Optional-based constructor
 * stores logging sinks, a ClickListener2 and a 60-second timeout. The visual-element and timeout
 * methods apply to those Optionals through ifPresent, so an empty Optional turns them into no-ops.
 * A method that casts a field to a type its constructor did not store throws ClassCastException.
 * The one-line aliases only forward to those methods.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.work.impl.WorkDatabase;

import com.google.android.apps.healthdata.managedata.datasources.AggregationCardView;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Optional;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CardBinder {
    /**
     * What each field holds depends on the constructor. For example, icon is the card's ImageView,
     * an Optional logging sink, a Loader, a WorkConfiguration, a RouteLaunchTask or an
     * IconProvider.
     */
    public final Object icon;
    public final Object layout;
    public final Object titleView;
    public final Object context;
    public final Object clickCallbacks;
    public final Object subtitleView;
    public final Object cardView;
    /** The usage counter's upload settings, a Provider of LogSettings (SwitchingCallable kind 3). */
    public Object settingsProvider;

    /**
     * Builds the request-tracking form. cardView becomes a Queue2 and clickCallbacks a
     * RequestTracker, which is what enqueue and enqueueWithCallback cast them to. At the end it
     * registers itself as the host's owner.
     */
    public CardBinder(Host host, Object stateHolder, Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        subtitleView = host;
        titleView = new DataSource2(stateHolder);
        cardView = new Queue2();
        synchronized(this) {
            synchronized(cardView) {}
        }

        clickCallbacks = new RequestTracker((byte[])null, (char[])null);
        // This binder is passed in twice while icon and layout are still unassigned. Anything
        // AppViewHolder reads from them during its own construction therefore sees null.
        context = new AppViewHolder(firstProvider, secondProvider, fourthProvider, this, this);
        DataSource2 source = (DataSource2)titleView;
        Loader loader = new Loader((DataSource2)titleView);
        icon = loader;
        layout = new Tracker();
        ((MutableHost)host).owner = this;
    }

    /**
     * True only for SLEEP entries whose start and end fall on different local dates in the system
     * zone. For example, 23:00 to 07:00 the next morning is true, while 13:00 to 14:00 on one day
     * is false. Any non-SLEEP type returns false without comparing dates.
     */
    private static final boolean isSleepSession(AggregationCardInfo session) {
        return !session.healthPermissionType.equals(HealthDataType.SLEEP) ? false : !session.startDate.atZone(ZoneId.systemDefault()).toLocalDate().equals(session.endDate.atZone(ZoneId.systemDefault()).toLocalDate());
    }

    /**
     * Needs the AggregationCardView constructor. It sets the category icon as the icon's
     * background, the total text and its accessibility text on the title, and a date subtitle.
     * Then it sets the card's content description and rearranges title and subtitle according to
     * layoutMode.
     */
    public final void bindCard(int layoutMode, AggregationCardInfo session) {
        DataCategory category = DataCategory.forPermissionGroup(session.healthPermissionType);
        Context viewContext = (Context)context;
        Drawable drawable = category.getIcon(viewContext);
        ((ImageView)icon).setBackground(drawable);
        DataTypeTotalStrings3 details = session.dataTypeTotalStrings;
        String totalString = details.dataTypeTotalString;
        TextView title = (TextView)titleView;
        title.setText(totalString);
        title.setContentDescription(details.dataTypeTotalA11yString);
        // The cutoff is the start of the local day one year before now. If it is mid-afternoon,
        // the cutoff is midnight at the start of the same calendar day a year earlier.
        Instant oneYearAgo = Instant.now().atZone(ZoneId.systemDefault()).minusYears(1L).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant();
        Instant start = session.startDate;
        // Entries after the cutoff use the static formatLocalDate. Older ones use the
        // DataEntryFormatter held in clickCallbacks. In both cases, sleep spanning two dates fills
        // a two-argument string with start and end.
        if (start.isAfter(oneYearAgo)) {
            boolean sleepSession = isSleepSession(session);
            Object subtitle = subtitleView;
            if (sleepSession) {
                String text = viewContext.getString(2132018089, DataEntryFormatter.formatLocalDate(start), DataEntryFormatter.formatLocalDate(session.endDate));
                ((TextView)subtitle).setText(text);
            } else {
                String text = DataEntryFormatter.formatLocalDate(start);
                ((TextView)subtitle).setText(text);
            }
        } else {
            boolean sleepSession = isSleepSession(session);
            Object subtitle = subtitleView;
            if (sleepSession) {
                DataEntryFormatter formatter = (DataEntryFormatter)clickCallbacks;
                String text = viewContext.getString(2132018089, formatter.formatDateTime(start), formatter.formatDateTime(session.endDate));
                ((TextView)subtitle).setText(text);
            } else {
                String text = ((DataEntryFormatter)clickCallbacks).formatDateTime(start);
                ((TextView)subtitle).setText(text);
            }
        }

        AggregationCardView card = (AggregationCardView)cardView;
        // Joins the visible texts with " , ", for example "8 h , <start date>", so accessibility
        // reads both as one label.
        String description = title.getText() + " , " + ((TextView)subtitleView).getText();
        card.setContentDescription(description);
        ConstraintSet constraints = new ConstraintSet();
        ConstraintLayout constraintLayout = (ConstraintLayout)layout;
        // Cloning first keeps the existing constraints of every other child; only the connections
        // set below change.
        constraints.clone(constraintLayout);
        // Constraint sides use ConstraintSet values: 0 is the parent, 1 left, 2 right, 3 top, 4
        // bottom, 6 start and 7 end. Mode 1 stacks title over subtitle, each tied to the other's
        // facing edge.
        if (layoutMode == 1) {
            constraints.connect(2131362048, 6, 0, 6);
            constraints.connect(2131362048, 3, 0, 3);
            constraints.connect(2131362048, 4, 2131362046, 3);
            constraints.connect(2131362046, 6, 0, 6);
            constraints.connect(2131362046, 4, 0, 4);
            constraints.connect(2131362046, 3, 2131362048, 4);
        } else {
            // Any other mode puts title and subtitle side by side. They form a spread-inside
            // horizontal chain (style 1), and both are centered vertically.
            constraints.connect(2131362048, 6, 0, 6);
            constraints.connect(2131362048, 3, 0, 3);
            constraints.connect(2131362048, 4, 0, 4);
            constraints.connect(2131362048, 7, 2131362046, 6);
            constraints.connect(2131362046, 6, 2131362048, 7);
            constraints.connect(2131362046, 7, 0, 7);
            constraints.connect(2131362046, 3, 0, 3);
            constraints.connect(2131362046, 4, 0, 4);
            int[] chainIds = new int[]{2131362048, 2131362046};
            // A new float array is zero-filled, so both chain weights are set to 0.
            float[] weights = new float[2];
            constraints.setHorizontalWeight(chainIds[0], weights[0]);
            constraints.setHorizontalChainStyle(chainIds[0], 1);
            constraints.connect(chainIds[0], 1, 0, 1);
            constraints.connect(chainIds[1], 1, chainIds[0], 2);
            constraints.connect(chainIds[0], 2, chainIds[1], 1);
            constraints.setHorizontalWeight(chainIds[1], weights[1]);
            constraints.connect(chainIds[1], 2, 0, 2);
            constraints.centerVertically(2131362048);
            constraints.centerVertically(2131362046);
        }

        constraints.applyTo(constraintLayout);
        // After applyTo writes the per-child params, the layout's held constraint set is cleared.
        // The layout pass then measures with those params.
        constraintLayout.constraintSet = null;
        constraintLayout.requestLayout();
    }

    public final View.OnClickListener wrapClickListener(View.OnClickListener listener) {
        // getClass() is a null check: a null listener throws NullPointerException here rather than
        // at click time.
        listener.getClass();
        return new ClickDispatcher(this, listener, 3);
    }

    public final View.OnClickListener wrapLoggedClickListener(View.OnClickListener listener, String description) {
        Object logger = clickCallbacks;
        View.OnClickListener wrapped = wrapClickListener(listener);
        // Needs the Optional-based constructor, where clickCallbacks is the ClickListener2. The
        // description labels the traced click.
        return new TracingClickListener((ClickListener2)logger, "com/google/android/apps/healthdata/logging/visualelement/VisualElementLogger", "onClick", 113, description, wrapped);
    }

    /**
     * If the layout Optional holds a sink, the view and id go to it through kind 16 with event
     * mode 2; an empty Optional does nothing. Instances built by the card constructor hold a
     * ConstraintLayout here and throw ClassCastException.
     */
    public final void bindVisualElement(View view, int elementId) {
        view.getClass();
        ViewEventFunction function = new ViewEventFunction(view, elementId, 2);
        KindedConsumer consumer = new KindedConsumer(function, 16);
        ((Optional)layout).ifPresent(consumer);
    }

    /**
     * Same path as bindVisualElement but with event mode 0 and consumer kind 19.
     */
    public final void announceViewDelayed(View view, int elementId) {
        view.getClass();
        ViewEventFunction function = new ViewEventFunction(view, elementId, 0);
        KindedConsumer consumer = new KindedConsumer(function, 19);
        ((Optional)layout).ifPresent(consumer);
    }

    /**
     * Carries an index along with the id, through consumer kind 17 on the layout Optional.
     */
    public final void bindIndexedVisualElement(View view, int elementId, int index) {
        ViewLoggingFunction function = new ViewLoggingFunction(view, elementId, index);
        KindedConsumer consumer = new KindedConsumer(function, 17);
        ((Optional)layout).ifPresent(consumer);
    }

    public final void scheduleTimeout(int id, FutureResult result) {
        result.getClass();
        // cardView is read as a Duration, which the Optional-based constructor sets to 60 seconds.
        // The work is then offered to the titleView Optional.
        TimedRequestFunction function = new TimedRequestFunction(this, (Duration)cardView, id, result, 0);
        KindedConsumer consumer = new KindedConsumer(function, 20);
        ((Optional)titleView).ifPresent(consumer);
    }

    public final void cancelTimeout(int id) {
        // Uses only the id, so it reaches whatever scheduleTimeout registered under the same id.
        ChainedActionFunction function = new ChainedActionFunction(id);
        DispatchConsumer consumer = new DispatchConsumer(function, 1);
        ((Optional)titleView).ifPresent(consumer);
    }

    // Spelling some callers use: logs a tap on view, as wrapClickListener does before the listener runs.
    public final void logClick(View view) {
        hideView(view);
    }

    public final void hideView(View view) {
        view.getClass();
        // Acts on the icon Optional, not layout, with function mode 3 through dispatch kind 2.
        MultiFunction function = new MultiFunction(view, 3);
        DispatchConsumer consumer = new DispatchConsumer(function, 2);
        ((Optional)icon).ifPresent(consumer);
    }

    // Spellings some callers use for the visual-element logger methods above.
    public final void announceView(View view, int elementId) { bindVisualElement(view, elementId); }
    public final void bind(View view, int elementId) { bindVisualElement(view, elementId); }
    public final void bind(View view, int elementId, int index) { bindIndexedVisualElement(view, elementId, index); }
    /**
     * The boxed elementId is unboxed for the call, so passing null throws NullPointerException.
     */
    public final void announceViewRange(View view, Integer elementId, int index) { bindIndexedVisualElement(view, elementId, index); }
    public final void showView(View view) { unbindVisualElement(view); }
    public final void onViewAttached(View view) { unbindVisualElement(view); }
    public final void track(int id, FutureResult result) { scheduleTimeout(id, result); }
    public final void trackFuture(int id, FutureResult result) { scheduleTimeout(id, result); }
    public final void recordEvent(int id, FutureResult result) { scheduleTimeout(id, result); }
    public final void record(int id, FutureResult result) { scheduleTimeout(id, result); }
    public final void logEvent(int id, FutureResult result) { scheduleTimeout(id, result); }
    public final View.OnClickListener wrap(View.OnClickListener listener) { return wrapClickListener(listener); }
    public final View.OnClickListener wrap(View.OnClickListener listener, String description) { return wrapLoggedClickListener(listener, description); }

    public final void unbindVisualElement(View view) {
        view.getClass();
        // Mode 2 through consumer kind 15 on the layout Optional.
        MultiFunction function = new MultiFunction(view, 2);
        KindedConsumer consumer = new KindedConsumer(function, 15);
        ((Optional)layout).ifPresent(consumer);
    }

    /**
     * Locked on this binder, so it cannot interleave with enqueueWithCallback.
     */
    public final synchronized void enqueue(Request request, Target target) {
        ((RequestTracker)clickCallbacks).removeMapping(target, request);
    }

    public final synchronized void enqueueWithCallback(Request request, Target target, Options options) {
        // The options are stored for the target only when present and enabled; null or disabled
        // options skip straight to the same removal enqueue does.
        if(options != null && options.enabled) {
            ((Queue2)cardView).put(target, options);
        }

        ((RequestTracker)clickCallbacks).removeMapping(target, request);
    }

    /**
     * appContext and database are null-checked. cardView keeps the application context, not the
     * context passed in, so the stored object is app-wide.
     */
    public CardBinder(Context appContext, WorkConfiguration lookup, TaskExecutors scheduler, ForegroundController cache, WorkDatabase database, WorkSpec workSpec, List items) {
        appContext.getClass();
        database.getClass();
        icon = lookup;
        layout = scheduler;
        titleView = cache;
        context = database;
        clickCallbacks = workSpec;
        subtitleView = items;
        Context applicationContext = appContext.getApplicationContext();
        applicationContext.getClass();
        cardView = applicationContext;
        new EventTracker();
    }

    /**
     * Only logger is null-checked; the five Optionals are stored as given. The fixed 60-second
     * Duration is the one scheduleTimeout reads.
     */
    public CardBinder(Optional layoutSource, Optional iconSource, Optional subtitleSource, Optional titleSource, Optional contextSource, ClickListener2 logger) {
        logger.getClass();
        layout = layoutSource;
        icon = iconSource;
        subtitleView = subtitleSource;
        titleView = titleSource;
        context = contextSource;
        clickCallbacks = logger;
        Duration timeout = Duration.ofSeconds(60L);
        timeout.getClass();
        cardView = timeout;
    }

    /**
     * The title and subtitle ids looked up here are the ones bindCard re-anchors. The given logger
     * binder, which must be Optional-based, registers the whole card under id 210159.
     */
    public CardBinder(AggregationCardView card, CardBinder logger, DataEntryFormatter formatter) {
        context = card.getContext();
        cardView = card;
        clickCallbacks = formatter;
        icon = (ImageView)card.findViewById(2131362047);
        titleView = (TextView)card.findViewById(2131362048);
        subtitleView = (TextView)card.findViewById(2131362046);
        layout = (ConstraintLayout)card.findViewById(2131362717);
        logger.bindVisualElement(card, 210159);
    }

    public CardBinder(Context appContext, DataEntryDetailViewPeer detailPeer, RouteLaunchTask routeTask, ResultIntentTask resultTask, MigrationFeatureChecker migrationChecker, CategoryHolder categoryHolder, DeviceInfoStore deviceInfoStore) {
        clickCallbacks = appContext;
        subtitleView = detailPeer;
        icon = routeTask;
        cardView = resultTask;
        context = migrationChecker;
        titleView = categoryHolder;
        layout = deviceInfoStore;
    }

    public CardBinder(IconProvider iconProvider, TextProvider titleProvider, TextProvider subtitleProvider, Executor executor, DataFetcher fetcher, InactiveAppPresenterFactory presenterFactory, Provider valueHolder) {
        // clickCallbacks starts as an AtomicBoolean set to true. valueHolder is both handed to the
        // presenter factory and kept in cardView.
        clickCallbacks = new AtomicBoolean(true);
        icon = iconProvider;
        titleView = titleProvider;
        subtitleView = subtitleProvider;
        layout = executor;
        context = presenterFactory.createPresenter(executor, fetcher, valueHolder);
        cardView = valueHolder;
    }
}
