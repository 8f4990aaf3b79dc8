// Stand-in for the DI library's component-manager holder: an application, activity, service, fragment or view with a component.
package unnamed;

public interface ComponentHolder3 extends ComponentSupplier {
    /** The manager that creates and caches this holder's component. */
    ComponentSupplier componentManager();
}
