// Stand-in for the navigation library's NavOptionsBuilder (the DSL form): the flags a configuring block sets.
package unnamed;

public final class NavOptionsState {
    public final NavOptionsBuilder builder = new NavOptionsBuilder();
    public boolean launchSingleTop;
    public boolean restoreState;
    /** The destination to pop up to first, or -1. */
    public int popUpToId = -1;
    public boolean saveState;
}
