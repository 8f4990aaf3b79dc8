// Stand-in for the coroutines runtime's debug switch, known to this app only by this short name.
package unnamed;

public final class igx {
    /** Whether the runtime's debug mode is on (the kotlinx.coroutines.debug property set to "on"). */
    public static final boolean a_2 = "on".equals(System.getProperty("kotlinx.coroutines.debug"));

    private igx() {
    }
}
