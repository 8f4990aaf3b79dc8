/*
 * Caches the toggle, title, subtitle and container views of one history-read permission row, each
 * looked up once by resource id, together with the click callbacks given for it; the static
 * helpers forward a toggle change for an item's permission group to the ActionsController.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.HistoryReadPermissionView;

/** Holder for {@link HistoryReadPermissionView}. */
public final class HistoryReadPermissionViewHolder {

    public final ClickListener2 callbacks;
    public final Switch toggle;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RelativeLayout container;

    public HistoryReadPermissionViewHolder(
            HistoryReadPermissionView view, ClickListener2 callbacks) {
        toggle = view.findViewById(2131362270);
        titleView = view.findViewById(2131362271);
        subtitleView = view.findViewById(2131362269);
        container = view.findViewById(2131362670);
        this.callbacks = callbacks;

    }

    /**
     * Only the item's permissionGroup and the new checked state reach the controller; no other
     * field of the item is read.
     */
    public static final void onToggled(ActionsController controller, HistoryReadPermissionItem2 item, boolean checked) {
        controller.onPermissionToggled(item.permissionGroup, checked);
    }


    // Spelling some callers use.
    public static final void applyPermissionState(ActionsController controller, HistoryReadPermissionItem2 item, boolean checked) { onToggled(controller, item, checked); }
}
