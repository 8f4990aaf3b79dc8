/*
 * Factory that creates a new TaskSource from the context its provider supplies on each get call.
 */
package unnamed;

public final class TaskSourceFactory implements Factory {

    private final Provider provider;

    public TaskSourceFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final TaskSource get() {
        return TaskSources.create(((ContextProvider2) provider).get());
    }
}
