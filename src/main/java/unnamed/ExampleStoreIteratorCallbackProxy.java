/*
 * A client-side handle that binds a binder to the example-store iterator callback descriptor and
 * adds no methods of its own.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ExampleStoreIteratorCallbackProxy extends Remote implements IInterface {
    public ExampleStoreIteratorCallbackProxy(IBinder obj) {
        super(obj, "com.google.android.gms.learning.internal.IExampleStoreIteratorCallbackV2");
    }
}
