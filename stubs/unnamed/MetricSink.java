// Stand-in for the monitoring library's metric sink type; the app only passes it along.
package unnamed;

/** Receives recorded metric values. */
public interface MetricSink {
}
