// Stand-in for the image-loading library's Encoder: only what this app names.
package unnamed;

import java.io.File;

/** Writes a resource of the type it is registered for to a file. */
public interface Encoder {
    /** Returns whether the data was written. */
    boolean encode(Object data, File file);
}
