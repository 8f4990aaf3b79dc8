// Stand-in for the DI library's component-manager interface: something that hands out one generated component.
package unnamed;

public interface ComponentSupplier {
    /** The component, created on the first call; later calls return the same object. */
    Object generatedComponent();
}
