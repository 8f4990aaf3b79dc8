/*
 * Holds the static logger that ErrorLogger writes to when its mode is non-zero.
 */
package unnamed;

public final class ResultLoggerHolder {
    public static final ClassLookup logger = ClassLookup.forName("");
}
