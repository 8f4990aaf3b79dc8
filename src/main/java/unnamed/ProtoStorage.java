package unnamed;

import android.net.Uri;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads and writes whole proto messages at file Uris. A write replaces the file atomically, so a
 * reader sees either the old or the new message.
 */
public final class ProtoStorage {

    public void write(Uri uri, WriteRequest request) throws IOException {
        AtomicFile file = fileOf(uri);
        File parent = file.getBaseFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Unable to create " + parent);
        }
        FileOutputStream out = file.startWrite();
        try {
            out.write(request.message.toByteArray());
            file.finishWrite(out);
        } catch (IOException e) {
            file.failWrite(out);
            throw e;
        }
    }

    /** The message stored at the Uri, or {@code defaultValue} when there is none. */
    public GeneratedMessageLite read(Uri uri, GeneratedMessageLite defaultValue) throws IOException {
        try {
            byte[] bytes = fileOf(uri).readFully();
            return GeneratedMessageLite.parseFrom(defaultValue, bytes, 0, bytes.length, ProtoExtensionRegistry.getEmptyRegistry());
        } catch (FileNotFoundException e) {
            return defaultValue;
        }
    }

    private static AtomicFile fileOf(Uri uri) throws IOException {
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            throw new IOException("Only file Uris are supported: " + uri);
        }
        return new AtomicFile(new File(uri.getPath()));
    }
}
