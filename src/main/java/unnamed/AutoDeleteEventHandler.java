/*
 * Routes UI events from several data-management screens through one class. The constructor pairs a
 * target peer object with an integer kind, and handle() switches on that kind, casting the
 * incoming event and the target to the types that branch expects. The branches cover the
 * auto-delete radio group, bulk and single-entry deletion, re-querying entries for a new date or
 * range, navigation, the dialogs of the deletion flow, returning an exercise route to a calling
 * activity, scheduling data export, and reordering source priority. The kind fixed at construction
 * must match both the target's class and the event type delivered, or the first cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.health.platform.client.exerciseroute.ExerciseRoute;

import com.google.android.apps.healthdata.autodelete.ui.impl.AutoDeleteFragment;
import com.google.android.apps.healthdata.data.ui.categories.CategoriesFragment;
import com.google.android.apps.healthdata.data.ui.routes.RequestRouteActivity;
import com.google.android.apps.healthdata.managedata.ManageDataFragment;

import java.time.Instant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class AutoDeleteEventHandler implements EventHandler {
	/**
	 * Peer object the branches act on; its concrete class depends on kind (for example
	 * AutoDeleteFragmentPeer for kinds 0 and 1, DeletionPeer for 11 to 14).
	 */
	final Object target;
    /**
     * Selects the branch in handle(): 0 to 19 have explicit cases, and any other value falls to
     * the priority-reorder default.
     */
    private final int kind;

    /**
     * Nothing checks that target suits kind; a mismatch surfaces only when handle() casts.
     */
    public AutoDeleteEventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts event and target per kind, performs the screen action, and returns HandlerResult.DONE
     * on every path that completes; case 8 and the default branch can throw instead.
     */
    @Override
    public final HandlerResult handle(Loggable event) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    // Kind 0 re-syncs the radio group with the peer's savedRange without treating
                    // the change as a user choice.
                    RangeRefreshEvent refreshEvent = (RangeRefreshEvent) event;
                    AutoDeleteFragmentPeer peer = (AutoDeleteFragmentPeer) this.target;
                    RadioGroup preferencesRadioGroup =
                            (RadioGroup) peer.fragment.getView().findViewById(R.id.radio_group);
                    // The listener is detached first so that check() below does not fire the
                    // checked-change handler, whose tracing message says it shows a confirmation
                    // dialog.
                    preferencesRadioGroup.setOnCheckedChangeListener(null);
                    // forNumber returns null for an unknown step, so an unrecognised stored value
                    // is shown as NEVER.
                    AutoDeleteRange currentRange = AutoDeleteRange.forNumber(peer.savedRange.step);
                    AutoDeleteFragmentPeer.checkRadioButton(
                            preferencesRadioGroup,
                            currentRange == null ? AutoDeleteRange.AUTO_DELETE_RANGE_NEVER : currentRange);
                    // A fresh listener is attached only after the button is checked, so later taps
                    // are handled again.
                    preferencesRadioGroup.setOnCheckedChangeListener(peer.createCheckedListener(peer.eventLogger));
                    return HandlerResult.DONE;
                }
            case 1:
                {
                    // Kind 1 applies a user's radio choice; an unknown step number is treated as
                    // NEVER.
                    AutoDeleteRange selectedRange =
                            AutoDeleteRange.forNumber(((RangeSelectedEvent) event).getState().step);
                    AutoDeleteRange range =
                            selectedRange == null ? AutoDeleteRange.AUTO_DELETE_RANGE_NEVER : selectedRange;
                    AutoDeleteFragmentPeer peer = (AutoDeleteFragmentPeer) this.target;
                    // updateRange first copies the old savedRange into previousRange, then stores
                    // and persists the new value, so previousRange below holds the range from
                    // before this selection.
                    peer.updateRange(range);
                    AutoDeleteRange previousRange = AutoDeleteRange.forNumber(peer.previousRange.step);
                    // The deletion-started dialog is shown unless the range before this choice was
                    // EIGHTEEN_MONTHS: going from NEVER to THREE_MONTHS shows it, and going from
                    // EIGHTEEN_MONTHS to THREE_MONTHS does not.
                    if ((previousRange == null ? AutoDeleteRange.AUTO_DELETE_RANGE_NEVER : previousRange)
                            != AutoDeleteRange.AUTO_DELETE_RANGE_EIGHTEEN_MONTHS) {
                        // The dialog receives the newly saved state as its argument.
                        AutoDeleteState state = peer.savedRange;
                        DeletionStartedDialogFragment newInstance = new DeletionStartedDialogFragment();
                        ComponentManager.initializeArguments(newInstance);
                        ComponentManager.setArgument(newInstance, state);
                        AutoDeleteFragment autoDeleteFragment = peer.fragment;
                        ViewTransformPeer.applyCompactLayout(
                                newInstance,
                                autoDeleteFragment.getFragmentManager(),
                                "FRAGMENT_TAG_DELETION_STARTED_DIALOG",
                                autoDeleteFragment.getContainerId());
                    }
                    // The immediate delete runs whether or not the dialog was shown; it uses the
                    // range just written by updateRange, turned into a time interval, and
                    // ImmediateDeleteCallback only logs its outcome.
                    Repository futures = peer.callbacks;
                    AutoDeleteRange savedRange = AutoDeleteRange.forNumber(peer.savedRange.step);
                    AutoDeleteRange rangeToApply =
                            savedRange == null ? AutoDeleteRange.AUTO_DELETE_RANGE_NEVER : savedRange;
                    futures.addCallback(
                            OnboardingLauncher.create(
                                    peer.deleteService.fetchAndLog(
                                            AutoDeleteRangeUtils.getTimeInterval(rangeToApply))),
                            peer.immediateDeleteCallback);
                    return HandlerResult.DONE;
                }
            case 2:
                {
                    // Kind 2 navigates from the fragment's current view to a fixed destination id;
                    // the event itself is not read.
                    GopMarker navigationEvent = (GopMarker) event;
                    Accumulator peer = (Accumulator) this.target;
                    View view = peer.fragment.getView();
                    peer.navigator.navigate(view, 2131361846);
                    return HandlerResult.DONE;
                }
            case 3:
                {
                    // Kind 3 deletes all stored data of the selected types, from the epoch up to
                    // the moment the event is handled.
                    DialogButtonEvent deleteEvent = (DialogButtonEvent) event;
                    List origins = new ArrayList<>();
                    // origins is handed to the collector, which is run over selectedTypes; the
                    // loop below reads the filled list back as HealthDataType values.
                    SwitchBiConsumer collector = new SwitchBiConsumer(origins, 6);
                    Accumulator peer = (Accumulator) this.target;
                    peer.selectedTypes.forEach(collector);
                    Instant start = Instant.EPOCH;
                    Instant end = Instant.now();
                    DeleteSelectionBuilder requestBuilder = new DeleteSelectionBuilder((byte[]) null);
                    requestBuilder.timeSpec = TimeInterval.ofInstants(start, end);
                    // Each selected type expands into its data types, and every one is added to
                    // the same request, so one delete call covers all of them.
                    for (HealthDataType origin : (List<HealthDataType>) origins) {
                        List dataTypes = PermissionGroupMapper.dataTypesOf(origin);
                        int count = ((EmptyList) dataTypes).size;
                        for (int i = 0; i < count; i++) {
                            requestBuilder.addDataType((DataTypeDefinition) dataTypes.get(i));
                        }
                    }
                    DataReader dataReader = peer.dataReader;
                    Repository futures = peer.callbacks;
                    // The delete future is registered with dataReader.watch before its result is
                    // routed to peer.deleteCallback.
                    FutureResult deleteFuture = dataReader.deleteClient.delete(requestBuilder.build());
                    dataReader.watch(deleteFuture);
                    futures.addCallback(OnboardingLauncher.create(deleteFuture), peer.deleteCallback);
                    return HandlerResult.DONE;
                }
            case 4:
                {
                    // Kind 4 re-queries entries when the chosen date or period differs from the
                    // current one.
                    DateNavigationEvent dateEvent = (DateNavigationEvent) event;
                    Instant date = dateEvent.getDate();
                    AppEntriesPeer peer = (AppEntriesPeer) this.target;
                    // Both date and period must match for the event to be ignored; the same date
                    // with a different period still triggers a query.
                    if (date.equals(peer.selectedDate) && dateEvent.getPeriod() == peer.selectedPeriod) {
                        return HandlerResult.DONE;
                    }
                    // The loading state is shown before the new query is subscribed.
                    peer.showState(1);
                    peer.selectedDate = dateEvent.getDate();
                    // selectedPeriod is assigned inside the argument, so startOf and endOf both
                    // see the new period together with the new date.
                    Instant periodStart =
                            PeriodNavigator.startOf(peer.selectedPeriod = dateEvent.getPeriod(), peer.selectedDate);
                    Instant periodEnd = PeriodNavigator.endOf(peer.selectedPeriod, peer.selectedDate);
                    peer.subscriptions.subscribe(
                            peer.entriesSource.query(peer.entryType, periodStart, periodEnd, peer.config.filter));
                    return HandlerResult.DONE;
                }
            case 5:
                {
                    // Kind 5 opens the export dialog in the categories fragment's child fragment
                    // manager; kind 18 opens the same dialog from the manage-data fragment's own
                    // manager.
                    NoOpModule exportEvent = (NoOpModule) event;
                    CategoriesFragment fragment = ((CategoriesPeer) this.target).fragment;
                    ViewTransformPeer.applyCompactLayout(
                            ExportDataDialogFragment.newInstance(),
                            fragment.getChildFragmentManager(),
                            "FRAGMENT_TAG_EXPORT_DATA",
                            fragment.getContainerId());
                    return HandlerResult.DONE;
                }
            case 6:
                {
                    // Kind 6 schedules ExportDataWorker with the names of the chosen categories;
                    // kind 19 repeats these steps for a ManageDataFragmentPeer target with its own
                    // log code.
                    ExportDataEventBase exportEvent = (ExportDataEventBase) event;
                    int flags = ImmutableList.INIT_FLAG;
                    ImmListBuilder categoryNames = new ImmListBuilder();
                    List categories = exportEvent.getCategories();
                    int size = categories.size();
                    // name() gives each category's enum constant name, and these strings are what
                    // the worker receives under "dataCategories".
                    for (int i = 0; i < size; i++) {
                        categoryNames.add(((HealthDataCategory) categories.get(i)).name());
                    }
                    Object target = this.target;
                    WorkRequestBuilder workBuilder = WorkRequest.builder(ExportDataWorker.class);
                    // The work is registered under the unique name "export_data_worker", so
                    // repeated exports share one unique-work slot.
                    workBuilder.setUniqueWork(new UniqueWork("export_data_worker", 1));
                    // If expedited quota is exhausted the request still runs, as ordinary
                    // non-expedited work.
                    workBuilder.setOutOfQuotaPolicy(QuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
                    LinkedHashMap inputValues = new LinkedHashMap<>();
                    WorkDataUtils.putStringArray("dataCategories",
                            (String[]) categoryNames.build().toArray(new String[0]), inputValues);
                    workBuilder.inputData = WorkDataUtils.toData(inputValues);
                    WorkRequest workSpec = workBuilder.build();
                    // Enqueue failures are only logged with this code; the handler returns DONE
                    // without waiting for the result.
                    ErrorReporter.logOnFailure(
                            26,
                            ((CategoriesPeer) target).workScheduler.enqueue(workSpec),
                            "Failed to enqueue ExportDataWorker");
                    return HandlerResult.DONE;
                }
            case 7:
                {
                    // Kind 7 is the explicit start and end version of kind 4: an identical start
                    // and end is ignored, and otherwise both bounds are stored and entries are
                    // re-read.
                    TimeRange2 rangeEvent = (TimeRange2) event;
                    Instant start = rangeEvent.getStart();
                    DataEntriesFragmentPeer peer = (DataEntriesFragmentPeer) this.target;
                    if (start.equals(peer.start) && rangeEvent.getEnd().equals(peer.end)) {
                        return HandlerResult.DONE;
                    }
                    peer.showState(1);
                    peer.start = rangeEvent.getStart();
                    peer.end = rangeEvent.getEnd();
                    Instant rangeStart = peer.start;
                    Instant rangeEnd = peer.end;
                    peer.subscriptions.subscribe(peer.dataReader.readEntries(peer.entryType, rangeStart, rangeEnd));
                    return HandlerResult.DONE;
                }
            case 8:
                {
                    // Kind 8 deletes a single entry, identified by its data type key and entry id.
                    DeletionRequestEvent deleteEvent = (DeletionRequestEvent) event;
                    DataTypeDefinition dataType = SampleChecks.fromName(deleteEvent.getDataTypeKey());
                    boolean isSeriesType = dataType instanceof SeriesDataType;
                    String entryId = deleteEvent.getEntryId();
                    DataEntriesFragmentPeer peer = (DataEntriesFragmentPeer) this.target;
                    DataReader dataReader = peer.dataReader;
                    FutureResult deleteFuture;
                    // The type tests run in this order, series then sample then interval, so a
                    // type matching more than one takes the first branch; each branch records a
                    // different event code with the future.
                    if (isSeriesType) {
                        SeriesDataType seriesType = (SeriesDataType) dataType;
                        EntryDeleter entryDeleter = dataReader.entryDeleter;
                        ValueHolder request = new ValueHolder();
                        request.put(seriesType, entryId);
                        deleteFuture = entryDeleter.delete(new DeleteEntriesRequest(request));
                        dataReader.watch(deleteFuture);
                        dataReader.eventRecorder.recordEvent(165958, deleteFuture);
                    } else if (dataType instanceof SampleDataType) {
                        SampleDataType sampleType = (SampleDataType) dataType;
                        EntryDeleter entryDeleter = dataReader.entryDeleter;
                        ValueHolder request = new ValueHolder();
                        request.put(sampleType, entryId);
                        deleteFuture = entryDeleter.delete(new DeleteEntriesRequest(request));
                        dataReader.watch(deleteFuture);
                        dataReader.eventRecorder.recordEvent(165956, deleteFuture);
                    } else {
                        // Types that fit none of the three classes throw
                        // UnsupportedOperationException before any delete is issued.
                        if (!(dataType instanceof IntervalDataType)) {
                            throw new UnsupportedOperationException("Not supported data type.");
                        }
                        IntervalDataType intervalType = (IntervalDataType) dataType;
                        EntryDeleter entryDeleter = dataReader.entryDeleter;
                        ValueHolder request = new ValueHolder();
                        request.put(intervalType, entryId);
                        deleteFuture = entryDeleter.delete(new DeleteEntriesRequest(request));
                        dataReader.watch(deleteFuture);
                        dataReader.eventRecorder.recordEvent(165959, deleteFuture);
                    }
                    // All three branches hand their future to the same peer.deleteCallback.
                    Repository futures = peer.callbacks;
                    DeleteCallback deleteCallback = peer.deleteCallback;
                    futures.addCallback(OnboardingLauncher.create(deleteFuture), deleteCallback);
                    return HandlerResult.DONE;
                }
            case 9:
                {
                    // Kind 9 opens the entries screen filtered to the chosen app, keeping the
                    // peer's app and category.
                    Object target = this.target;
                    AppFilterEvent selectedEvent = (AppFilterEvent) event;
                    DataTypesFragmentPeer peer = (DataTypesFragmentPeer) target;
                    Navigator navigator = peer.navigator;
                    AppFilter entry = selectedEvent.getAppInfo();
                    DataSyncManager app = peer.app;
                    HealthDataCategory category = peer.category;
                    navigator.navigateTo(new EntryNavigation(app, category, entry, 1));
                    return HandlerResult.DONE;
                }
            case 10:
                {
                    // Kind 10 opens the unfiltered entries screen for the same app and category.
                    AppFilterUnselectedEvent seeAllEvent = (AppFilterUnselectedEvent) event;
                    DataTypesFragmentPeer peer = (DataTypesFragmentPeer) this.target;
                    DataSyncManager app = peer.app;
                    HealthDataCategory category = peer.category;
                    peer.navigator.navigateTo(new EntriesNavigation(app, category, 0));
                    return HandlerResult.DONE;
                }
            case 11:
                {
                    // Kind 11 starts a new deletion flow from the event's scope and its flag that
                    // says whether a time range is needed.
                    EventBuilder requestEvent = (EventBuilder) event;
                    LogEvent scope = requestEvent.getScope();
                    boolean timeRangeNeeded = requestEvent.isTimeRangeNeeded();
                    DeletionParameters newFlow = new DeletionParameters(scope, timeRangeNeeded);
                    DeletionPeer peer = (DeletionPeer) this.target;
                    // The new flow replaces any earlier one before its state is read back.
                    peer.flow = newFlow;
                    DeletionParameters flow = peer.flow;
                    DeletionRequest state = (DeletionRequest) flow.data;
                    // If a time range is required the range dialog opens; otherwise range 5 ending
                    // now is applied and the confirmation dialog opens directly.
                    if (state.askForTimeRange) {
                        TimeRangeDialogFragment dialog = TimeRangeDialogFragment.newInstance(state);
                        DeletionFragment fragment = peer.fragment;
                        ViewTransformPeer.applyCompactLayout(
                                dialog,
                                fragment.getChildFragmentManager(),
                                "FRAGMENT_TAG_DELETION_TIME_RANGE_DIALOG",
                                fragment.getContainerId());
                    } else {
                        peer.flow = flow.withRange(5, Instant.now());
                        DeletionConfirmingDialogFragment dialog =
                                DeletionConfirmingDialogFragment.newInstance((DeletionRequest) peer.flow.data);
                        DeletionFragment fragment = peer.fragment;
                        ViewTransformPeer.applyCompactLayout(
                                dialog,
                                fragment.getChildFragmentManager(),
                                "FRAGMENT_TAG_DELETION_CONFIRMING_DIALOG",
                                fragment.getContainerId());
                    }
                    return HandlerResult.DONE;
                }
            case 12:
                {
                    Object target = this.target;
                    // Kind 12 applies the range picked in the time-range dialog, ending now, and
                    // then opens the confirmation dialog.
                    TimeRangeSelectedEvent rangeEvent = (TimeRangeSelectedEvent) event;
                    DeletionPeer peer = (DeletionPeer) target;
                    peer.flow = peer.flow.withRange(rangeEvent.getRange(), Instant.now());
                    Object state = peer.flow.data;
                    LogEvent scope = ((DeletionRequest) state).logEvent;
                    // allTime stays true only when the scope's detailsCase is 5 and the chosen
                    // range is 5; with detailsCase 5 and range 3 it becomes false, and a null
                    // scope is read as the default instance.
                    boolean allTime = true;
                    if ((scope == null ? LogEvent.DEFAULT_INSTANCE : scope).detailsCase != 5
                            || rangeEvent.getRange() != 5) {
                        allTime = false;
                    }
                    GeneratedMessageLite message = (GeneratedMessageLite) state;
                    // The state message is copied into a builder, made mutable if needed, and
                    // given the presence bit 0x40 and the allTime value before being rebuilt.
                    ProtoBuilder builder = (ProtoBuilder) message.a(5, null);
                    builder.mergeFrom(message);
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    DeletionRequest updated = (DeletionRequest) builder.instance;
                    updated.bitField0 |= 0x40;
                    updated.allTime = allTime;
                    DeletionRequest updatedState = (DeletionRequest) builder.build();
                    // The flow is rebuilt from the updated state alone, replacing the one set
                    // three steps earlier.
                    peer.flow = new DeletionParameters(updatedState);
                    DeletionConfirmingDialogFragment dialog =
                            DeletionConfirmingDialogFragment.newInstance((DeletionRequest) peer.flow.data);
                    DeletionFragment fragment = peer.fragment;
                    ViewTransformPeer.applyCompactLayout(
                            dialog,
                            fragment.getChildFragmentManager(),
                            "FRAGMENT_TAG_DELETION_CONFIRMING_DIALOG",
                            fragment.getContainerId());
                    return HandlerResult.DONE;
                }
            case 13:
                {
                    // Kind 13 reopens the time-range dialog for the current flow so the range can
                    // be changed.
                    ScreenEvent editEvent = (ScreenEvent) event;
                    DeletionPeer peer = (DeletionPeer) this.target;
                    TimeRangeDialogFragment dialog =
                            TimeRangeDialogFragment.newInstance((DeletionRequest) peer.flow.data);
                    DeletionFragment fragment = peer.fragment;
                    ViewTransformPeer.applyCompactLayout(
                            dialog,
                            fragment.getChildFragmentManager(),
                            "FRAGMENT_TAG_DELETION_TIME_RANGE_DIALOG",
                            fragment.getContainerId());
                    return HandlerResult.DONE;
                }
            case 14:
                {
                    // Kind 14 reopens the confirmation dialog for the current flow state.
                    ConfirmDeletionEvent confirmEvent = (ConfirmDeletionEvent) event;
                    DeletionPeer peer = (DeletionPeer) this.target;
                    DeletionConfirmingDialogFragment dialog =
                            DeletionConfirmingDialogFragment.newInstance((DeletionRequest) peer.flow.data);
                    DeletionFragment fragment = peer.fragment;
                    ViewTransformPeer.applyCompactLayout(
                            dialog,
                            fragment.getChildFragmentManager(),
                            "FRAGMENT_TAG_DELETION_CONFIRMING_DIALOG",
                            fragment.getContainerId());
                    return HandlerResult.DONE;
                }
            case 15:
                {
                    // Kind 15 shows the route info dialog in the activity's host fragment manager,
                    // inside the peer's container.
                    RouteInfoClickedEvent infoEvent = (RouteInfoClickedEvent) event;
                    RouteInfoDialogFragment dialog = new RouteInfoDialogFragment();
                    ComponentManager.initializeArguments(dialog);
                    RequestRoutePeer peer = (RequestRoutePeer) this.target;
                    ViewTransformPeer.applyCompactLayout(
                            dialog,
                            peer.activity.getHostFragmentManager(),
                            "ROUTE_INFO_DIALOG_FRAGMENT",
                            peer.containerId);
                    return HandlerResult.DONE;
                }
            case 16:
                {
                    RequestRouteEvent requestEvent = (RequestRouteEvent) event;
                    RequestRoutePeer peer = (RequestRoutePeer) this.target;
                    RequestRouteActivity activity = peer.activity;
                    // The package name comes from the intent that launched the activity.
                    String packageName = activity.getIntent().getStringExtra("android.intent.extra.PACKAGE_NAME");
                    // getClass() throws NullPointerException when the extra is absent, so a
                    // missing package name stops the handler before the dialog is built.
                    packageName.getClass();
                    ViewTransformPeer.applyCompactLayout(
                            RequestRouteDialogFragment.newInstance(packageName),
                            activity.getHostFragmentManager(),
                            "REQUEST_ROUTE_DIALOG_FRAGMENT",
                            peer.containerId);
                    return HandlerResult.DONE;
                }
            case 17:
                {
                    RouteResultEvent resultEvent = (RouteResultEvent) event;
                    // Kind 17 finishes the route request; the session id from the launching intent
                    // is echoed back in the result either way.
                    Intent intent = new Intent();
                    RequestRouteActivity activity = ((RequestRoutePeer) this.target).activity;
                    intent.putExtra("androidx.health.connect.extra.SESSION_ID",
                            activity.getIntent().getStringExtra("androidx.health.connect.extra.SESSION_ID"));
                    // A route is returned with RESULT_OK (-1) only when the result code is not 3
                    // and a session is present; any other outcome returns RESULT_CANCELED (0)
                    // without a route.
                    if (resultEvent.getResult() != 3 && resultEvent.getSession() != null) {
                        ExerciseSession session = resultEvent.getSession();
                        session.getClass();
                        // The session's route field value is converted and wrapped in an
                        // ExerciseRoute parcel for the caller.
                        ExerciseRouteData routeData =
                                Converters.toExerciseRouteData(session.getValue(SessionField.ROUTE.number));
                        intent.putExtra("android.health.connect.extra.EXERCISE_ROUTE", new ExerciseRoute(routeData));
                        activity.setResult(-1, intent);
                    } else {
                        activity.setResult(0, intent);
                    }
                    // The activity finishes on both paths, right after its result is set.
                    activity.finish();
                    return HandlerResult.DONE;
                }
            case 18:
                {
                    NoOpModule exportEvent = (NoOpModule) event;
                    ManageDataFragment fragment = ((ManageDataFragmentPeer) this.target).fragment;
                    ViewTransformPeer.applyCompactLayout(
                            ExportDataDialogFragment.newInstance(),
                            fragment.getFragmentManager(),
                            "FRAGMENT_TAG_EXPORT_DATA",
                            fragment.getContainerId());
                    return HandlerResult.DONE;
                }
            case 19:
                {
                    ExportDataEventBase exportEvent = (ExportDataEventBase) event;
                    int flags = ImmutableList.INIT_FLAG;
                    ImmListBuilder categoryNames = new ImmListBuilder();
                    List categories = exportEvent.getCategories();
                    int size = categories.size();
                    for (int i = 0; i < size; i++) {
                        categoryNames.add(((HealthDataCategory) categories.get(i)).name());
                    }
                    Object target = this.target;
                    WorkRequestBuilder workBuilder = WorkRequest.builder(ExportDataWorker.class);
                    workBuilder.setUniqueWork(new UniqueWork("export_data_worker", 1));
                    workBuilder.setOutOfQuotaPolicy(QuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
                    LinkedHashMap inputValues = new LinkedHashMap<>();
                    WorkDataUtils.putStringArray("dataCategories",
                            (String[]) categoryNames.build().toArray(new String[0]), inputValues);
                    workBuilder.inputData = WorkDataUtils.toData(inputValues);
                    WorkRequest workSpec = workBuilder.build();
                    ErrorReporter.logOnFailure(
                            114,
                            ((ManageDataFragmentPeer) target).workScheduler.enqueue(workSpec),
                            "Failed to enqueue ExportDataWorker");
                    return HandlerResult.DONE;
                }
            default:
                {
                    // The default branch saves a new source priority order for the category at the
                    // peer's selectedIndex.
                    ReorderEvent reorderEvent = (ReorderEvent) event;
                    Object target = this.target;
                    // The trace span covers only building and submitting the update; completion is
                    // reported to priorityCallback later.
                    ResourceHandle span = ((DataSourcesPeer) target).tracer
                            .beginSpan("Priority list reordered.",
                            "com/google/android/apps/healthdata/managedata/datasources/DataSourcesFragmentPeer",
                            "listReorderedEvent", 366);
                    try {
                        ((DataSourcesPeer) target).callbackRegistry.addCallback(
                                OnboardingLauncher.create(
                                        ((DataSourcesPeer) target).priorityWriter.updatePriority(
                                                (HealthDataCategory) DataSourcesPeer.categoriesByKey.get(
                                                        ((DataSourcesPeer) target).selectedIndex),
                                                reorderEvent.getOrderedSources())),
                                ((DataSourcesPeer) target).priorityCallback);
                    } catch (Throwable t) {
                        // On failure the span is still closed, and an error from close is attached
                        // as suppressed so the original throwable is the one rethrown.
                        try {
                            span.close();
                        } catch (Throwable closeError) {
                            t.addSuppressed(closeError);
                        }
                        throw t;
                    }
                    span.close();
                    return HandlerResult.DONE;
                }
        }
    }
}
