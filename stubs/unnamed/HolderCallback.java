// Stand-in for the image loading library's pool factory of load jobs: makes the jobs of one job factory.
package unnamed;

/** Makes the pooled jobs of {@code factory} (kind 0, the only kind there is). */
public final class HolderCallback extends LockFactory {
    private final Object factory;

    public HolderCallback(Object factory, int kind) {
        super(kind);
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown pool item kind " + kind);
        }
        this.factory = factory;
    }

    @Override
    public Object create() {
        return new LoadJob(factory);
    }

    /** One pooled load job: the factory whose executors and listeners it uses, and what it loads. */
    public static final class LoadJob {
        public final Object factory;
        public Object model;

        LoadJob(Object factory) {
            this.factory = factory;
        }

        /** Forgets the model so the job can go back to the pool. */
        public void release() {
            model = null;
        }
    }
}
