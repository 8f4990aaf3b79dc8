// Stand-in for a library listener told before a keyed task runs: only the members this app calls.
package unnamed;

public interface KeyedTaskListener {
    /** Called before the task under {@code key} runs; the task waits for the returned future. */
    FutureResult onStart(String key);
}
