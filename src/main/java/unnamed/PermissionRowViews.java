package unnamed;

import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.apps.healthdata.permissions.ui.additionalaccess.HistoryReadPermissionView;

/**
 * The views of a {@link HistoryReadPermissionView} on the additional access screen, and the
 * tracer its listeners report through.
 */
public final class PermissionRowViews {
    public final TextView titleView;
    public final TextView subtitleView;
    public final Switch toggle;
    public final RelativeLayout container;
    public final ClickListener2 callback;

    public PermissionRowViews(HistoryReadPermissionView view, ClickListener2 callback) {
        this.toggle = (Switch) view.findViewById(2131362270);
        this.titleView = (TextView) view.findViewById(2131362271);
        this.subtitleView = (TextView) view.findViewById(2131362269);
        this.container = (RelativeLayout) view.findViewById(2131362670);
        this.callback = callback;
    }

    /** Hands a toggle of the history-read switch to the screen's controller. */
    public static void applyChecked(ActionsController controller, HistoryReadPermissionItem item, boolean checked) {
        controller.onPermissionToggled(item.permissionGroup, checked);
    }

    // Spelling some callers use.
    public static void applyHistoryReadState(ActionsController controller, HistoryReadPermissionItem item, boolean checked) {
        applyChecked(controller, item, checked);
    }
}
