// Stand-in for Play Core's request that completes a downloaded flexible update: only the members this app calls.
package unnamed;

/**
 * Asks the store's update service to install the downloaded update of {@code packageName}. Run
 * only through {@link AppUpdateService#connection}; this host has no store service, so it fails the task.
 */
public final class CompleteUpdateTask implements Runnable {
    private final CompletionSource<?> completion;
    private final String packageName;

    public CompleteUpdateTask(AppUpdateService service, CompletionSource<?> completion, CompletionSource<?> sameCompletion, String packageName) {
        this.completion = completion;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        completion.setException(new IllegalStateException("No update service to complete the update of " + packageName));
    }
}
