// Stand-in for the saved-state library's registry owner: only the members this app calls.
package unnamed;

public interface StateOwner extends LifecycleOwner {
}
