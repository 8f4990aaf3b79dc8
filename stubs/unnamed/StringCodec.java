// Stand-in for the encoding library's URL-safe base64 codec: only the members this app calls.
package unnamed;

import java.util.Base64;

/** URL-safe base64 without padding; page tokens travel as such text. */
public enum StringCodec {
    INSTANCE;

    public String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** Throws IllegalArgumentException for text that is not base64. */
    public byte[] decode(String text) {
        return Base64.getUrlDecoder().decode(text);
    }
}
