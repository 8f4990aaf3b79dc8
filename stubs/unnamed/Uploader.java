// Stand-in for a file uploader: only the members this app calls.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

/** Writes values to a URI that resolves later. */
public final class Uploader {
    private final Context context;
    public final FutureResult uriFuture;
    public final Object lock = new Object();
    /** The last write's follow-up; guarded by {@link #lock}. */
    public FutureResult pendingFuture;

    public Uploader(Context context, FutureResult uriFuture) {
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
}
