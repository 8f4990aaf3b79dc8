package unnamed;

/** An async step chosen by kind; 4 writes the step's input through a StoreWriter. */
public final class IndexedAction implements AsyncFunction {
    private final int kind;
    private final Object target;

    public IndexedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public FutureResult apply(Object input) {
        return ((StoreWriter) target).write(input);
    }
}
