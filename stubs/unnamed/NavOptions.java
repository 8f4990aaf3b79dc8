// Stand-in for the navigation library's NavOptions: how one navigation treats the back stack.
package unnamed;

/** Animation ids are -1 when unset; {@link #popUpToId} is -1 when nothing is popped first. */
public final class NavOptions {
    public final boolean launchSingleTop;
    public final boolean restoreState;
    public final int popUpToId;
    public final boolean popUpToInclusive;
    public final boolean popUpToSaveState;
    public final int enterAnim;
    public final int exitAnim;
    public final int popEnterAnim;
    public final int popExitAnim;

    NavOptions(NavOptionsBuilder b) {
        launchSingleTop = b.launchSingleTop;
        restoreState = b.restoreState;
        popUpToId = b.popUpToId;
        popUpToInclusive = b.popUpToInclusive;
        popUpToSaveState = b.popUpToSaveState;
        enterAnim = b.enterAnim;
        exitAnim = b.exitAnim;
        popEnterAnim = b.popEnterAnim;
        popExitAnim = b.popExitAnim;
    }
}
