// Stand-in for a read/write task on a URI that resolves later: only the members this app calls.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class UriTask {
    private final Context context;
    public final FutureResult uriFuture;

    public UriTask(Context context, FutureResult uriFuture) {
        this.context = context;
        this.uriFuture = uriFuture;
    }

    /** Writes {@code value} (bytes, or its text) to {@code uri}. */
    public void write(Uri uri, Object value) throws IOException {
        byte[] bytes = value instanceof byte[] ? (byte[]) value : String.valueOf(value).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("Cannot write " + uri);
            }
            out.write(bytes);
        }
    }

    /** The bytes stored at {@code uri}. */
    public byte[] read(Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
