package unnamed;

/**
 * A dependency module whose instance a generated factory holds next to its providers. Its bindings
 * are made by the factory itself, so the instance carries no state.
 */
public final class ServiceModule {
}
