// Stand-in for the transition library's TransitionValues: the values captured from one view.
package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class TransitionState {
    public final Map<String, Object> values = new HashMap<>();
    public final View view;

    public TransitionState(View view) {
        this.view = view;
    }
}
