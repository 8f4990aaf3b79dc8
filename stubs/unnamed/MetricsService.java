// Stand-in for the performance-metrics library's service type; the app only passes it along.
package unnamed;

/** The service that collects performance metrics. */
public interface MetricsService {
}
