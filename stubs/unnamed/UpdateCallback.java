// Stand-in for the core library's ViewPropertyAnimatorUpdateListener: only the members this app calls.
package unnamed;

/** Hears each frame of a view property animation. */
public interface UpdateCallback {
    void onAnimationUpdate();
}
