// Stand-in for the UI-thread assertion: only the members this app calls.
package unnamed;

public final class UiThreadChecks {
    private UiThreadChecks() {
    }

    public static void ensureMainThread() {
        MainThreadChecks.ensure();
    }
}
