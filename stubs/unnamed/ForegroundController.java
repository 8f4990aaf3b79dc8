// Stand-in for the work library's foreground processor: only the members this app calls.
package unnamed;

public interface ForegroundController {
    /** Whether the work with {@code workSpecId} runs as a foreground service. */
    boolean isEnqueuedInForeground(String workSpecId);
}
