/*
 * Groups several unrelated helpers that share two untyped fields, owner and delegate, whose
 * meaning depends on which constructor built the instance; instance methods cast those fields to
 * the types that constructor stored, so a method works only on an instance built for it and
 * otherwise fails with ClassCastException. The static helpers run one prepared SQL statement per
 * call, binding a single text argument, stepping, and closing the statement in a finally block.
 * The fragment dispatch methods forward each event up to the parent fragment's manager before
 * walking locally registered callbacks. Other groups read and update a store through futures on a
 * held executor, restore and save registry state through a controller, and cache hex digests
 * behind pooled digest holders and reusable lock entries.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.datatypes.AppFilterView;

import java.time.Instant;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.function.Function;

public final class Holder implements FragmentLifecycleDispatcher
{
    /**
     * Holds a different object depending on the constructor, for example an EditText, a
     * FragmentTransactionState, an executor, a Set, a SparseIntArray or a float array of gradient
     * positions.
     */
    public final Object owner;
    /**
     * Second object paired with owner; its type is likewise fixed by the constructor, such as an
     * int color array, a CopyOnWriteArrayList of callbacks, a BoundedCache or a Dispatcher.
     */
    public final Object delegate;

    /**
     * True for null too, since instanceof is false for null; wrapKeyListener relies on this before
     * its own null check.
     */
    public static final boolean isNotNumberKeyListener(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener);
    }

    /**
     * Returns null for null, returns number listeners and already wrapped listeners unchanged, and
     * wraps anything else once. Calling it again on its own result returns that same object, so
     * repeated calls never nest wrappers.
     */
    public static final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (isNotNumberKeyListener(keyListener) && !(keyListener instanceof WrappedKeyListener)) {
            if (keyListener == null) {
                return null;
            }
            if (!(keyListener instanceof NumberKeyListener)) {
                return new WrappedKeyListener(keyListener);
            }
        }
        return keyListener;
    }

    /**
     * On equal instants isAfter is false, so b is returned; both arguments must be non-null.
     */
    public static final Instant maxInstant(Instant a, Instant b) {
        return a.isAfter(b) ? a : b;
    }

    /**
     * As with maxInstant, equal instants return b.
     */
    public static final Instant minInstant(Instant a, Instant b) {
        return a.isBefore(b) ? a : b;
    }

    /**
     * Binds the argument to the first placeholder (index 1) and collects column 0 of every row; a
     * query with no rows yields an empty list.
     */
    public static List queryStrings(String sql, String argument, SqlConnection connection) {
        SqlStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, argument);
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                arrayList.add(statement.getText(0));
            }
            return arrayList;

        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            statement.close();
        }
    }

    /**
     * Steps once, so only the first step of the statement runs; any rows it could return are
     * ignored.
     */
    public static VoidResult executeWithArgument(String sql, String argument, SqlConnection connection) {
        SqlStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, argument);
            statement.step();
            return VoidResult.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns how many rows the statement changed, read from the connection after the single step.
     */
    public static int executeAndCountChanges(String sql, String argument, SqlConnection connection) {
        SqlStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, argument);
            statement.step();
            // The count is taken while the statement is still open, before the finally block
            // closes it.
            return CursorUtils.getChangedRowCount(connection);
        } finally {
            statement.close();
        }
    }

    /**
     * Maps each row of the query into a WorkSpec, with its constraints built from the required_*
     * and trigger_* columns.
     */
    public static List queryWorkSpecs(String sql, SqlConnection connection) {
        SqlStatement statement = connection.prepare(sql);
        try {
            // All column indices are resolved once before the loop; a missing column throws here,
            // before any row is read.
            int idColumn = CursorUtils.getColumnIndexOrThrow(statement, "id");
            int stateColumn = CursorUtils.getColumnIndexOrThrow(statement, "state");
            int workerClassNameColumn = CursorUtils.getColumnIndexOrThrow(statement, "worker_class_name");
            int inputMergerClassNameColumn = CursorUtils.getColumnIndexOrThrow(statement, "input_merger_class_name");
            int inputColumn = CursorUtils.getColumnIndexOrThrow(statement, "input");
            int outputColumn = CursorUtils.getColumnIndexOrThrow(statement, "output");
            int initialDelayColumn = CursorUtils.getColumnIndexOrThrow(statement, "initial_delay");
            int intervalDurationColumn = CursorUtils.getColumnIndexOrThrow(statement, "interval_duration");
            int flexDurationColumn = CursorUtils.getColumnIndexOrThrow(statement, "flex_duration");
            int runAttemptCountColumn = CursorUtils.getColumnIndexOrThrow(statement, "run_attempt_count");
            int backoffPolicyColumn = CursorUtils.getColumnIndexOrThrow(statement, "backoff_policy");
            int backoffDelayDurationColumn = CursorUtils.getColumnIndexOrThrow(statement, "backoff_delay_duration");
            int lastEnqueueTimeColumn = CursorUtils.getColumnIndexOrThrow(statement, "last_enqueue_time");
            int minimumRetentionDurationColumn = CursorUtils.getColumnIndexOrThrow(statement, "minimum_retention_duration");
            int scheduleRequestedAtColumn = CursorUtils.getColumnIndexOrThrow(statement, "schedule_requested_at");
            int runInForegroundColumn = CursorUtils.getColumnIndexOrThrow(statement, "run_in_foreground");
            int outOfQuotaPolicyColumn = CursorUtils.getColumnIndexOrThrow(statement, "out_of_quota_policy");
            int periodCountColumn = CursorUtils.getColumnIndexOrThrow(statement, "period_count");
            int generationColumn = CursorUtils.getColumnIndexOrThrow(statement, "generation");
            int nextScheduleTimeOverrideColumn = CursorUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override");
            int nextScheduleTimeOverrideGenerationColumn = CursorUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
            int stopReasonColumn = CursorUtils.getColumnIndexOrThrow(statement, "stop_reason");
            int traceTagColumn = CursorUtils.getColumnIndexOrThrow(statement, "trace_tag");
            int backoffOnSystemInterruptionsColumn = CursorUtils.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
            int requiredNetworkTypeColumn = CursorUtils.getColumnIndexOrThrow(statement, "required_network_type");
            int requiredNetworkRequestColumn = CursorUtils.getColumnIndexOrThrow(statement, "required_network_request");
            int requiresChargingColumn = CursorUtils.getColumnIndexOrThrow(statement, "requires_charging");
            int requiresDeviceIdleColumn = CursorUtils.getColumnIndexOrThrow(statement, "requires_device_idle");
            int requiresBatteryNotLowColumn = CursorUtils.getColumnIndexOrThrow(statement, "requires_battery_not_low");
            int requiresStorageNotLowColumn = CursorUtils.getColumnIndexOrThrow(statement, "requires_storage_not_low");
            int triggerContentUpdateDelayColumn = CursorUtils.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
            int triggerMaxContentDelayColumn = CursorUtils.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
            int contentUriTriggersColumn = CursorUtils.getColumnIndexOrThrow(statement, "content_uri_triggers");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                String id = statement.getText(idColumn);
                WorkInfoState state = WorkColumnConverters.toState((int) statement.getLong(stateColumn));
                String workerClassName = statement.getText(workerClassNameColumn);
                String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                byte[] inputBytes = statement.getBlob(inputColumn);
                WorkData workData = WorkData.EMPTY;
                WorkData input = DataSerializer.fromBytes(inputBytes);
                WorkData output = DataSerializer.fromBytes(statement.getBlob(outputColumn));
                long initialDelay = statement.getLong(initialDelayColumn);
                long intervalDuration = statement.getLong(intervalDurationColumn);
                long flexDuration = statement.getLong(flexDurationColumn);
                int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                BackoffPolicy backoffPolicy = WorkColumnConverters.toBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                // Integer flags count as true for any non-zero value, so 1 and 2 both read as true
                // and 0 as false.
                boolean runInForeground = ((int) statement.getLong(runInForegroundColumn)) != 0;
                OutOfQuotaPolicy outOfQuotaPolicy = WorkColumnConverters.toOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                int periodCount = (int) statement.getLong(periodCountColumn);
                int generation = (int) statement.getLong(generationColumn);
                long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                int stopReason = (int) statement.getLong(stopReasonColumn);
                // trace_tag may be NULL and then stays null instead of being read as text.
                boolean traceTagIsNull = statement.isNull(traceTagColumn);
                String traceTag = traceTagIsNull ? null : statement.getText(traceTagColumn);
                // The nullable flag has three outcomes: NULL gives null, 0 gives FALSE, and any
                // other value such as 1 gives TRUE.
                Integer backoffOnInterruptionsValue = statement.isNull(backoffOnSystemInterruptionsColumn) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsColumn));
                Boolean backoffOnSystemInterruptions = backoffOnInterruptionsValue != null ? Boolean.valueOf(backoffOnInterruptionsValue.intValue() != 0) : null;
                int requiredNetworkType = WorkColumnConverters.toNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                NetworkRequestData requiredNetworkRequest = WorkColumnConverters.toNetworkRequest(statement.getBlob(requiredNetworkRequestColumn));
                boolean requiresCharging = ((int) statement.getLong(requiresChargingColumn)) != 0;
                boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleColumn)) != 0;
                boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0;
                boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowColumn)) != 0;
                long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);

                // Argument order must match the WorkSpec and Constraints constructors exactly,
                // since many neighbouring arguments share types such as long and boolean and a
                // swap would compile silently.
                arrayList.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, WorkColumnConverters.toContentUriTriggers(statement.getBlob(contentUriTriggersColumn))), runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * Requires owner to be the EditText and delegate an EditTextState, as set by the EditText
     * constructor.
     */
    public final void applyStyledAttributes(AttributeSet attributeSet, int defStyle) {
        EditText editText = (EditText) this.owner;
        boolean enabled;

        // The styled attributes are resolved from the XML set, the given default style attribute
        // and no default style resource.
        android.content.res.TypedArray attributes = editText.getContext().obtainStyledAttributes(attributeSet, AttrArrays.EDIT_TEXT, defStyle, 0);
        try {
            // When the attribute is absent the setting defaults to enabled.
            if (attributes.hasValue(14)) {
                enabled = attributes.getBoolean(14, true);
            } else {
                enabled = true;
            }
        } finally {
            // The TypedArray is recycled in finally so it is returned even if reading throws.
            attributes.recycle();
        }
        EditTextSettings settings = (EditTextSettings) ((EditTextState) this.delegate).owner;

        // The settings object is touched only when the value actually changes.
        if (settings.enabled != enabled) {
            settings.enabled = enabled;

            if (enabled) {
                TextProcessors.get();
                throw null;
            }
        }
    }

    /**
     * Returns null for null and leaves an already wrapped connection as is, so wrapping is applied
     * at most once.
     */
    public final InputConnection wrapInputConnection(InputConnection inputConnection) {
        if (inputConnection == null) {
            return null;
        }
        // The wrapper is given the TextView held by the EditTextState in delegate.
        return inputConnection instanceof WrappedInputConnection ? inputConnection : new WrappedInputConnection((TextView) ((EditTextState) this.delegate).delegate, inputConnection);
    }

    /**
     * Reports a fragment's creation with its saved state; owner is the FragmentTransactionState
     * and delegate the list of registered callbacks.
     */
    public final void dispatchCreatedWithState(FragmentNode fragment, Bundle bundle, boolean fromParent) {
        FragmentNode parentFragment = ((FragmentTransactionState) this.owner).parent;

        // A nested manager passes the event to its parent manager first, with fromParent set to
        // true, so callbacks registered higher up see child fragments' events before local ones.
        if (parentFragment != null) {
            parentFragment.getManager().callbacks.dispatchCreatedWithState(fragment, bundle, true);
        }

        // Iterating a CopyOnWriteArrayList walks a snapshot, so callbacks added or removed during
        // dispatch do not disturb this pass.
        Iterator iterator = ((CopyOnWriteArrayList) this.delegate).iterator();

        if (iterator.hasNext()) {
            iterator.next();
            if (fromParent) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Same parent-first forwarding as the other dispatch methods, here for attachment.
     */
    public final void dispatchAttached(FragmentNode fragment, boolean fromParent) {
        Context context = ((FragmentTransactionState) this.owner).host.context;
        FragmentNode parentFragment = ((FragmentTransactionState) this.owner).parent;

        // A top-level manager has no parent fragment and skips forwarding.
        if (parentFragment != null) {
            parentFragment.getManager().callbacks.dispatchAttached(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.delegate).iterator();

        if (iterator.hasNext()) {
            iterator.next();
            if (fromParent) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Forwards the started-with-state event to the parent with the same bundle before local
     * callbacks.
     */
    public final void dispatchStartedWithState(FragmentNode fragment, Bundle bundle, boolean fromParent) {
        FragmentNode parentFragment = ((FragmentTransactionState) this.owner).parent;

        if (parentFragment != null) {
            parentFragment.getManager().callbacks.dispatchStartedWithState(fragment, bundle, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.delegate).iterator();

        if (iterator.hasNext()) {
            iterator.next();
            if (fromParent) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Parent-first dispatch of the started event without a bundle.
     */
    public final void dispatchStarted(FragmentNode fragment, boolean fromParent) {
        FragmentNode parentFragment = ((FragmentTransactionState) this.owner).parent;

        if (parentFragment != null) {
            parentFragment.getManager().callbacks.dispatchStarted(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.delegate).iterator();

        if (iterator.hasNext()) {
            iterator.next();
            if (fromParent) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Parent-first dispatch of the resumed event.
     */
    public final void dispatchResumed(FragmentNode fragment, boolean fromParent) {
        FragmentNode parentFragment = ((FragmentTransactionState) this.owner).parent;

        if (parentFragment != null) {
            parentFragment.getManager().callbacks.dispatchResumed(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.delegate).iterator();

        if (iterator.hasNext()) {
            iterator.next();
            if (fromParent) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Parent-first dispatch of the paused event.
     */
    public final void dispatchPaused(FragmentNode fragment, boolean fromParent) {
        FragmentNode parentFragment = ((FragmentTransactionState) this.owner).parent;

        if (parentFragment != null) {
            parentFragment.getManager().callbacks.dispatchPaused(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.delegate).iterator();

        if (iterator.hasNext()) {
            iterator.next();
            if (fromParent) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Parent-first dispatch of the stopped event; owner supplies both the host and the parent
     * fragment.
     */
    public final void dispatchStopped(FragmentNode fragment, boolean fromParent) {
        Context context = ((FragmentTransactionState) this.owner).host.context;
        FragmentNode parentFragment = ((FragmentTransactionState) this.owner).parent;

        if (parentFragment != null) {
            parentFragment.getManager().callbacks.dispatchStopped(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.delegate).iterator();

        if (iterator.hasNext()) {
            iterator.next();
            if (fromParent) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Forwards the save-state event with the same bundle, so ancestor callbacks see the bundle the
     * child is writing into.
     */
    public final void dispatchSaveState(FragmentNode fragment, Bundle bundle, boolean fromParent) {
        FragmentNode parentFragment = ((FragmentTransactionState) this.owner).parent;

        if (parentFragment != null) {
            parentFragment.getManager().callbacks.dispatchSaveState(fragment, bundle, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.delegate).iterator();

        if (iterator.hasNext()) {
            iterator.next();
            if (fromParent) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Parent-first dispatch of the view-destroyed event.
     */
    public final void dispatchViewDestroyed(FragmentNode fragment, boolean fromParent) {
        FragmentNode parentFragment = ((FragmentTransactionState) this.owner).parent;

        if (parentFragment != null) {
            parentFragment.getManager().callbacks.dispatchViewDestroyed(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.delegate).iterator();

        if (iterator.hasNext()) {
            iterator.next();
            if (fromParent) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Parent-first dispatch of the destroyed event that carries a bundle.
     */
    public final void dispatchDestroyedWithState(FragmentNode fragment, Bundle bundle, boolean fromParent) {
        FragmentNode parentFragment = ((FragmentTransactionState) this.owner).parent;

        if (parentFragment != null) {
            parentFragment.getManager().callbacks.dispatchDestroyedWithState(fragment, bundle, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.delegate).iterator();

        if (iterator.hasNext()) {
            iterator.next();
            if (fromParent) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Parent-first dispatch of the destroyed event.
     */
    public final void dispatchDestroyed(FragmentNode fragment, boolean fromParent) {
        FragmentNode parentFragment = ((FragmentTransactionState) this.owner).parent;

        if (parentFragment != null) {
            parentFragment.getManager().callbacks.dispatchDestroyed(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.delegate).iterator();

        if (iterator.hasNext()) {
            iterator.next();
            if (fromParent) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Parent-first dispatch of the detached event.
     */
    public final void dispatchDetached(FragmentNode fragment, boolean fromParent) {
        FragmentNode parentFragment = ((FragmentTransactionState) this.owner).parent;

        if (parentFragment != null) {
            parentFragment.getManager().callbacks.dispatchDetached(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.delegate).iterator();

        if (iterator.hasNext()) {
            iterator.next();
            if (fromParent) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Passes the created view and its bundle unchanged up to the parent's callbacks.
     */
    public final void dispatchViewCreated(FragmentNode fragment, View view, Bundle bundle, boolean fromParent) {
        FragmentNode parentFragment = ((FragmentTransactionState) this.owner).parent;

        if (parentFragment != null) {
            parentFragment.getManager().callbacks.dispatchViewCreated(fragment, view, bundle, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.delegate).iterator();

        if (iterator.hasNext()) {
            iterator.next();
            if (fromParent) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Parent-first dispatch of the pre-attach event.
     */
    public final void dispatchPreAttached(FragmentNode fragment, boolean fromParent) {
        FragmentNode parentFragment = ((FragmentTransactionState) this.owner).parent;

        if (parentFragment != null) {
            parentFragment.getManager().callbacks.dispatchPreAttached(fragment, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.delegate).iterator();

        if (iterator.hasNext()) {
            iterator.next();
            if (fromParent) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Status 0 schedules a runnable that carries the message payload; any other status schedules
     * one that carries the status instead, both on the executor in delegate.
     */
    public final void postEvent(EventMessage eventMessage) {
        int status = eventMessage.status;
        if (status == 0) {
            ((Executor) this.delegate).execute(new MultiTaskRunnable(this.owner, eventMessage.payload, 10, (char[]) null));
        } else {
            ((Executor) this.delegate).execute(new EventDispatchRunnable((ClientHolder) this.owner, status, 0));
        }
    }

    /**
     * Same as enqueueWithCallback with no extras.
     */
    public final void enqueue(ClientHolder clientHolder) {
        enqueueWithCallback(clientHolder, null);
    }

    /**
     * The submitted task receives this holder, the client and the extras, and runs through the
     * SerialQueue in delegate.
     */
    public final void enqueueWithCallback(ClientHolder clientHolder, ExtraData extras) {
        ((SerialQueue) this.delegate).submit(new DispatchRunnable((Object) this, (Object) clientHolder, (Object) extras, 6, (byte[]) null));
    }

    /**
     * Here owner must be the ExecutionContext and delegate the SerialQueue, the pairing made by
     * the two-argument ExecutionContext constructor.
     */
    public final void enqueueWithDelay(ClientHolder clientHolder, int delay) {
        SerialQueue serialQueue = (SerialQueue) this.delegate;
        ExecutionContext executionContext = (ExecutionContext) this.owner;
        serialQueue.submit(new ListenerTask(executionContext, clientHolder, false, delay));
    }

    /** Binds an app filter's chip: its label, and its icon loaded by package name. */
    public final void bindItem(AppFilter appFilter, boolean checked) {
        // Converts the filter into an AppItem built from its name and package name, then binds
        // that.
        bindItem(new AppItem(appFilter.name, appFilter.packageName), checked);
    }

    /**
     * Requires owner to be the AppFilterView chip and delegate the ImageLoader.
     */
    public final void bindItem(AppItem appItem, boolean checked) {
        ((AppFilterView) this.owner).setText(appItem.name);
        int[] ids = ViewIds.ids;
        ((AppFilterView) this.owner).setId(View.generateViewId());
        ImageLoader imageLoader = (ImageLoader) this.delegate;
        // The icon arrives asynchronously; the callback keeps a reference to this holder to reach
        // the chip later.
        imageLoader.load(appItem.icon).setCallback(new ChipIconCallback(this));
        ((AppFilterView) this.owner).setChecked(checked);
    }

    /**
     * Reads the store through the Dispatcher in owner and maps the read result with a selector on
     * the executor in delegate.
     */
    public final FluentFuture getTransformedResult() {
        return FluentFuture.from(((Dispatcher) this.owner).read()).transform(new SelectorFunction(14), (Executor) this.delegate);
    }

    /**
     * Same read as getTransformedResult but with a different selector; getAndTransform and
     * chainAfter build on this future.
     */
    public final FluentFuture getResultFuture() {
        return FluentFuture.from(((Dispatcher) this.owner).read()).transform(new SelectorFunction(15), (Executor) this.delegate);
    }

    /**
     * Builds an updater from the id and amount and applies it as a store update; the returned
     * future carries no value.
     */
    public final FluentFuture enqueueWithId(String workId, long delayMillis) {
        return applyFunction(
                new ProtoCounterUpdater(workId, delayMillis, 0)
        );
    }

    // Spelling some callers use: adds count to the progress stored under key.
    public final FluentFuture saveProgress(String key, long count) {
        return enqueueWithId(key, count);
    }

    /**
     * Applies a further selector to the result of getResultFuture, so two transforms run in
     * sequence on the executor.
     */
    public final FluentFuture getAndTransform() {
        return getResultFuture().transform(new SelectorFunction(13), (Executor) this.delegate);
    }

    // Spelling some callers use.
    public final FluentFuture fetch() { return getAndTransform(); }

    /**
     * Starts an asynchronous step after the read completes; the step gets this holder, the id and
     * the earlier future.
     */
    public final FluentFuture chainAfter(String workId, FluentFuture previousListener) {
        return getResultFuture().transformAsync(new MigrationTask(this, workId, previousListener, 8), (Executor) this.delegate);
    }

    /**
     * The update function is wrapped as a migration step and applied through the store on the
     * executor held in delegate.
     */
    // Spelling some callers use.
    public final FluentFuture write(Function function) { return applyFunction(function); }
    /**
     * Alias of applyFunction.
     */
    public final FluentFuture update(Function function) { return applyFunction(function); }

    /**
     * The wrapped function runs inside the Dispatcher's update on the executor from delegate.
     */
    public final FluentFuture applyFunction(Function function) {
        MigrationStepFunction migrationStepFunction = new MigrationStepFunction(function, 9);

        // The stored value is dropped to null on an inline executor, so callers only learn whether
        // the update completed or failed.
        return FluentFuture.from(((Dispatcher) this.owner).update(migrationStepFunction, (Executor) this.delegate)).transform(stored -> null, InlineExecutor.INSTANCE);
    }

    /**
     * A null or empty UID fails the argument check before anything is stored, leaving the builder
     * in owner unchanged.
     */
    public final void setUid(DataType dataType, String dataTypeUid) {
        Checks.checkArgument(!Checks.isNullOrEmpty(dataTypeUid), "UID cannot be null or empty");
        ((KeyedResultsBuilder) this.owner).put(dataType, dataTypeUid);
    }

    /**
     * Same rule as the DataType overload for a data type definition.
     */
    public final void setUid(DataTypeDefinition dataType, String dataTypeUid) {
        Checks.checkArgument(!Checks.isNullOrEmpty(dataTypeUid), "UID cannot be null or empty");
        ((KeyedResultsBuilder) this.owner).put(dataType, dataTypeUid);
    }

    /**
     * Copies one row of ContentValues into a new HashMap and appends it to the list in delegate.
     */
    public final void addRow(ContentValues contentValues) {
        Set entrySet = contentValues.valueSet();

        // The map is sized to the entry count; an empty row still adds an empty map to the list.
        HashMap hashMap = new HashMap(entrySet.size());

        for (Object entry : entrySet) {
            Map.Entry entry2 = (Map.Entry) entry;
            Object key = entry2.getKey();

            // ContentValues keys are Strings, so the cast holds; values keep their original
            // references.
            String str = (String) key;
            Object value = entry2.getValue();

            hashMap.put(str, value);
        }

        ((ArrayList) this.delegate).add(hashMap);
    }

    /**
     * Adds to the Set in owner, so an item equal to one already present is not added twice.
     */
    public final void addItem(DataItem dataItem) {
        ((Set) this.owner).add(dataItem);
    }

    /**
     * In this pairing delegate is the Dispatcher and owner the Executor, the reverse of the other
     * future methods, matching the constructor that takes a Dispatcher and an Executor.
     */
    public final FutureResult getAsyncResult() {
        return Futures.transformAsync(((Dispatcher) this.delegate).read(), new SwitchingFutureFunction(1), (Executor) this.owner);
    }

    /**
     * Returns the hex form of the key's digest, using the BoundedCache in delegate and a pool of
     * digest holders in owner.
     */
    public final String computeHexDigest(CacheKey key) {
        String safeKey;

        // The cache is read under its own monitor, so concurrent callers never access it
        // unsynchronized.
        synchronized (this.delegate) {
            safeKey = (String) ((BoundedCache) this.delegate).get(key);
        }

        // On a miss a pooled digest holder is borrowed, and the finally block returns it to the
        // pool even if digesting throws.
        if (safeKey == null) {
            DigestHolder digestHolder = (DigestHolder) ((ObjectPool) this.owner).acquire();
            Checks.checkNotNull(digestHolder);

            try {
                MessageDigest messageDigest = digestHolder.messageDigest;
                // The key feeds its own bytes into the digest, and digest() then completes the
                // hash.
                key.updateDigest(messageDigest);
                byte[] digest = messageDigest.digest();
                char[] buffer = HexUtils.BUFFER;
                // Hex-encodes the digest into the shared buffer, two chars per byte
                synchronized (buffer) {
                    // Byte i fills characters 2i and 2i+1, the high nibble first; for example a
                    // byte of 0x3C at index 1 writes HEX_CHARS[3] and HEX_CHARS[12] into positions
                    // 2 and 3.
                    for (int i = 0; i < digest.length; i++) {
                        byte b = digest[i];
                        int i2 = i + i;
                        char[] hexChars = HexUtils.HEX_CHARS;
                        buffer[i2] = hexChars[(b & 0xff) >>> 4];
                        buffer[i2 + 1] = hexChars[b & 15];
                    }
                    // The string is built while the buffer is still locked, so another thread
                    // cannot overwrite it mid-copy.
                    safeKey = new String(buffer);
                }
            } finally {
                ((ObjectPool) this.owner).release(digestHolder);
            }
        }

        // The result is stored on both a hit and a miss, under the cache monitor.
        synchronized (this.delegate) {
            BoundedCache cache = (BoundedCache) this.delegate;
            cache.put(key, safeKey);
        }

        return safeKey;
    }

    /**
     * Drops one thread's interest in the lock entry for safeKey and unlocks that entry's lock.
     */
    public final void releaseLock(String safeKey) {
        LockEntry lockEntry;
        synchronized (this) {
            Map map = (Map) this.delegate;
            lockEntry = (LockEntry) map.get(safeKey);
            // Releasing a key that has no entry fails this null check.
            Checks.checkNotNull(lockEntry);

            // A count that is already zero or below means more releases than acquires, and is
            // rejected before anything changes.
            if (lockEntry.interestedThreads <= 0) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lockEntry.interestedThreads);
            }

            int i = lockEntry.interestedThreads;
            lockEntry.interestedThreads = i - 1;

            // When the last interested thread leaves, the entry is removed so the map only holds
            // keys in use.
            if (lockEntry.interestedThreads == 0) {
                LockEntry lockEntry2 = (LockEntry) map.remove(safeKey);

                // The removed entry must be the same one that was decremented; anything else means
                // the map was changed outside this lock.
                if (!lockEntry2.equals(lockEntry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockEntry.toString() + ", but actually removed: " + lockEntry2 + ", safeKey: " + safeKey);
                }

                // Keeps at most 10 released entries around for reuse
                synchronized (((ClientHolder) this.owner).queue) {
                    // Entries are offered back to the queue only while it holds fewer than 10, so
                    // at most 10 are kept.
                    if (((Queue) ((ClientHolder) this.owner).queue).size() < 10) {
                        ((Queue) ((ClientHolder) this.owner).queue).offer(lockEntry2);
                    }
                }
            }
        }

        ((Lock) lockEntry.lock).unlock();
    }

    /**
     * Requires owner to be a SavedStateController; attaches it to its owner.
     */
    public final void initialize() {
        ((SavedStateController) this.owner).attach();
    }

    /**
     * Loads the registry's restored state from the saved bundle; it may run once and only before
     * the owner reaches STARTED.
     */
    public final void performRestore(Bundle bundle) {
        SavedStateController savedStateController = (SavedStateController) this.owner;
        // Attaches first if needed, so restore also works when initialize was not called.
        if (!savedStateController.attached) {
            savedStateController.attach();
        }

        StateOwner stateOwner = savedStateController.owner;
        LifecycleState lifecycleState = stateOwner.getLifecycle().getCurrentState();

        // Restoring at STARTED or later throws, because state must be in place before the owner is
        // started.
        if (lifecycleState.isAtLeast(LifecycleState.STARTED)) {
            LifecycleState currentState = stateOwner.getLifecycle().getCurrentState();
            throw new IllegalStateException("performRestore cannot be called when owner is ".concat(String.valueOf(currentState)));
        }

        // A second restore throws, even when the first one received a null bundle.
        if (savedStateController.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }

        Bundle bundle2 = null;

        // A null bundle, or one without the registry key, leaves restoredState null.
        if (bundle != null) {
            if (BundleUtils.containsKey(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                bundle2 = BundleUtils.getBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key");
            }
        }

        savedStateController.restoredState = bundle2;
        // Marked restored only after restoredState is set, so an exception above leaves the
        // controller unrestored.
        savedStateController.restored = true;
    }

    /**
     * Builds the bundle to save: restored state that was not consumed, plus the current state of
     * each registered provider under its key.
     */
    public final void performSave(Bundle bundle) {
        KeyValue[] keyValues = new KeyValue[0];
        Bundle bundle1 = Bundles.bundleOf(Arrays.copyOf(keyValues, 0));
        SavedStateController savedStateController = (SavedStateController) this.owner;
        Bundle bundle2 = savedStateController.restoredState;
        // Restored entries are copied first, so a provider saved below under the same key is
        // written after its restored entry.
        if (bundle2 != null) {
            bundle1.putAll(bundle2);
        }

        // The provider map is read under the controller's lock, so providers added or removed
        // concurrently do not disturb the walk.
        synchronized (savedStateController.lock) {

            KeyMap keyMap = ((SavedStateController) this.owner).providers;

            Object[] keys = keyMap.keys;
            Object[] values = keyMap.values;
            long[] metadata = keyMap.metadata;

            // Words 0 through length minus 2 of the metadata are scanned; with fewer than two
            // words max is negative and nothing is saved.
            int max = metadata.length - 2;

            // Walks the occupied slots of the provider map, eight slots per metadata word
            if (max >= 0) {
                int i = 0;
                while (true) {
                    long word = metadata[i];

                    // A word that fails this mask test is skipped whole without looking at its
                    // eight slots.
                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Yields 8 for every word before the last scanned one and 7 for that last
                        // one: when i equals max, ~(0) is -1, and -1 >>> 31 is 1.
                        int slotCount = 8 - ((~(i - max)) >>> 31);
                        for (int i3 = 0; i3 < slotCount; i3++) {
                            // A slot byte below 128 marks a filled slot; the word is shifted right
                            // by 8 after each slot to reach the next one.
                            if ((255 & word) < 128) {
                                // Slot j of word i maps to entry i*8+j; for example word 2, slot 3
                                // is index 19 in keys and values.
                                int i4 = (i << 3) + i3;
                                Object key = keys[i4];

                                Object value = values[i4];
                                StateProvider provider = (StateProvider) value;

                                Bundle bundle3 = provider.saveState();
                                SavedStateBundles.putBundle(bundle1, (String) key, bundle3);
                            }

                            word >>= 8;
                        }
                        // A count of 7 was the last scanned word, so the loop ends here.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (i == max) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }

        // Nothing is written when there is no restored state and no provider, leaving the outgoing
        // bundle without the key.
        if (!bundle1.isEmpty()) {
            SavedStateBundles.putBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key", bundle1);
        }
    }

    /**
     * Undoes one successful tryBlock by decrementing the counter in owner.
     */
    public final void unblock2() {
        synchronized (this) {
            AtomicInteger atomicInteger = (AtomicInteger) this.owner;
            atomicInteger.decrementAndGet();

            // The counter is already decremented when this throws, so after an unbalanced call it
            // stays negative.
            if (atomicInteger.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Increments the counter and returns true only while the flag in delegate is false; once the
     * flag is set every call returns false and the counter stays unchanged.
     */
    public final boolean tryBlock() {
        synchronized (this) {
            AtomicBoolean atomicBoolean = (AtomicBoolean) this.delegate;

            if (!atomicBoolean.get()) {
                AtomicInteger atomicInteger = (AtomicInteger) this.owner;
                atomicInteger.incrementAndGet();
                return true;
            }

            return false;
        }
    }

    public final void clearPrimary() {
        ((SparseIntArray) this.owner).clear();
    }

    public final void clearSecondary() {
        ((SparseIntArray) this.delegate).clear();
    }

    /**
     * Two colors spread across positions 0 and 1, held as parallel color and position arrays.
     */
    public Holder(int color1, int color2) {
        this.delegate = new int[] { color1, color2 };
        this.owner = new float[] { 0.0f, 1.0f };
    }

    /**
     * Three colors at positions 0, 0.5 and 1, so the middle color sits exactly halfway.
     */
    public Holder(int color1, int color2, int color3) {
        this.delegate = new int[] { color1, color2, color3 };
        this.owner = new float[] { 0.0f, 0.5f, 1.0f };
    }

    public Holder(Animation animation) {
        this.delegate = animation;
        this.owner = null;
    }

    /**
     * The helper in delegate is built from the same controller that owner holds.
     */
    public Holder(SavedStateController savedStateRegistryController) {
        this.owner = savedStateRegistryController;
        this.delegate = new SavedStateHelper(savedStateRegistryController);
    }

    /**
     * Stores the Dispatcher in delegate and the executor in owner, the layout getAsyncResult
     * expects.
     */
    public Holder(Dispatcher storeAccessor, Executor executor, byte[] unused) {
        this.delegate = storeAccessor;
        this.owner = executor;
    }

    public Holder(Object owner, Object delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public Holder(Object owner, Object delegate, byte[] unused) {
        this.owner = owner;
        this.delegate = delegate;
    }

    /**
     * Wraps a single animator in a new AnimatorSet held in owner.
     */
    public Holder(Animator animator) {
        this.delegate = null;
        this.owner = new AnimatorSet();
        ((AnimatorSet) this.owner).play(animator);
    }

    public Holder(ExecutionContext executionContext, SerialQueue serialQueue) {
        this.owner = executionContext;
        this.delegate = serialQueue;
    }

    /**
     * Starts with an empty HashSet in owner, which addItem fills, and the data type in delegate.
     */
    protected Holder(DataType dataType, byte[] unused) {
        super();
        this.owner = new HashSet();
        this.delegate = dataType;
    }

    /**
     * Callbacks are kept in a CopyOnWriteArrayList so dispatch can iterate while registrations
     * change.
     */
    public Holder(FragmentTransactionState state) {
        this.owner = state;
        this.delegate = new CopyOnWriteArrayList();
    }

    /**
     * Gives owner and delegate two separate builders; setUid writes only to the one in owner.
     */
    public Holder() {
        KeyedResultsBuilder entityStore = new KeyedResultsBuilder();
        this.owner = entityStore;

        KeyedResultsBuilder entityStore2 = new KeyedResultsBuilder();
        this.delegate = entityStore2;
    }

    /**
     * The EditTextState in delegate is built from the same EditText held in owner.
     */
    public Holder(EditText editText) {
        this.owner = editText;
        this.delegate = new EditTextState(editText);
    }

    /**
     * Resolves to the protected DataType constructor, since that signature is more specific than
     * the Object pair for a null second argument.
     */
    public Holder(DataType dataType, byte[] unused, byte[] unusedTag) {
        this(dataType, null);
    }

    public Holder(String packageName, String attributionTag, char[] unused) {
        super();
        this.delegate = packageName;
        this.owner = attributionTag;
    }

    public Holder(DataOrigin2 unused) {
        this(unused, null);
    }

    public Holder(String str, String str2, byte[] unused) {
        super();
        this.owner = str;
        this.delegate = str2;
    }

    public Holder(short[] packageName) {
        this.delegate = new SparseIntArray();
        this.owner = new SparseIntArray();
    }

    public Holder(DurationType durationType) {
        this(durationType, null);
    }

    public Holder(String packageName, String str2) {
        super();
        this.owner = packageName;
        this.delegate = str2;
    }

    public Holder(FragmentCallbackHolder fragmentCompat) {
        this.owner = fragmentCompat;
        this.delegate = new ArrayList();
    }

    public Holder(StatisticalType unused) {
        this(unused, null);
    }

    /**
     * Pairs a HashMap in delegate with a new ClientHolder in owner.
     */
    public Holder(byte[] unused, byte[] unusedTag) {
        this.delegate = new HashMap();
        this.owner = new ClientHolder((char[]) null);
    }

    public Holder(DataType dataType) {
        this.owner = new HashMap();
        this.delegate = dataType;
    }

    /**
     * Counter starts at 0 and the flag at false, so tryBlock succeeds until the flag is set.
     */
    public Holder(char[] packageName)
    {
        this.owner = new AtomicInteger(0);
        this.delegate = new AtomicBoolean(false);
    }

    public Holder(byte[] unused)
    {
        // Digest cache for computeHexDigest paired with the striped pool that owner lends digest
        // holders from.
        this.delegate = new BoundedCache(1000L);
        this.owner = LockStriper.create(10, new LockFactory(0));
    }

    public Holder(String[] packageName)
    {
        this.owner = packageName;
        this.delegate = new ArrayList();
        new HashMap();
    }

    /**
     * Builds parallel color and position arrays; the size comes from matrix1, so matrix2 must have
     * at least as many elements.
     */
    public Holder(List matrix1, List matrix2)
    {
        int size = matrix1.size();
        this.delegate = new int[size];
        this.owner = new float[size];
        // A null element in either list fails when it is unboxed, leaving the arrays partly
        // filled.
        for (int i = 0; i < size; i++) {
            ((int[]) this.delegate)[i] = ((Integer) matrix1.get(i)).intValue();
            ((float[]) this.owner)[i] = ((Float) matrix2.get(i)).floatValue();
        }
    }

    /** The Play services connection of the client form; reconnected on some failures (TaskDispatcher kind 15). */
    public final ApiConnection connection = new ApiConnection();

    /**
     * Delegates to the connection field, which exists on every instance regardless of constructor.
     */
    public final void connect() {
        connection.connect();
    }

    /** The account a flag read was made for; named in the warning when storing it fails. */
    public Object account;

    /** Once the store of the account finishes, logs a failure (SwitchingRunnable case 10). */
    public final void handleStore(FutureResult storeFuture) {
        // The inline executor runs the listener on whichever thread completes the store future.
        storeFuture.addListener(new SwitchingRunnable(this, storeFuture, 10), InlineExecutor.INSTANCE);
    }
}
