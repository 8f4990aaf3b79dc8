// Stand-in for the core library's ContentInfoCompat implementation on API 31+: only the members this app calls.
package unnamed;

import android.view.ContentInfo;

/** Wraps the platform's content info. */
public final class ContentPayloadImpl {
    private final ContentInfo contentInfo;

    public ContentPayloadImpl(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public ContentInfo toContentInfo() {
        return contentInfo;
    }
}
