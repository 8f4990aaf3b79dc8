// Stand-in for the core library's WindowInsetsAnimationCompat implementation: only the members this app calls.
package unnamed;

/** One insets animation: which insets types it moves and how far along it is (0 to 1). */
public interface InsetsAnimationImpl {
    int getTypeMask();

    float getFraction();

    void setFraction(float fraction);
}
