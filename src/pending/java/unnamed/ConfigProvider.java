/*
 * Supplies a ClientConfig by passing the optional binding and ComponentFactory(8), whose get()
 * builds an inactive ClientConfig, to Clock.getOrCreate. A null result throws at the getClass
 * check.
 */
package unnamed;

public final class ConfigProvider implements Factory {
    private final Provider delegate;

    public ConfigProvider(Provider provider) {
        this.delegate = provider;
    }

    @Override
    public final ClientConfig get() {
        ClientConfig clientConfig = (ClientConfig) Clock.getOrCreate(((ProviderSupplier) this.delegate).getOptional(), new ComponentFactory(8));
        clientConfig.getClass();
        return clientConfig;
    }
}
