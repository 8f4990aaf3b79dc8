/*
 * Holds one shared ServiceNameSupplier, built with argument 4, for static use.
 */
package unnamed;

public final class CacheConstants {

    public static final ServiceNameSupplier sharedCache = new ServiceNameSupplier(4);
}
