/*
 * Looks up the title, switch, divider and subtitle of a HeaderView once, by resource id, and keeps
 * them with the click listener passed in.
 */
package unnamed;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.HeaderView;

public final class HeaderViewHolder {

    public final ClickListener2 callback;
    public final View divider;
    public final Switch toggleSwitch;
    public final TextView subtitleView;
    public final TextView titleView;

    public HeaderViewHolder(HeaderView headerView, ClickListener2 callback) {
        this.titleView = (TextView) headerView.findViewById(2131362715);
        this.toggleSwitch = (Switch) headerView.findViewById(2131361952);
        this.divider = headerView.findViewById(2131361996);
        this.subtitleView = (TextView) headerView.findViewById(2131362533);
        // All fields are final, so the holder stays tied to the one HeaderView it was built from.
        this.callback = callback;
    }
}
