/*
 * Holds one untyped value whose meaning depends on which constructor was used. The value is read
 * back either as an access-state holder or as a lazily cached app version code.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Path;

import com.google.android.apps.healthdata.shared.views.RoundView;

public final class PackageVersionCache {
  public Object value;

  public PackageVersionCache(RoundView roundView) {
    this.value = new Path();
    // A ViewGroup skips onDraw while willNotDraw is set, so clearing it lets the round view draw.
    roundView.setWillNotDraw(false);
  }

  public PackageVersionCache(DataHolder holder) {
    this.value = holder;
  }

  public PackageVersionCache(char[] cArr, byte[] bArr) {
    this.value = null;
  }

  public PackageVersionCache() {
  }

  public final int getAccessLevel() {
    AccessState state = ((AccessStateHolder) this.value).state;
    ParcelWriter.checkNotNull(state);
    return state.level;
  }

  public final int getVersionCode(Context context) {
    // The first call stores the version code, or -1 when the package is not found, and later calls
    // return the stored Integer.
    if (this.value == null) {
      try {
        this.value = Integer.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
      } catch (PackageManager.NameNotFoundException unused) {
        this.value = -1;
      }
    }
    return ((Integer) this.value).intValue();
  }

  public final boolean isActive() {
    AccessState state = ((AccessStateHolder) this.value).state;
    ParcelWriter.checkNotNull(state);
    // The state counts as active only at access level 1.
    return state.level == 1;
  }
}
