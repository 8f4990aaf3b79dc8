/*
 * Tears down a shown view of the owner's option. It hides s, then dismisses popup t if there is
 * one, or else asks s's parent to reapply insets. It then calls i on s, passes null to M.F and
 * clears M, and finally asks x to reapply insets.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

final class di extends wh {

    final dj a;

    public di(dj owner) {
        a = owner;
    }

    @Override
    public final void a() {
        ds option = this.a.a;
        // 8 is View.GONE, so the view is hidden and takes no layout space.
        option.s.setVisibility(8);
        PopupWindow popup = option.t;
        if (popup != null) {
            popup.dismiss();
        } else if (option.s.getParent() instanceof View) {
            View parent = (View) option.s.getParent();
            // Reading wb.a makes sure wb is initialized.
            int[] viewState = wb.a;
            parent.requestApplyInsets();
        }

        option.s.i();
        option.M.F(null);
        // Cleared only after F(null) runs, because that call needs M.
        option.M = null;
        View content = option.x;
        int[] viewState = wb.a;
        content.requestApplyInsets();
    }
}
