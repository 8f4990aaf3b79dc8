// Stand-in for the navigation library's NavOptions.Builder.
package unnamed;

public final class NavOptionsBuilder {
    public boolean launchSingleTop;
    public boolean restoreState;
    public int enterAnim = -1;
    public int exitAnim = -1;
    public int popEnterAnim = -1;
    public int popExitAnim = -1;
    int popUpToId = -1;
    boolean popUpToInclusive;
    boolean popUpToSaveState;

    /** Pops the back stack down to {@code destinationId} (and that entry too, if inclusive) first. */
    public NavOptionsBuilder setPopUpTo(int destinationId, boolean inclusive, boolean saveState) {
        popUpToId = destinationId;
        popUpToInclusive = inclusive;
        popUpToSaveState = saveState;
        return this;
    }

    public NavOptions build() {
        return new NavOptions(this);
    }
}
