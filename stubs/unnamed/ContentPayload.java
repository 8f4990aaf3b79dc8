// Stand-in for the core library's ContentInfoCompat: only the members this app calls.
package unnamed;

/** Content a view receives (pasted, dropped, ...); {@link #source} holds the platform's form. */
public final class ContentPayload {
    public final ContentPayloadImpl source;

    public ContentPayload(ContentPayloadImpl source) {
        this.source = source;
    }
}
