package unnamed;

import android.content.Intent;

public interface PermissionReader {
  Intent createRationaleIntent(String packageName);

  FutureResult getDeclaredPermissions(String packageName);

  FutureResult readPermissionResult(String packageName);
}
