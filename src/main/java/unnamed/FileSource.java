package unnamed;

import java.io.File;

/** The app's storage directory, as the maintenance and cleanup factories request it. */
public final class FileSource {
    public final File directory;

    public FileSource(File directory) {
        this.directory = directory;
    }
}
