/*
 * A client-side handle for the example-store query callback descriptor; ExampleStoreQueryReporter
 * sends its one-way success and failure calls through it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ExampleStoreQueryCallbackProxy extends Remote implements IInterface {
    public ExampleStoreQueryCallbackProxy(IBinder obj) {
        super(obj, "com.google.android.gms.learning.internal.IExampleStoreQueryCallbackV2");
    }
}
