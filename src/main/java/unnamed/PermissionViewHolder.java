package unnamed;

import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.apps.healthdata.permissions.ui.additionalaccess.BackgroundReadPermissionView;

/**
 * The views of a background-read {@link BackgroundReadPermissionView} on the additional access
 * screen, and the tracer its listeners report through.
 */
public final class PermissionViewHolder {
    public final TextView titleView;
    public final TextView descriptionView;
    public final Switch toggle;
    public final RelativeLayout rowLayout;
    public final ClickListener2 tracer;

    public PermissionViewHolder(BackgroundReadPermissionView view, ClickListener2 tracer) {
        this.toggle = (Switch) view.findViewById(2131361999);
        this.titleView = (TextView) view.findViewById(2131362000);
        this.descriptionView = (TextView) view.findViewById(2131361998);
        this.rowLayout = (RelativeLayout) view.findViewById(2131362001);
        this.tracer = tracer;
    }

    /** Hands a toggle of the background-read switch to the screen's controller. */
    public static void applyChecked(ActionsController controller, BackgroundReadPermissionItem item, boolean checked) {
        controller.setChecked(item.permissionGroup, checked);
    }
}
