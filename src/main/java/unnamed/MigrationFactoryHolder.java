/*
 * Holds one shared ServiceNameSupplier, built with selector 7 when the class is initialized.
 */
package unnamed;

public final class MigrationFactoryHolder {
  public static final ServiceNameSupplier migrationFactory = new ServiceNameSupplier(7);
}
