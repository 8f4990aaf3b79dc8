// Stand-in for the file library's URI opener: only the members this app calls.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/** Opens the content at a URI that resolves later; a fallback may repair a failed open. */
public final class UriFileOpener {
    private final Context context;
    public final FutureResult uriFuture;
    public final Executor executor;
    public final OptionalValue fallbackHandler;

    public UriFileOpener(Context context, FutureResult uriFuture, Executor executor, OptionalValue fallbackHandler) {
        this.context = context;
        this.uriFuture = uriFuture;
        this.executor = executor;
        this.fallbackHandler = fallbackHandler;
    }

    public InputStream open(Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        return in;
    }
}
