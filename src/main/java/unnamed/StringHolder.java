package unnamed;

/** Three optional strings collected for one record: a primary, a secondary and an extra value. */
public final class StringHolder {
    public String primaryValue;
    public String secondaryValue;
    public String extraValue;
}
