package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/** A query of one content URI, run when asked. */
public final class ContentQuery {
    public final ContentResolver resolver;
    public final Uri uri;

    public ContentQuery(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    /** All rows and columns of the URI; the caller closes the cursor (null if the provider gave none). */
    public Cursor query() {
        return resolver.query(uri, null, null, null, null);
    }
}
