// Stand-in for the image loading library's hex helpers: only the members this app calls.
package unnamed;

public final class HexUtils {
    /** Digits of lower-case hexadecimal. */
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
    /** Shared output buffer for a SHA-256 digest: two characters per byte; lock it while used. */
    public static final char[] BUFFER = new char[64];

    private HexUtils() {
    }
}
