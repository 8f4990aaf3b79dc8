// Stand-in for the logging backend's formatting options; the app passes the default ones along.
package unnamed;

public final class LogBackendOptions {
    public static final LogBackendOptions DEFAULT = new LogBackendOptions();

    private LogBackendOptions() {
    }
}
