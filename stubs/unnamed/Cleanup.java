// Stand-in for a library teardown action: only the members this app calls.
package unnamed;

/** One teardown step; holders run their steps in reverse order of registration. */
public interface Cleanup {
    void perform();
}
