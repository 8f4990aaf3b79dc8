/*
 * Creates a new NotificationDataSource on each get(), from a database taken from one provider and
 * an instance from a concrete permission manager factory.
 */
package unnamed;

public final class TokenProviderSource implements Factory {
    private final Provider databaseSupplier;
    private final Provider tokenSupplier;

    public TokenProviderSource(Provider databaseSupplier, Provider tokenSupplier) {
        this.databaseSupplier = databaseSupplier;
        this.tokenSupplier = tokenSupplier;
    }

    @Override
    public final NotificationDataSource get() {
        return new NotificationDataSource((AsyncDatabase) this.databaseSupplier.get(), ((PermissionManagerFactory) this.tokenSupplier).get());
    }
}
