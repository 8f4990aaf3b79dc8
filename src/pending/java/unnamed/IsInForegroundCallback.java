package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Both ends of the binder must use exactly this interface descriptor string.
 */
public final class IsInForegroundCallback extends AbstractBinderProxy implements IInterface {
  public IsInForegroundCallback(IBinder iBinder) {
    super(iBinder, "androidx.health.platform.client.impl.sdkservice.IGetIsInForegroundCallback");
  }
}
