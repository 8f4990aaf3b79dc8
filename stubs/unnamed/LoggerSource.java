// Stand-in for the performance library's startup metric service logger.
package unnamed;

public final class LoggerSource {
    public static final ClassLookup instance = ClassLookup.forName(
            "com/google/android/libraries/performance/primes/metrics/startup/StartupMetricRecordingService");

    private LoggerSource() {
    }
}
