// Stand-in for the preference library's list accessibility delegate: describes a preference list to accessibility services.
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/** Set on the list itself: reports it as a list (the list adds its rows' collection info). */
public final class ListItemDecorator extends View.AccessibilityDelegate {
    public ListItemDecorator(RecyclerView list) {
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName("android.widget.ListView");
    }
}
