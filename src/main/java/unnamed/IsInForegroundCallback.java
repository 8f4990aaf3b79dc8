package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Both ends of the binder must use exactly this interface descriptor string.
 */
public final class IsInForegroundCallback extends Remote implements IInterface {
  public IsInForegroundCallback(IBinder iBinder) {
    super(iBinder, "androidx.health.platform.client.impl.sdkservice.IGetIsInForegroundCallback");
  }

  /** Transaction 1: whether the app hosting the service is in the foreground. */
  public final void onResult(boolean isInForeground) {
    Parcel data = obtainData();
    data.writeInt(isInForeground ? 1 : 0);
    transactOneway(1, data);
  }
}
