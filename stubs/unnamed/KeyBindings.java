// Stand-in for the core library's key-dispatch table: the key codes handled before the view hierarchy (none here).
package unnamed;

public final class KeyBindings {
    /** Key codes the activity handles before its views; the framework needs none. */
    public static final int[] keys = {};

    private KeyBindings() {}
}
