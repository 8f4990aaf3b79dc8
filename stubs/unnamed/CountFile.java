// Stand-in for the logging library's persisted event counter: only the members this app calls.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** A counter kept in a file named after the counted thing. */
public final class CountFile {
    private final File file;
    public int count;
    public boolean loaded;

    public CountFile(File directory, String name) {
        this.file = new File(directory, name);
    }

    public File getFile() {
        return file;
    }

    /** The stored count; 0 when the file is missing or unreadable. */
    public int read() {
        if (!loaded) {
            count = 0;
            if (file.exists()) {
                try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                    count = in.readInt();
                } catch (IOException e) {
                    count = 0;
                }
            }
            loaded = true;
        }
        return count;
    }

    public void write() throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(count);
        }
    }
}
