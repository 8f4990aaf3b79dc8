/*
 * Builds a popup helper over a menu and an anchor view, keeping its OverflowMenuController owner.
 * When dismissed, it closes the owner's menu if one is present and clears owner.overflowPopup
 * before handing off to the superclass.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Always displays the Popup menu aligned on the end.
 */
public final class EndAlignedPopupMenu extends MenuPopupHelper {
    final OverflowMenuController owner;
    public EndAlignedPopupMenu(final OverflowMenuController owner, final Context context, final MenuBuilder menu, final View anchorView) {
        super(context, menu, anchorView, true);
        this.owner = owner;
        b = 8388613; // Gravity.END
        e(owner.popupCallback);
    }
    @Override
    protected final void onDismiss() {
        if (owner.menu != null) {
            owner.menu.close();
        }
        owner.overflowPopup = null;
        super.onDismiss();
    }
}
