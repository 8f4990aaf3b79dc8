// Stand-in for the list's swipe helper: only the members this app calls.
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class SwipeHelper {
    public RecyclerView recyclerView;
    public final List<RecoveryAnimation> recoverAnimations = new ArrayList<>();
    public final Callback callback;

    public SwipeHelper(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        /** The swiped item's recover animations have all ended. */
        void onSwipeFinished();
    }
}
