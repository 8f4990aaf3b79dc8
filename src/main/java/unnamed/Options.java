package unnamed;

/** Callback options of an image request: whether the target wants to be called back. */
public final class Options {
    public boolean enabled;
}
