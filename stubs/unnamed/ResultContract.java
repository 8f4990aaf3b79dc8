// Stand-in for the activity-result library's permission-request contract: input one permission or several, result whether all were granted.
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;

public class ResultContract {
    /** Starts the request for {@code input} on behalf of {@code fragment}. */
    void launch(BaseFragment3 fragment, Object input, int requestCode) {
        String[] permissions = input instanceof String[] ? (String[]) input : new String[] {(String) input};
        fragment.requestPermissions(permissions, requestCode);
    }

    /** The result of an activity started by {@link #launch}. */
    Object parseResult(int resultCode, Intent data) {
        return resultCode == android.app.Activity.RESULT_OK;
    }

    /** The result of a permission request. */
    Object parsePermissions(int[] grantResults) {
        boolean all = grantResults.length > 0;
        for (int grant : grantResults) {
            all &= grant == PackageManager.PERMISSION_GRANTED;
        }
        return all;
    }
}
