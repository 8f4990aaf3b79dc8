package unnamed;

public final class Mutexes {
    public static final Checks primaryLock = new Checks();
    public static final Checks secondaryLock = new Checks();
}
