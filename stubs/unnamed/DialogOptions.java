// Stand-in for the navigation library's NavigatorProvider as a graph inflater takes it: only the members this app calls.
package unnamed;

/**
 * The navigators a navigation graph may use. The stand-in graph reader ({@link NavGraph#inflate})
 * knows fragment, activity and graph destinations itself, so nothing is registered here.
 */
public final class DialogOptions {
    public DialogOptions() {}
}
