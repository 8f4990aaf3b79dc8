// Stand-in for the activity library's OnContextAvailableListener: run once the activity has its context, before its onCreate work.
package unnamed;

public interface TaskCallback {
    void dispatch();
}
