/*
 * Immutable pair of an optional account and a PlayServicesClient, built by AccountPairProvider.
 */
package unnamed;

public final class AccountPair 
{
    public final OptionalValue account;
    public final PlayServicesClient component;

    public AccountPair(OptionalValue account, PlayServicesClient component) 
    {
        this.account = account;
        this.component = component;
    }
}
