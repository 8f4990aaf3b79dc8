// Stand-in for the core library's ViewPropertyAnimatorListener: only the members this app calls.
package unnamed;

/** Hears a view property animation start, end or get cancelled. */
public interface ViewAnimationListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onAnimationCancel();
}
