// Stand-in for the Play services lifecycle callback: only the members this app calls.
package unnamed;

import android.os.Bundle;

public interface LifecycleHelperCallback {
    void onCreate(Bundle savedState);

    void onStart();

    void onStop();
}
