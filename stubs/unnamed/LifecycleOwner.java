// Stand-in for the lifecycle library's LifecycleOwner: something with a lifecycle.
package unnamed;

public interface LifecycleOwner {
    FragmentLifecycleRegistry getLifecycle();
}
