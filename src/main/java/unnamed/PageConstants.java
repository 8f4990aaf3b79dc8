/*
 * Holds one shared ServiceNameSupplier, built with argument 6, as pageLimiter.
 */
package unnamed;

public final class PageConstants {

    public static final ServiceNameSupplier pageLimiter = new ServiceNameSupplier(6);

}
