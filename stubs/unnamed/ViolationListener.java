// Stand-in for the executors module's strict-mode listener: only the members this app calls.
package unnamed;

import android.os.StrictMode;
import android.os.strictmode.Violation;
import android.util.Log;

public final class ViolationListener implements StrictMode.OnThreadViolationListener {
    @Override
    public void onThreadViolation(Violation violation) {
        Log.w("StrictMode", "Thread policy violation", violation);
    }
}
