/*
 * Looks up application and package info through the package manager of the stored object, which is
 * held as Object and cast to Context inside each getter. A value that is not a Context is accepted
 * by both constructors and only throws ClassCastException when a getter runs; the byte[] argument
 * is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageInfoProvider {
    public final Object context;

    public PackageInfoProvider(Object context, byte[] marker) {
        this.context = context;
    }

    public PackageInfoProvider(Object context) {
        this.context = context;
    }

    public final ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        // PackageManager.NameNotFoundException from the lookup is passed on to the caller
        // unchanged.
        return ((Context) context).getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return ((Context) context).getPackageManager().getPackageInfo(packageName, flags);
    }
}
