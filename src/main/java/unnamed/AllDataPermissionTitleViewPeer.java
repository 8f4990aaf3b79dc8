package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.apps.healthdata.data.ui.alldata.AllDataPermissionTitleView;

/** Binds one data type to an {@link AllDataPermissionTitleView}: its label and its check box. */
public final class AllDataPermissionTitleViewPeer {
    private final CheckBox checkBox;
    private final Drawable button;

    public AllDataPermissionTitleViewPeer(AllDataPermissionTitleView view) {
        this.checkBox = (CheckBox) view.findViewById(R.id.all_data_permission_group_checkbox);
        this.button = checkBox.getButtonDrawable();
    }

    /**
     * Shows {@code dataType} with its check box checked or not; {@code checkBoxVisibility} hides
     * the box outside the selection mode.
     */
    public void bind(HealthDataType dataType, boolean checked, int checkBoxVisibility) {
        checkBox.setText(PermissionGroupStrings.forGroup(dataType).labelResId);
        checkBox.setChecked(checked);
        // Outside the selection mode only the label shows.
        checkBox.setButtonDrawable(checkBoxVisibility == View.VISIBLE ? button : null);
        checkBox.setClickable(checkBoxVisibility == View.VISIBLE);
    }
}
