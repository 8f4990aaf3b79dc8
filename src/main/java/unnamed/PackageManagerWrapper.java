/*
 * Wraps the system PackageManager for lookups by package name, turning NameNotFoundException into
 * a fallback value instead of letting it propagate. A missing package gives a null icon, gives its
 * own package name back as the app name, and gives false from the installed and enabled checks.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class PackageManagerWrapper {
  private static final ClassLookup LOGGER = ClassLookup.forClassName("com/google/android/apps/healthdata/shared/packagemanager/impl/PackageManagerWrapperImpl");
  public final PackageManager packageManager;

  public PackageManagerWrapper(Context context) {
    this.packageManager = context.getPackageManager();
  }

  @Deprecated
  public final Drawable getAppIcon(String packageName) {
    try {
      return this.packageManager.getApplicationIcon(packageName);
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
      ((LogApi) ((LogApi) ((LogApi) LOGGER.atWarning()).withCause(nameNotFoundException)).withInjectedLogSite("com/google/android/apps/healthdata/shared/packagemanager/impl/PackageManagerWrapperImpl", "getDrawableAppIcon", 63, "PackageManagerWrapperImpl.java")).log("Couldn't load app icon for '%s'", packageName);
      // The warning and its cause are logged before null is returned, so callers must handle a
      // null icon.
      return null;
    }
  }

  public final String getAppName(String packageName) {
    try {
      PackageManager packageManager = this.packageManager;
      return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
      ((LogApi) ((LogApi) ((LogApi) LOGGER.atInfo()).withCause(nameNotFoundException)).withInjectedLogSite("com/google/android/apps/healthdata/shared/packagemanager/impl/PackageManagerWrapperImpl", "getAppName", 51, "PackageManagerWrapperImpl.java")).log("Couldn't load app name for '%s'", packageName);
      // Falling back to the package name means an unknown package never yields a null name.
      return packageName;
    }
  }

  public final boolean isPackageInstalled(String packageName) {
    try {
      int i = Build.VERSION.SDK_INT;
      PackageManager packageManager = this.packageManager;
      // API 33 and later use the flags-object overload added in that release, and older releases
      // use the int flags form; both pass no flags.
      if (i >= 33) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
      } else {
        packageManager.getPackageInfo(packageName, 0);
      }
      // Reaching this line means the lookup succeeded; the returned info itself is not needed.
      return true;
    } catch (PackageManager.NameNotFoundException unused) {
      return false;
    }
  }

  // Spelling some callers use for isPackageInstalled.
  public final boolean contains(String packageName) {
    return isPackageInstalled(packageName);
  }

  public final boolean isPlayStoreEnabled() {
    try {
      // Reads the enabled flag of one fixed package name; an absent package also reads as false.
      return this.packageManager.getApplicationInfo("com.android.vending", 0).enabled;
    } catch (PackageManager.NameNotFoundException unused) {
      return false;
    }
  }
}
