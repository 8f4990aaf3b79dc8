/*
 * Holds one shared ServiceNameSupplier, built with argument 10 when the class loads.
 */
package unnamed;

public final class TenSupplierHolder {
    public static final ServiceNameSupplier constant = new ServiceNameSupplier(10);
}
