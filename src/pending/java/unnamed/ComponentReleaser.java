/*
 * Releases the component in the volatile field, if one is set, through the Releasable found by its
 * ReleasableProvider entry point.
 */
package unnamed;

public final class ComponentReleaser extends RetainedModel {
    public final ModelState app;
    public final PlayServicesClient componentProvider;
    public final SessionQuery logger;
    public final ComponentBuilder metrics;
    public final Object lock = new Object();
    public volatile Object component;

    public ComponentReleaser(ModelState app, PlayServicesClient componentProvider, SessionQuery logger, ComponentBuilder metrics) {
        this.app = app;
        this.componentProvider = componentProvider;
        this.logger = logger;
        this.metrics = metrics;
    }

    @Override
    public final void release() {
        Releasable releasable;
        // Only the lookup runs under the lock; release is called after the lock is dropped so that
        // work never holds it, and a null component makes this a no-op.
        synchronized (this.lock) {
            if (this.component != null) {
                releasable = ((ReleasableProvider) Futures.entryPoint(this.component, ReleasableProvider.class)).releasable();
            } else {
                releasable = null;
            }
        }
        if (releasable != null) {
            releasable.release();
        }
    }
}
