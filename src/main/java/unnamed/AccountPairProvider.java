/*
 * Builds a new AccountPair on every get, taking the account optional from an OptionalProvider and
 * a fresh client from a PlayServicesClientProvider. Those provider fields must hold those exact
 * provider types, or the casts throw ClassCastException.
 */
package unnamed;

public final class AccountPairProvider implements Factory
{
    private final Provider accountProvider;
    private final Provider ownerProvider;
    private final Provider clientProvider;

    public AccountPairProvider(final Provider provider, final Provider provider2, final Provider provider3) {
        this.accountProvider = provider;
        this.ownerProvider = provider2;
        this.clientProvider = provider3;
    }

    @Override
    public final AccountPair get ( ) {
        final OptionalValue account = ( ( OptionalProvider ) this.accountProvider ).optional ( );
        final ComponentOwner owner = ( ComponentOwner ) this.ownerProvider.get ( );
        final PlayServicesClient client = ( ( PlayServicesClientProvider ) this.clientProvider ).get ( );
        return new AccountPair ( account, client );
    }
}
