// Stand-in for the support library's ActionBar: the bar a compat delegate has installed.
package unnamed;

public abstract class SupportActionBar {
    /** Lets go of the bar's views and callbacks: another bar replaces it. */
    public void release() {}
}
