package unnamed;

import android.widget.TextView;

import com.google.android.apps.healthdata.permissions.ui.additionalaccess.ReadExerciseRoutesPermissionView;

/** The views of a {@link ReadExerciseRoutesPermissionView}: its title shows the current choice. */
public final class ReadExerciseRoutesPermissionViewPeer {
    public final TextView titleView;

    public ReadExerciseRoutesPermissionViewPeer(ReadExerciseRoutesPermissionView view) {
        this.titleView = (TextView) view.findViewById(R.id.title);
    }
}
