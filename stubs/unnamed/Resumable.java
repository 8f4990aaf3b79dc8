// Stand-in for the coroutine bridge's continuation hook: only the members this app calls.
package unnamed;

public interface Resumable {
    void resume(Object value);
}
