/*
 * Holds either the four child views of a BackgroundReadPermissionView with its click listener, or
 * a view model with its controller, two fetchers and an executor, in the same five Object fields.
 * Which constructor ran decides what each field holds, so readers must cast to match: after the
 * second one, callback is the Executor and container the view model.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.BackgroundReadPermissionView;

import java.util.concurrent.Executor;

public final class BackgroundReadPermissionViewHolder {
    public final Object container;
    public final Object toggleSwitch;
    public final Object subtitleView;
    public final Object titleView;
    public final Object callback;

    public BackgroundReadPermissionViewHolder(BackgroundReadPermissionView backgroundReadPermissionView, ClickListener2 callback) {
        // Views are found by resource id; an id not found gives null, and the cast keeps it null.
        this.toggleSwitch = (Switch) backgroundReadPermissionView.findViewById(2131361999);
        this.titleView = (TextView) backgroundReadPermissionView.findViewById(2131362000);
        this.subtitleView = (TextView) backgroundReadPermissionView.findViewById(2131361998);
        this.container = (RelativeLayout) backgroundReadPermissionView.findViewById(2131362001);
        this.callback = callback;
    }

    public BackgroundReadPermissionViewHolder(BackgroundReadViewModel container, ActionsController toggleSwitch, DataFetcher subtitleView, DataFetcher titleView, Executor executor) {
        // getClass() throws NullPointerException on null, checking the controller, both fetchers
        // and the executor; container is stored without a check.
        toggleSwitch.getClass();
        subtitleView.getClass();
        titleView.getClass();
        executor.getClass();
        this.container = container;
        this.toggleSwitch = toggleSwitch;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.callback = executor;
    }

    public static final void applyCheckedState(ActionsController actionsController, BackgroundReadPermissionItem2 backgroundReadPermissionItem2, boolean z) {
        actionsController.setChecked(backgroundReadPermissionItem2.permissionGroup, z);
    }
}
