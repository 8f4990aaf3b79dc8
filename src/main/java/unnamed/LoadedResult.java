package unnamed;

/** What a {@link ResultLoader} hands back: the future of the data it started loading. */
public final class LoadedResult {
    public final FutureResult future;

    public LoadedResult(FutureResult future) {
        this.future = future;
    }
}
