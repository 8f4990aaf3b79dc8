package unnamed;

/** Marks that a flag update was requested since the mark was last cleared. */
public final class gbs {
    public boolean a;
}
