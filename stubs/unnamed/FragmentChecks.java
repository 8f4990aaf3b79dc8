// Stand-in for the peer framework's fragment construction guard.
package unnamed;

public final class FragmentChecks {
    private FragmentChecks() {}

    /**
     * Called by a peered fragment's public constructor, which the framework uses to re-create it.
     * Any thread and caller may construct fragments here, so there is nothing to refuse.
     */
    public static void verify() {}
}
