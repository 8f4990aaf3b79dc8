/*
 * Labels the click accessibility action of a view with one of two strings, chosen by whether the
 * item has auto-revoke enabled. The string is read from the holder's context resources each time
 * the node info is built.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ActionsAccessibilityDelegate extends View.AccessibilityDelegate {
    final ActionsItem item;
    final ActionsViewHolder holder;

    public ActionsAccessibilityDelegate(ActionsViewHolder actionsViewHolder, ActionsItem actionsItem) {
        super();
        this.item = actionsItem;
        this.holder = actionsViewHolder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        int i;
        if (true != this.item.autoRevokeEnabled) {
            i = 2132018206;
        } else {
            i = 2132018205;
        }
        ActionsViewHolder actionsViewHolder = this.holder;
        // Action id 16 is the standard click action, so only its spoken label changes here.
        accessibilityNodeInfo.addAction(new AccessibilityNodeInfo.AccessibilityAction(16, actionsViewHolder.context.getResources().getString(i)));
    }
}
