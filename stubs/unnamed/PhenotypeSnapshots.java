// Stand-in for the flags library's snapshot files: only the members this app calls.
package unnamed;

import java.io.File;

public final class PhenotypeSnapshots {
    /** Storage mode of snapshot files: one file per config package. */
    public static final int MODE = 1;

    private PhenotypeSnapshots() {
    }

    public static boolean delete(File file) {
        return file.delete();
    }
}
