// Stand-in for the feedback library's theme settings: only the members this app calls.
package unnamed;

public final class FeedbackTheme {
    /** 0 follows the system, 1 light, 2 dark, 3 the app's own. */
    public int theme;
}
