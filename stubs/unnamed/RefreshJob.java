// Stand-in for a refresh job: only the members this app calls.
package unnamed;

public interface RefreshJob {
    FutureResult start();
}
