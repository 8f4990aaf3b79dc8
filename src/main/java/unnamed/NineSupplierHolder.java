/*
 * Holds one shared ServiceNameSupplier, built with argument 9 when the class loads.
 */
package unnamed;

public final class NineSupplierHolder {
    public static final ServiceNameSupplier constant = new ServiceNameSupplier(9);
}
