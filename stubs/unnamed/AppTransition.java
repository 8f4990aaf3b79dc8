// Stand-in for the transition library's Transition: the app only keeps one in a running animation's record.
package unnamed;

/** Only passed along and stored; the app reads nothing from it. */
public class AppTransition {
}
