package unnamed;

/**
 * Every kind returns the same constant, for chains where only completion matters.
 */
public final class NoOpCallable implements Task {
    private final int kind;

    public NoOpCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final FutureResult call() {
        switch (this.kind) {
            case 0:
                return ManagePermissionsEvent.INSTANCE;

            default:
                return ManagePermissionsEvent.INSTANCE;
        }

    }
}
