/*
 * Reads the health permissions an app declares. The two default methods are alternative names that
 * forward to getDeclaredPermissions and readPermissionResult.
 */
package unnamed;

import android.content.Intent;

public interface PermissionReader {
  Intent createRationaleIntent(String packageName);

  FutureResult getDeclaredPermissions(String packageName);

  // Spelling some callers use.
  default FutureResult getPermissions(String packageName) { return getDeclaredPermissions(packageName); }

  FutureResult readPermissionResult(String packageName);

  // Spelling some callers use.
  default FutureResult track(String packageName) { return readPermissionResult(packageName); }
}
