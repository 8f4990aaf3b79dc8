/*
 * Shares one ServiceNameSupplier on selector 1, whose get() returns the export worker's WorkerTag.
 */
package unnamed;

public final class ExportDataFactories {
    public static final ServiceNameSupplier factory = new ServiceNameSupplier(1);
}
