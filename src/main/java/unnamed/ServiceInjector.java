package unnamed;

/**
 * The record of a service's members injection, kept by the service once its component injected
 * it. The quick settings tile has no injected fields besides its peer, which its onCreate builds
 * from the component, so the record carries only when the injection happened.
 */
public final class ServiceInjector {
    public final long injectedAtMillis;

    private ServiceInjector(long injectedAtMillis) {
        this.injectedAtMillis = injectedAtMillis;
    }

    public static ServiceInjector create() {
        return new ServiceInjector(android.os.SystemClock.elapsedRealtime());
    }
}
