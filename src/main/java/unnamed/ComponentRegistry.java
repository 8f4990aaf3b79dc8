// Stand-in for the peer framework's list-adapter factory: a new adapter builder for each list a peer shows.
package unnamed;

/**
 * Written here rather than in stubs/ because the builders it makes (AdapterBuilder, over the app's
 * MixedItemAdapter) are the app's own pending classes.
 */
public final class ComponentRegistry {
    /** The visual-element logger the adapters bind their item views with. */
    private final CardBinder logger;

    public ComponentRegistry(CardBinder logger) {
        this.logger = logger;
    }

    public AdapterBuilder newAdapterBuilder() {
        return new AdapterBuilder(logger);
    }

    // Spellings some callers use.
    public AdapterBuilder newBuilder() { return newAdapterBuilder(); }
    public AdapterBuilder createAdapterBuilder() { return newAdapterBuilder(); }
    public AdapterBuilder createBuilder() { return newAdapterBuilder(); }
    public AdapterBuilder builder() { return newAdapterBuilder(); }
}
