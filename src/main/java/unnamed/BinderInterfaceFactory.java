/*
 * Turns a raw binder into an IInterface so callers get typed access to it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface BinderInterfaceFactory {
    IInterface asInterface(IBinder binder);
}
