package unnamed;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

/**
 * The caller's callback of one example store iterator (a binder proxy): it is handed the next
 * example and its resumption token, with the time the iterator has been open.
 */
public final class IteratorCallback {
    /** The {@link TimeSource} the open time is measured with. */
    public final Object clock;
    public final long startTime;
    /** The caller's binder, a {@link Remote} proxy. */
    public final Object binder;
    /** The {@link IteratorHandle} to close when the caller can no longer be reached. */
    public final Object iterator;

    public IteratorCallback(TimeSource clock, Remote binder, IteratorHandle iterator) {
        this.clock = clock;
        this.startTime = clock.now();
        this.binder = binder;
        this.iterator = iterator;
    }

    /** Sends the next example; null for both ends the iteration. */
    public final void onNext(byte[] example, byte[] resumptionToken) {
        try {
            Parcel parcel = ((Remote) binder).obtainParcel();
            parcel.writeByteArray(example);
            parcel.writeByteArray(resumptionToken);
            parcel.writeLong(((TimeSource) clock).now() - startTime);
            ((Remote) binder).transactOneway(2, parcel);
        } catch (Exception e) {
            // The proxy throws the binder's RemoteException undeclared.
            if (!(e instanceof RemoteException)) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
            }
            Log.w("brella.ExampleStoreSvc", "onIteratorNextSuccess AIDL call failed, closing iterator", e);
            ((IteratorHandle) iterator).close();
        }
    }
}
