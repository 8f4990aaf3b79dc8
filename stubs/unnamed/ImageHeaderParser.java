// Stand-in for the image-loading library's image header parser: only what this app names.
package unnamed;

import java.nio.ByteBuffer;

/** Reads an image's format from its first bytes. */
public interface ImageHeaderParser {
    /** Whether the image (positioned at its start) has an alpha channel. */
    boolean hasAlpha(ByteBuffer data);
}
