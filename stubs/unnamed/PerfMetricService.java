// Stand-in for the performance library's metric service interface: only the member this app implements.
package unnamed;

public interface PerfMetricService {
    /** The lifecycle hook the library calls on each of its services (spelled as the services spell it). */
    void l();
}
