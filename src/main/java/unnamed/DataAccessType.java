/*
 * Kinds of data access, each with an int code that here equals its ordinal; VALUES lists them in
 * declaration order.
 */
package unnamed;

public enum DataAccessType {

    TYPE_UNKNOWN(0),
    WRITE(1),
    READ(2),
    DELETE(3);

    public static final ImmutableList VALUES = ImmutableList.copyOf(values());

    // Unique data access type code.
    public final int code;

    DataAccessType(int code) {
        this.code = code;
    }
}
