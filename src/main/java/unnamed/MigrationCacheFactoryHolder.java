/*
 * Holds one shared ServiceNameSupplier, built with selector 8 when the class is initialized.
 */
package unnamed;

public final class MigrationCacheFactoryHolder {
  public static final ServiceNameSupplier cacheFactory = new ServiceNameSupplier(8);
}
