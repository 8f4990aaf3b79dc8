package unnamed;

/**
 * Gives callers holding this interface access to an ObjectRegistry.
 */
public interface ObjectRegistryProvider {
    ObjectRegistry registry();
}
