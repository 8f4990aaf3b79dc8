// Stand-in for the fragment library's special-effects final states: only the members this app calls.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class OperationStates {
    public static final int REMOVED = 1;
    public static final int VISIBLE = 2;
    public static final int GONE = 3;
    public static final int INVISIBLE = 4;

    private OperationStates() {
    }

    /** Puts {@code view} into the final state of an operation on {@code container}. */
    public static void applyState(int state, View view, ViewGroup container) {
        switch (state) {
            case REMOVED:
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                break;
            case VISIBLE:
                if (view.getParent() == null) {
                    container.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                break;
            case GONE:
                view.setVisibility(View.GONE);
                break;
            case INVISIBLE:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                throw new IllegalArgumentException("Unknown visibility " + state);
        }
    }
}
