// Stand-in for the subscription framework's cache lookup result: only the members this app calls.
package unnamed;

public final class CacheResult {
    public final OptionalValue content;
    public final Metadata metadata;

    public CacheResult(OptionalValue content, boolean stale) {
        this.content = content;
        this.metadata = new Metadata(stale);
    }

    public boolean hasContent() {
        return content.isPresent();
    }

    public static final class Metadata {
        public final boolean stale;

        public Metadata(boolean stale) {
            this.stale = stale;
        }
    }
}
