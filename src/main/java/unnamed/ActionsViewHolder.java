/*
 * Looks up the views of an actions panel once, by id, from the given ActionsView, and keeps them
 * with the fragment, listener and flags the panel needs. The auto-revoke switch is stored under
 * two names. A static helper enables or disables a whole subtree of views.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.ActionsView;
import com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.ManagePermissionsFragment;
import com.google.android.material.button.MaterialButton;

import java.time.Duration;

public final class ActionsViewHolder {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final Context context;
    public final LinearLayout actionsContainer;
    public final Resources resources;
    public final Switch autoRevokeSwitch;
    /** The auto-revoke switch again, under the name the text click listener reads it by. */
    public final Switch uploadToggle;
    public final ManagePermissionsFragment fragment;
    public final Duration timeFrame;
    public final ClickListener2 model;
    public final boolean hasGrantedAccess;
    public final boolean hasAllowAll;
    public final boolean hasAdditionalAccess;
    public final boolean hasRationale;

    /**
     * The flags map in argument order z, z2, z3, z4 to granted access, allow-all, rationale and
     * additional access, which differs from the order the fields are declared in. j is a count of
     * seconds.
     */
    public ActionsViewHolder(ManagePermissionsFragment managePermissionsFragment, ActionsView actionsView, ClickListener2 clickListener, long j, boolean z, boolean z2, boolean z3, boolean z4) {
        this.model = clickListener;
        // findViewById returns null for an id absent from the view's tree, and that leaves the
        // field null.
        this.primaryButton = (MaterialButton) actionsView.findViewById(2131362144);
        this.secondaryButton = (MaterialButton) actionsView.findViewById(2131362594);
        this.tertiaryButton = (MaterialButton) actionsView.findViewById(2131361924);
        this.context = actionsView.getContext();
        this.actionsContainer = (LinearLayout) actionsView.findViewById(2131362173);
        this.resources = actionsView.getResources();
        this.hasGrantedAccess = z;
        this.hasAllowAll = z2;
        this.hasRationale = z3;
        this.hasAdditionalAccess = z4;
        this.autoRevokeSwitch = (Switch) actionsView.findViewById(2131362175);
        this.uploadToggle = this.autoRevokeSwitch;
        this.fragment = managePermissionsFragment;
        this.timeFrame = Duration.ofSeconds(j);
    }

    /**
     * Walks depth-first and sets the state on every descendant but not on the view passed in. A
     * view that is not a ViewGroup is left unchanged. For a panel holding a row of two buttons,
     * the row and both buttons change while the panel itself keeps its state.
     */
    public static void setEnabledRecursive(View view, boolean z) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                childAt.setEnabled(z);
                setEnabledRecursive(childAt, z);
            }
        }
    }
}
