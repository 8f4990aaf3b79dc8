// Stand-in for the DI library's subcomponent builders: a component that builds the components of the hosts below it.
package unnamed;

/**
 * Implemented by the app's components. The application's component builds the component of an
 * activity or service, an activity's component builds that of a fragment or view, a fragment's
 * component builds that of a view inside it.
 */
public interface ComponentCreator {
    Object createComponent(Object host);
}
