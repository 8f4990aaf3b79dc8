package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Switch;

/**
 * Lets accessibility services present a whole permission row as the switch it contains: the row
 * reports itself as a checkable switch in the switch's checked state.
 */
public final class SwitchAccessibilityDelegate extends View.AccessibilityDelegate {
    private final Switch toggle;

    public SwitchAccessibilityDelegate(Switch toggle) {
        this.toggle = toggle;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Switch.class.getName());
        info.setCheckable(true);
        info.setChecked(toggle.isChecked());
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(Switch.class.getName());
        event.setChecked(toggle.isChecked());
    }
}
