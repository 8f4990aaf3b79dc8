// Stand-in for the on-device learning library's example store service base: only the members this app calls.
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

/**
 * The service the on-device learning host binds to read an app's logged examples. The host is not
 * here; this base gives the binder it would call:
 * <ul>
 *   <li>the service ({@link #SERVICE}): transaction 1 starts a query with the collection name, the
 *       selection criteria, the resumption token (byte arrays, may be null) and the query callback;
 *   <li>the query callback ({@link ExampleStoreQueryCallbackProxy}): transaction 2 gives the
 *       iterator binder and the time taken, 3 a failure status and the time taken;
 *   <li>the iterator ({@link #ITERATOR}): transaction 1 asks for the next example with an iterator
 *       callback ({@link ExampleStoreIteratorCallbackProxy}), 2 closes it.
 * </ul>
 */
public abstract class ExampleStoreServiceBase extends Service {
    public static final String SERVICE = "com.google.android.gms.learning.internal.IExampleStoreServiceV2";
    public static final String ITERATOR = "com.google.android.gms.learning.internal.IExampleStoreIteratorV2";

    /** An open query's iterator, as the service hands it out. */
    public interface ExampleIterator extends IteratorHandle {
        /** Sends the next example (or the end) to {@code callback}. */
        void next(ExampleStoreIteratorCallbackProxy callback);
    }

    /** Answers a query: the callback gets the iterator over the collection's examples, or a failure. */
    public abstract void startQuery(String collectionName, byte[] criteria, byte[] resumptionToken,
            ExampleStoreQueryCallbackProxy callback);

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                if (code != 1) {
                    return false;
                }
                data.enforceInterface(SERVICE);
                String collectionName = data.readString();
                byte[] criteria = data.createByteArray();
                byte[] resumptionToken = data.createByteArray();
                ExampleStoreQueryCallbackProxy callback = new ExampleStoreQueryCallbackProxy(data.readStrongBinder());
                startQuery(collectionName, criteria, resumptionToken, callback);
                return true;
            }
        };
    }

    /** The binder the host calls {@code iterator} through. */
    public static IBinder iteratorBinder(ExampleIterator iterator) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(ITERATOR);
                if (code == 1) {
                    iterator.next(new ExampleStoreIteratorCallbackProxy(data.readStrongBinder()));
                    return true;
                }
                if (code == 2) {
                    iterator.close();
                    return true;
                }
                return false;
            }
        };
    }
}
