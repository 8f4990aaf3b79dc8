/*
 * Runs one of many small actions chosen by an integer kind, working on two object slots, first and
 * second, that each branch casts to the types it needs. Branches range from plain delegation, such
 * as running a task under thread bookkeeping or a set priority, to UI text updates, preference
 * cleanup, cancellation links between futures, and a check that the background job service is
 * declared in the expected process. No branch returns a value. Depending on the branch, a failure
 * is either logged and dropped or rethrown. Kind and both slots are final, so an instance always
 * performs the same action.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.textfield.TextInputLayout;
import com.google.apps.tiktok.contrib.work.TikTokListenableWorker;

import java.util.Objects;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class SwitchingRunnable implements Runnable {
    /**
     * Chooses the branch in run(); any value without its own case goes to the process-check
     * default branch.
     */
    private final int kind;
    public final Object first;
    public final Object second;

    public SwitchingRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores the arguments in swapped slots: the first parameter goes to second and the second to
     * first; the byte array only tells this overload apart.
     */
    public SwitchingRunnable(Object first, Object second, int kind, byte[] unused) {
        this.kind = kind;
        this.second = first;
        this.first = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FutureTracker tracker = (FutureTracker) this.first;
                tracker.track((FutureResult) this.second);
                return;
            }
            case 1: {
                Object key = this.first;
                PendingRegistry registry = (PendingRegistry) this.second;
                // Removal runs under registry.lock, so it is serialized with any other access that
                // holds that lock.
                synchronized (registry.lock) {
                    registry.pending.remove(key);
                }
                return;
            }
            case 2: {
                // The id comes from the thread running this task; the finally block marks it
                // finished even when the wrapped task throws.
                long id = Thread.currentThread().getId();
                ThreadTrackingExecutor executor = (ThreadTrackingExecutor) this.first;
                executor.registry.markStarted(id);
                try {
                    ((Runnable) this.second).run();
                    return;
                } finally {
                    executor.registry.markFinished(id);
                }
            }
            case 3: {
                int i = ((ThreadSettings) this.first).priority;
                // A priority of 0 leaves the thread's current priority unchanged.
                if (i != 0) {
                    android.os.Process.setThreadPriority(i);
                }
                ((Runnable) this.second).run();
                return;
            }
            case 4: {
                // Continues only when no gate provider is configured or the provider returns true;
                // otherwise nothing happens.
                if (!((OptionalValue) this.second).isPresent() || ((Boolean) ((Provider) ((OptionalValue) this.second).get()).get()).booleanValue()) {
                    // While holding the gate's monitor, sets ready, attaches any pending activity
                    // and clears the slot, so a given pending activity is attached only once.
                    synchronized (this.first) {
                        ((ActivityGate) this.first).ready = true;
                        Activity activity = ((ActivityGate) this.first).pendingActivity;
                        if (activity != null) {
                            ((ActivityGate) this.first).attach(activity);
                        }
                        ((ActivityGate) this.first).pendingActivity = null;
                    }
                    return;
                }
                return;
            }
            case 5: {
                ((SessionEvents) this.second).session.listener.onEvent(5, ((NamedEvent) this.first).name);
                return;
            }

            case 6: {
                ((SessionEvents) this.second).session.listener.onEvent(6, ((NamedEvent) this.first).name);
                return;
            }

            case 7: {
                ((View) this.first).getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) this.second);
                return;
            }
            case 8: {
                ((FetchHandler) this.first).handle((DataFetcher) this.second);
                return;
            }
            case 9: {
                // Removes every preference whose value is a String equal to second; the editor is
                // created only at the first match, so nothing is committed when no entry matches.
                SharedPreferences preferences = PrefsUtil.getPreferences((Context) this.first);
                SharedPreferences.Editor editor = null;
                for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                    if ((entry.getValue() instanceof String) && entry.getValue().equals(this.second)) {
                        if (editor == null) {
                            editor = preferences.edit();
                        }
                        editor.remove((String) entry.getKey());
                    }
                }
                if (editor != null) {
                    // Removals are staged in the editor and applied by a single synchronous commit
                    // after the loop over the getAll() map has finished.
                    editor.commit();
                }
                return;
            }
            case 10: {
                Object obj = this.second;
                try {
                    // getDone expects the future to be complete; any failure is logged as a
                    // warning that names the account, and it is not rethrown.
                    Futures.getDone((Future) obj);
                } catch (Exception e) {
                    Log.w("FlagStore", "Failed to store account on flag read for: " + ((Holder) this.first).account + " which may lead to stale flags.", e);
                }
                return;
            }
            case 11: {
                ((Holder) this.first).handleStore((FutureResult) this.second);
                return;
            }
            case 12: {
                Map map = FlagRegistry.loadRegistrations(((Connection) this.first).registry);
                Object obj = this.second;
                // A package missing from the registrations only logs an error; nothing else
                // changes either way.
                if (!map.containsKey(obj)) {
                    Log.e("FilePhenotypeFlags", Helpers.surround((String) obj, "Config package ", " cannot use FILE backing without declarative registration. See go.example/flag-setup for more information. This will lead to stale flags."));
                    return;
                }
                return;
            }
            case 13: {
                // Passes cancellation of the result on to the session's CancellationSignal.
                if (((CancellableResult) this.second).isCancelled()) {
                    ((CancellationSignal) ((SqlDatabaseSession) this.first).first).cancel();
                }
                return;
            }
            case 14: {
                AccountIdField field = (AccountIdField) this.first;
                // Helper text has three lines: the title, the body with the formatted name, and
                // the footer with the current date formatted the same way, joined by newlines;
                // update() then refreshes the field.
                String formattedName = AccountIdField.formatValue((String) this.second);
                TextInputLayout textInputLayout = field.inputLayout;
                Context context = textInputLayout.getContext();
                String string = context.getString(R.string.account_id_picker_tooltip_title);
                String string2 = context.getString(R.string.account_id_picker_tooltip_body);
                String string3 = context.getString(R.string.account_id_picker_tooltip_footer);
                long timeInMillis = CalendarUtil.now().getTimeInMillis();
                Date date = new Date(timeInMillis);
                String formattedDate = AccountIdField.formatValue(field.dateFormat.format(date));
                String format = String.format(string2, new Object[]{formattedName});
                String format2 = String.format(string3, new Object[]{formattedDate});
                textInputLayout.setHelperText(string + "\n" + format + "\n" + format2);
                field.update();
                return;
            }
            case 15: {
                ((Executor) this.second).execute((Runnable) this.first);
                return;
            }
            case 16: {
                ((Future) this.second).cancel(true);
                if (((FutureResult) this.first).isCancelled()) {
                    return;
                }
                try {
                    Futures.getDone((Future) this.first);
                } catch (ExecutionException e) {
                    ErrorUtil.rethrow(e.getCause());
                }
                return;
            }
            case 17: {
                QueueExecutor executor = (QueueExecutor) this.second;
                final Object obj = this.first;
                // Wraps first in IndexedRunnable kind 6 and queues it on the QueueExecutor.
                Runnable task = new IndexedRunnable(obj, 6);
                executor.execute(task);
                return;
            }
            case 18: {
                // Cancellation passes one way only, from first to second.
                if (((FutureResult) this.first).isCancelled()) {
                    ((FutureResult) this.second).cancel(true);
                }
                return;
            }
            case 19: {
                final Object obj = this.first;
                // Passes the future and its listener to the worker's static helper.
                TikTokListenableWorker.c((FutureResult) this.second, (WorkResultListener) obj);
                return;
            }
            default: {
                Object obj = this.first;
                ServiceInfo serviceInfo;
                boolean equals;
                try {
                    WorkProcessValidator validator = (WorkProcessValidator) obj;
                    // Looks up the declared SystemJobService and compares its processName with the
                    // expected name in second; Objects.equals treats two nulls as equal.
                    serviceInfo = validator.packageManager.getServiceInfo(new ComponentName(validator.context, "androidx.work.impl.background.systemjob.SystemJobService"), 0);
                    equals = Objects.equals(serviceInfo.processName, this.second);
                    ((LogApi) ((LogApi) WorkProcessValidator.logger.atDebug()).withInjectedLogSite("com/google/apps/tiktok/contrib/work/impl/DefaultProcessValidator", "validateInternal", 97, "DefaultProcessValidator.java")).log("Processes: %s, %s, %s, %s", ((WorkProcessValidator) obj).mode, equals, serviceInfo.processName, this.second);
                } catch (PackageManager.NameNotFoundException e) {
                    LogSupport.logWithCause(WorkProcessValidator.logger.atSevere(), "The WorkManager SystemJobService could not be found. If you are trying to disable WorkManager, make sure not to initialize it.", "com/google/apps/tiktok/contrib/work/impl/DefaultProcessValidator", "validateInternal", 'j', "DefaultProcessValidator.java", e);
                    return;
                } catch (RuntimeException e) {
                    LogSupport.logWithCause(WorkProcessValidator.logger.atSevere(), "Failed to look up WorkManager manifest process", "com/google/apps/tiktok/contrib/work/impl/DefaultProcessValidator", "validateInternal", 'p', "DefaultProcessValidator.java", e);
                    return;
                }
                // On a mismatch the mode decides: ordinal 1 logs a warning, ordinal 2 logs a
                // severe error and throws IllegalStateException, and any other ordinal returns
                // quietly.
                if (!equals) {
                    int ordinal = ((WorkProcessValidator) obj).mode.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            return;
                        } else {
                            ((LogApi) ((LogApi) WorkProcessValidator.logger.atSevere()).withInjectedLogSite("com/google/apps/tiktok/contrib/work/impl/DefaultProcessValidator", "validateInternal", 119, "DefaultProcessValidator.java")).log("Invalid process");
                        }
                        throw new IllegalStateException(String.format("WorkManager's Manifest components must have the same process as the configured defaultProcessName (%s). It was found in (%s). If you are moving the WorkManager defaultProcess, use both TikTokWorkManagerClientConfiguration#setDefaultProcessName() and Manifest overrides to set the processes for the components defined in android/platform/frameworks/support/androidx-main/work/work-runtime/src/main/AndroidManifest.xml", this.second, serviceInfo.processName));
                    }
                    ((LogApi) ((LogApi) WorkProcessValidator.logger.atWarning()).withInjectedLogSite("com/google/apps/tiktok/contrib/work/impl/DefaultProcessValidator", "validateInternal", 124, "DefaultProcessValidator.java")).log("WorkManager's Manifest components must have the same process as the configured defaultProcessName (%s). It was found in (%s). If you are moving the WorkManager defaultProcess, use both TikTokWorkManagerClientConfiguration#setDefaultProcessName() and Manifest overrides to set the processes for the components defined in android/platform/frameworks/support/androidx-main/work/work-runtime/src/main/AndroidManifest.xml", this.second, serviceInfo.processName);
                }
                return;
            }
        }
    }
}
