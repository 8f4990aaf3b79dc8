package unnamed;

public final class TaskSourceFactory implements ValueFactory {

    private final ValueSource provider;

    public TaskSourceFactory(ValueSource provider) {
        this.provider = provider;
    }

    @Override
    public final TaskSource get() {
        // Creates a new task source on each call. The provider must be a ContextProvider2.
        return TaskSources.create(((ContextProvider2) provider).context());
    }
}
