package unnamed;

/**
 * A data source of a fragment subscription that loads through a {@link ResultLoader}. Its content
 * is stored under {@link #dataKey}, so a write that reports a change under the same key makes the
 * subscribers load again.
 */
public final class AdapterDataImpl implements DataTask {
    public final ResultLoader loader;
    public final Object dataKey;

    public AdapterDataImpl(ResultLoader loader, Object dataKey) {
        this.loader = loader;
        this.dataKey = dataKey;
    }

    @Override
    public FutureResult execute() {
        return loader.load(new ProtoFieldWriter(this)).future;
    }

    @Override
    public Object getEmptyResult() {
        return dataKey;
    }
}
