/*
 * Creates a new PlayServicesClient on every get, wrapping the resolved client with an optional
 * from an OptionalProvider and the owner; AccountPairProvider casts its client provider to this
 * type.
 */
package unnamed;

public final class PlayServicesClientProvider implements Factory {
    private final Provider clientProvider;
    private final Provider optionalProvider;
    private final Provider ownerProvider;

    public PlayServicesClientProvider(Provider provider, Provider provider2, Provider provider3) {
        this.clientProvider = provider;
        this.optionalProvider = provider2;
        this.ownerProvider = provider3;
    }

    @Override
    public final PlayServicesClient get() {
        PlayServicesClient client = (PlayServicesClient) this.clientProvider.get();
        OptionalValue option = ((OptionalProvider) this.optionalProvider).optional();
        ComponentOwner owner = (ComponentOwner) this.ownerProvider.get();
        return new PlayServicesClient(client, option, owner);
    }
}
