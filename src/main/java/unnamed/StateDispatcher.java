package unnamed;

/** Hands a shared state holder on to its target with a dispatch code. */
public final class StateDispatcher {
    public final Target target;

    public StateDispatcher(Target target) {
        this.target = target;
    }

    public interface Target {
        void dispatch(SharedStateHolder holder, int code);
    }
}
