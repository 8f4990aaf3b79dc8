package unnamed;

/**
 * The home screen's part of the top app bar. The home fragment's peer keeps it; the bar itself
 * (title and Up) is installed by the root fragment, so nothing is called on this one.
 */
public final class HomeTopActionBar1 {
    public HomeTopActionBar1() {
    }
}
