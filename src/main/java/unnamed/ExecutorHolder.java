/*
 * Holds one shared ServiceNameSupplier, built with kind 2, in a static field.
 */
package unnamed;

public final class ExecutorHolder
{
    public static final ServiceNameSupplier dispatcher =
            new ServiceNameSupplier(2);
}
