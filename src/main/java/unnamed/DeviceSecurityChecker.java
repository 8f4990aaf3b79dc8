/*
 * Holds five untyped slots whose contents depend on which of four constructors built the instance,
 * and each method casts the slots it reads to the types it needs. Built from a Context and a flag,
 * it reports the device's storage encryption and lock state. Built from a flag, a logger provider,
 * an executor, a consent source and a Context, it logs the outcomes of futures once consent
 * resolves. Each method must be called on an instance whose constructor filled the slots it reads
 * with matching types.
 */
package unnamed;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;

import java.time.Duration;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class DeviceSecurityChecker {
    /**
     * The field names do not fix the content: logger holds a ClassLookup, a memoized value, a
     * package name string or a Provider, depending on the constructor.
     */
    public final Object logger;
    public final boolean enabled;
    public final Object devicePolicyManager;
    public final Object packageName;
    public final Object keyguardManager;

    /**
     * Fills the slots that getEncryptionStatus reads: the Context goes into packageName, and the
     * device policy and keyguard system services into their slots. A missing service throws
     * NullPointerException at its getClass check.
     */
    public DeviceSecurityChecker(Context context, boolean enabled) {
        this.packageName = context;
        this.enabled = enabled;
        this.logger = ClassLookup.forClassName("com/google/android/apps/healthdata/devicesecurity/DeviceSecurityCheckerImpl");
        Object systemService = context.getSystemService("device_policy");
        systemService.getClass();
        this.devicePolicyManager = (DevicePolicyManager) systemService;
        Object systemService2 = context.getSystemService("keyguard");
        systemService2.getClass();
        this.keyguardManager = (KeyguardManager) systemService2;
    }

    /**
     * Attempt 1 gives "onetry"; any other value, including 0 or 2, gives "retry".
     */
    public static final String retryMode(int attempt) {
        return attempt - 1 != 0 ? "retry" : "onetry";
    }

    public final FutureResult runWithTimeout(FutureResult future, String name, int attempt, Duration duration) {
        name.getClass();
        // When disabled, returns an already completed null future without touching any slot.
        if (!this.enabled) {
            return ImmediateFuture.NULL;
        }
        // Needs keyguardManager to hold a MetricsConsent and devicePolicyManager an Executor, as
        // the constructor taking a boolean and a Provider sets them. ResultMetricsCallback runs on
        // that executor after consent resolves, and the returned future completes after its
        // logging.
        FutureResult consentFuture = ((MetricsConsent) this.keyguardManager).isAllowed();
        FunctionAdapter callback = new FunctionAdapter(new ResultMetricsCallback(this, future, name, attempt, duration), 18);
        Executor executor = (Executor) this.devicePolicyManager;
        return Futures.transform(consentFuture, callback, executor);
    }

    /**
     * Takes the same consent-gated path as runWithTimeout, but the step run after consent is a
     * DeferredCall for the name and attempt.
     */
    public final FutureResult runLogged(String name, int attempt) {
        name.getClass();
        if (!isEnabled()) {
            return ImmediateFuture.NULL;
        }
        return Futures.transform(((MetricsConsent) this.keyguardManager).isAllowed(), new FunctionAdapter(new DeferredCall(this, name, attempt, 3), 19), (Executor) this.devicePolicyManager);
    }

    /**
     * Reads logger as a string and devicePolicyManager as a ConstantFactory wrapping a Provider of
     * MetricsLogger. Unlike the other logging methods, it checks neither the enabled flag nor
     * consent.
     */
    public final void recordWorkResult(FutureResult future, WorkerParameters workerParameters, Duration duration) {
        String workerName = WorkerNames.workerName(workerParameters);
        MetricsLogger eventLogger = (MetricsLogger) ((Provider) ((ConstantFactory) this.devicePolicyManager).instance).get();
        try {
            Futures.getDone(future);
            eventLogger.logWorkOutcome((String) this.logger, workerName, "success");
            String loggedName = (String) this.logger;
            eventLogger.logWorkLatency(duration.toMillis(), loggedName, workerName, "success");
        } catch (CancellationException e) {
            eventLogger.logWorkOutcome((String) this.logger, workerName, "cancellation");
            String loggedName = (String) this.logger;
            eventLogger.logWorkLatency(duration.toMillis(), loggedName, workerName, "cancellation");
        } catch (Exception e) {
            eventLogger.logWorkOutcome((String) this.logger, workerName, "failure");
            String loggedName = (String) this.logger;
            eventLogger.logWorkLatency(duration.toMillis(), loggedName, workerName, "failure");
        }
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    // 1: encrypted (and secured when checking is enabled), 2: not encrypted or unknown,
    // 3: encrypted without a secure lock screen.
    public final int getEncryptionStatus() {
        // Reads the slots filled by the constructor that takes a Context and a boolean.
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) this.devicePolicyManager;
        int storageEncryptionStatus = devicePolicyManager.getStorageEncryptionStatus();
        // Statuses 0 and 1 give 2 without logging; any other status outside 3 to 5, such as 2, is
        // logged as unknown and also gives 2.
        if (storageEncryptionStatus != 0 && storageEncryptionStatus != 1) {
            // When checking is disabled, the lock screen is not consulted and an encrypted device
            // gives 1.
            if (storageEncryptionStatus == 3 || storageEncryptionStatus == 4 || storageEncryptionStatus == 5) {
                if (!this.enabled) {
                    return 1;
                }
                return ((KeyguardManager) this.keyguardManager).isDeviceSecure() ? 1 : 3;
            }
            ((LogApi) ((ClassLookup) this.logger).newEntry().withInjectedLogSite("com/google/android/apps/healthdata/devicesecurity/DeviceSecurityCheckerImpl", "isDeviceEncrypted", 55, "DeviceSecurityCheckerImpl.kt")).log("Unknown device storage encryption status %s", devicePolicyManager.getStorageEncryptionStatus());
        }
        return 2;
    }

    /**
     * Here keyguardManager holds the Context, logger a memoized value built from it,
     * devicePolicyManager the metrics service and packageName the transmitter; an absent flag
     * counts as disabled.
     */
    public DeviceSecurityChecker(Context context, OptionalValue enabledFlag, MetricsService metricsService, ClearcutMetricSnapshotTransmitter clearcutMetricSnapshotTransmitter) {
        this.keyguardManager = context;
        this.logger = Preconditions2.memoize(new ContextSupplier(context, 16));
        this.enabled = ((Boolean) enabledFlag.orElse(false)).booleanValue();
        this.devicePolicyManager = metricsService;
        this.packageName = clearcutMetricSnapshotTransmitter;
    }

    /**
     * An absent flag again means disabled; logger holds the package name string and the other
     * slots hold the two options and the executor as passed.
     */
    public DeviceSecurityChecker(OptionalValue enabledFlag, OptionalValue primaryOption, BackgroundExecutor executor, OptionalValue secondaryOption, Context context) {
        this.enabled = ((Boolean) enabledFlag.orElse(false)).booleanValue();
        this.devicePolicyManager = primaryOption;
        this.packageName = executor;
        this.keyguardManager = secondaryOption;
        this.logger = context.getPackageName();
    }

    /**
     * Null-checks each dependency and the package name, so a null fails here rather than during
     * logging. logger keeps the Provider unresolved, and ResultMetricsCallback resolves it on each
     * use.
     */
    public DeviceSecurityChecker(boolean enabled, Provider loggerHolder, BackgroundExecutor executor, MetricsConsent consent, Context context) {
        loggerHolder.getClass();
        executor.getClass();
        consent.getClass();
        this.enabled = enabled;
        this.logger = loggerHolder;
        this.devicePolicyManager = executor;
        this.keyguardManager = consent;
        String packageName = context.getPackageName();
        packageName.getClass();
        this.packageName = packageName;
    }
}
