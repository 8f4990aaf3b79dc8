package unnamed;

import android.app.Application;
import android.app.Service;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The application's component, the root of the dependency graph. It creates the app-wide
 * collaborators, each once per application where the providers are double-checked, and builds
 * the components of activities and services.
 */
public final class AppComponentImpl implements ComponentCreator {
    public final Application application;
    /** The application context. */
    public final ContextProvider2 contextProvider;
    /** The tracer (a {@link ClickListener2}) that opens spans for UI events and calls. */
    public final Provider clickListenerProvider;
    /** The registry protos are parsed with: the app registers no extensions. */
    public final Provider extensionRegistryProvider;
    /** The background pool, a {@link ScheduledExecutorService}. */
    public final Provider executorProvider;
    /** The {@link SessionAdapterFactory} every screen's peer keeps: one per application. */
    public final Provider sessionAdapterFactory;
    /** The app's start-up work; the application runs it once it is created. */
    public final Runnable applicationDependency;
    private final List<Runnable> startupTasks = new ArrayList<>();
    private final Provider pendingResultTrackerProvider;
    /** The app-wide registry of content keys ({@link EventLogger}): writes tell the screens showing that content to reload. */
    public final Provider eventLoggerProvider;
    /** The tracer again, under the name the entry views read it by. */
    public final Provider dataStoreProvider;
    private final Provider deviceInfoStoreProvider;

    public AppComponentImpl(Application application) {
        this.application = application;
        this.contextProvider = new ContextProvider2(application);
        this.clickListenerProvider = DoubleCheck.provider(ClickListener2::new);
        this.extensionRegistryProvider = ConstantFactory.create(ProtoExtensionRegistry.getEmptyRegistry());
        this.executorProvider = DoubleCheck.provider(AppComponentImpl::newBackgroundExecutor);
        this.pendingResultTrackerProvider = DoubleCheck.provider(PendingResultTracker::new);
        this.eventLoggerProvider = DoubleCheck.provider(EventLogger::new);
        this.sessionAdapterFactory = DoubleCheck.provider(SessionAdapterFactory::new);
        this.dataStoreProvider = this.clickListenerProvider;
        this.deviceInfoStoreProvider = DoubleCheck.provider(DeviceInfoStore::new);
        this.applicationDependency = () -> startupTasks.forEach(Runnable::run);
    }

    private static ScheduledExecutorService newBackgroundExecutor() {
        AtomicInteger count = new AtomicInteger();
        return Executors.newScheduledThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "Background #" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public Object createComponent(Object host) {
        if (host instanceof HostActivity) {
            return new ActivityComponent(this, (HostActivity) host);
        }
        if (host instanceof Service) {
            return new ServiceComponent(this, (Service) host);
        }
        throw new IllegalArgumentException("The application builds no component for " + host.getClass().getName());
    }

    /** Adds work that the application's onCreate runs, in the order added. */
    public void addStartupTask(Runnable task) {
        startupTasks.add(task);
    }

    public Context context() {
        return contextProvider.get();
    }

    /** The app's label, as the launcher shows it. */
    public String getAppName() {
        return application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
    }

    /**
     * A new visual-element helper. The app binds none of its optional loggers (visual elements,
     * view hiding, timeouts), so it only wraps click listeners with the tracer.
     */
    public CardBinder createCardBinder() {
        return new CardBinder(Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), (ClickListener2) clickListenerProvider.get());
    }

    public PackageManagerWrapper packageManagerWrapper() {
        return new PackageManagerWrapperProvider(contextProvider).get();
    }

    /** The pending results of client calls, tracked app-wide. */
    public PendingResultTracker pendingResultTracker() {
        return (PendingResultTracker) pendingResultTrackerProvider.get();
    }

    /** Which entry-detail features (routes, maps) the device shows. */
    public DeviceInfoStore deviceInfoStore() {
        return (DeviceInfoStore) deviceInfoStoreProvider.get();
    }

    /** How long an app may go unused before its permissions are removed: 90 days, in seconds. */
    public long unusedAppsPeriodSeconds() {
        return 90L * 24 * 60 * 60;
    }

    // The features of the manage-permissions actions; this build offers all of them.

    /** The "remove all access" button. */
    public boolean isRemoveAllAccessEnabled() {
        return true;
    }

    /** The "allow all" button. */
    public boolean isAllowAllEnabled() {
        return true;
    }

    /** The link to the app's privacy policy (its permissions rationale). */
    public boolean isRationaleEnabled() {
        return true;
    }

    /** The additional access (background and past data) entry. */
    public boolean isAdditionalAccessEnabled() {
        return true;
    }
}
