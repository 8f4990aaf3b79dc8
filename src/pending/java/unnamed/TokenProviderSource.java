package unnamed;

public final class TokenProviderSource implements Factory {
    private final Provider databaseSupplier;
    private final Provider tokenSupplier;

    public TokenProviderSource(Provider databaseSupplier, Provider tokenSupplier) {
        this.databaseSupplier = databaseSupplier;
        this.tokenSupplier = tokenSupplier;
    }

    @Override
    public final EventCallbacks get() {
        // New EventCallbacks on each call. tokenSupplier must be a PermissionManagerFactory, or
        // the cast fails.
        return new EventCallbacks((AsyncDatabase) this.databaseSupplier.get(), ((PermissionManagerFactory) this.tokenSupplier).get());
    }
}
