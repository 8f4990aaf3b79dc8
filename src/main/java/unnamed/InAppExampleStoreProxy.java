/*
 * A client-side handle that binds a binder to the in-app example store descriptor and declares no
 * calls of its own.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class InAppExampleStoreProxy extends Remote implements IInterface {
    public InAppExampleStoreProxy(IBinder obj) {
        super(obj, "com.google.android.gms.learning.internal.IInAppExampleStoreProxy");
    }
}
