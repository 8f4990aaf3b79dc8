/*
 * Runs the migration as a background worker. startWork first has the startup task run
 * ensureEnabled, continues through a kind-6 step on the executor, and sends any Throwable to a
 * recovery step. checkExtensionVersion compares the device's SDK extension level with what the
 * enabled features require. runMigrationCheck drives the entity writer before going on, and both
 * methods chain further steps that receive this worker. getForegroundInfo supplies the
 * notification shown while the worker runs in the foreground.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.ext.SdkExtensions;

import androidx.work.WorkerParameters;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class MigrationWorker2 implements WorkerFactory {
    public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/migration/MigrationWorker");
    // Spelling some callers use.
    public static final ClassLookup logger = LOGGER;
    /**
     * Ten seconds, given as 10000 milliseconds.
     */
    public static final TimeSpan BACKOFF_DELAY = new TimeSpan(10000L, TimeUnit.MILLISECONDS);
    private final boolean requiresExtension13;
    private final boolean requiresExtension13Alt;
    private final boolean requiresExtension15;
    private final boolean requiresExtension16;
    private final MigrationEntityWriter migrationController;
    public final MigrationApiImpl migrationService;
    /** The same migration API, under the name the worker's steps read it by. */
    public final MigrationApiImpl migrationState;
    private final Context context;
    public final Executor executor;
    private final OnboardingLauncher notificationChannelFactory;
    public final MigrationLogger progressTracker;
    /** The same logger, under the name the worker's steps read it by. */
    public final MigrationLogger migrationLogger;
    private final MigrationInfoActivityController startupTask;

    /**
     * The four trailing booleans map, in order, to extension 16, extension 13, the second
     * extension-13 feature and extension 15.
     */
    public MigrationWorker2(Context context, Executor executor, MigrationLogger migrationLogger, MigrationApiImpl migrationApiImpl, OnboardingLauncher onboardingLauncher, MigrationEntityWriter migrationEntityWriter, MigrationInfoActivityController migrationInfoActivityController, boolean z, boolean z2, boolean z3, boolean z4) {
        this.context = context;
        this.executor = executor;
        this.progressTracker = migrationLogger;
        this.migrationLogger = migrationLogger;
        this.migrationService = migrationApiImpl;
        this.migrationState = migrationApiImpl;
        this.notificationChannelFactory = onboardingLauncher;
        this.migrationController = migrationEntityWriter;
        this.startupTask = migrationInfoActivityController;
        this.requiresExtension16 = z;
        this.requiresExtension13 = z2;
        this.requiresExtension13Alt = z3;
        this.requiresExtension15 = z4;
    }

    // The required SDK extension level is the highest one needed by the enabled features.
    public final FutureResult checkExtensionVersion() {
        int extensionVersion = SdkExtensions.getExtensionVersion(34);
        // With the 15 and 13 features on and 16 off, the level starts at 15 and stays 15, since
        // max(15, 13) is 15; with every feature off it is 0 and any device passes.
        int max = true != this.requiresExtension15 ? 0 : 15;
        if (this.requiresExtension16) {
            max = Math.max(max, 16);
        }
        if (this.requiresExtension13 || this.requiresExtension13Alt) {
            max = Math.max(max, 13);
        }
        MigrationApiImpl driverRuntime = this.migrationService;
        // A level that is too low goes through MinSdkExtensionTask with the required level, and
        // two further steps map the result.
        if (extensionVersion < max) {
            FluentFuture immediate = FluentFuture.from(CallbackFutures.getFuture(new MinSdkExtensionTask(driverRuntime, max)));
            return immediate.transformAsync(new MigrationFunction2(this, 5), this.executor).transform(new SelectorFunction(8), this.executor);
        }
        return driverRuntime.computeMigrationProgress().transformAsync(new MigrationFunction2(this, 10), this.executor);
    }

    @Override
    public final FutureResult getForegroundInfo(WorkerParameters workerParameters) {
        // Notification title string and small icon resources.
        String text = this.context.getString(2132017770);
        // The channel is created before the builder refers to it by the same channel id.
        this.notificationChannelFactory.createNotificationChannel2("migration", text);
        NotificationBuilder notificationBuilder = new NotificationBuilder(this.context, "migration");
        notificationBuilder.setContentTitle(text);
        notificationBuilder.setSmallIcon(2131230917);
        Notification notification = notificationBuilder.build();
        // Foreground notification id 100 and service type argument 0.
        return Futures.immediateFuture(new ForegroundInfo(100, notification, 0));
    }

    @Override
    public final void onStopped() {
    }

    public final FutureResult runMigrationCheck() {
        MigrationEntityWriter migrationController = this.migrationController;
        FluentFuture transformAsync = migrationController.service.getTransformedResult().transformAsync(new MigrationFunction2(migrationController, 12), migrationController.executor);
        // When the writer tracks pending work, a callback on the inline executor observes the same
        // future without changing what is returned.
        if (migrationController.trackPending) {
            Futures.addCallback(transformAsync, new TrackPendingCallback(migrationController, 1), InlineExecutor.INSTANCE);
        }
        return transformAsync.transformAsync(new MigrationFunction2(this, 9), this.executor).transform(new SelectorFunction(9), this.executor);
    }

    @Override
    public final FutureResult startWork(WorkerParameters workerParameters) {
        return this.startupTask.ensureEnabled().transformAsync(new MigrationFunction2(this, 6), this.executor).catchingAsync(Throwable.class, new MigrationStepFunction(this, 6), this.executor);
    }
}
