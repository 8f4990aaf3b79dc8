// Stand-in for the list's default item animator: only the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Batches of pending moves, changes and additions, and the holders being animated now. */
public class UniversalMotionAdapter {
    public final List<ViewHolderBase> moveAnimations = new ArrayList<>();
    public final List<ViewHolderBase> changeAnimations = new ArrayList<>();
    public final List<ViewHolderBase> addAnimations = new ArrayList<>();
    public final List<ViewHolderBase> removeAnimations = new ArrayList<>();
    public final List<Object> movesList = new ArrayList<>();
    public final List<Object> changesList = new ArrayList<>();
    public final List<Object> additionsList = new ArrayList<>();

    public boolean isRunning() {
        return !moveAnimations.isEmpty() || !changeAnimations.isEmpty() || !addAnimations.isEmpty()
                || !removeAnimations.isEmpty() || !movesList.isEmpty() || !changesList.isEmpty()
                || !additionsList.isEmpty();
    }

    /** Called when one holder's animation ended. */
    public void dispatchAnimationFinished(ViewHolderBase holder) {
    }
}
