// Stand-in for the coroutine bridge's blocking body: only the members this app calls.
package unnamed;

public interface BlockingWork {
    Object run() throws Exception;
}
