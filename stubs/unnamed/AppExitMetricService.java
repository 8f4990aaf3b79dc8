// Stand-in for the metrics library's app-exit metric service: only the members this app calls.
package unnamed;

public final class AppExitMetricService {
    public static final ClassLookup logger = ClassLookup.forName(
            "com/google/android/libraries/performance/primes/metrics/crash/applicationexit/ApplicationExitMetricServiceImpl");

    private AppExitMetricService() {
    }
}
