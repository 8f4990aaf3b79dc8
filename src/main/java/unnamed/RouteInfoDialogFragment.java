/*
 * Builds a plain alert dialog with the exercise route title, a message about route data and an OK
 * button with no listener, which only closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

/** Explains what sharing an exercise route means: which data a route holds. */
public final class RouteInfoDialogFragment extends BaseDialogFragment {
    public RouteInfoDialogFragment() {
        FragmentChecks.verify();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.activity_type_exercise_route)
                .setMessage(R.string.granular_read_description_routes)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
