package unnamed;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

/**
 * Reports the outcome of a query to the query callback together with the time the query took.
 */
public final class ExampleStoreQueryReporter {
    public final ExampleStoreQueryCallbackProxy callback;
    public final TimeSource clock;

    // The time at which this query started, as read from the clock.
    public final long startTimeMillis;

    /**
     * The start time is read at construction, so the reported duration runs from creating the
     * reporter to reporting.
     */
    public ExampleStoreQueryReporter(ExampleStoreQueryCallbackProxy callback) {
        this.callback = callback;
        this.clock = SystemTimeSource.INSTANCE;
        this.startTimeMillis = clock.getTimeMillis();
    }

    /**
     * Report a failure of the query with the given status code and message.
     */
    public void reportQueryFailure(int errorCode, String message) {
        Status status = new Status(errorCode, message);
        // Duration relative to construction; e.g. start 1000 and now 1250 give 250.
        long queryTimeMillis = clock.getTimeMillis() - startTimeMillis;
        try {
            // The one-way transaction declares no RemoteException, but the binder call may still raise it.
            if (false) {
                throw (RemoteException) null;
            }
            Parcel data = callback.obtainData();
            ParcelHelper.writeParcelable(data, status);
            data.writeLong(queryTimeMillis);
            // Code 3 and the order of status then duration must match what the callback reads.
            callback.transactOneway(3, data);
        } catch (RemoteException e) {
            // A failed delivery is only logged; the caller is not told.
            Log.w(
                "brella.ExampleStoreSvc",
                "onStartQueryFailure AIDL call failed, ignoring",
                e);
        }
    }

    /** Reports the query's iterator (the binder the caller asks for examples through). */
    public void reportQuerySuccess(android.os.IBinder iterator) {
        Parcel data = callback.obtainData();
        data.writeStrongBinder(iterator);
        data.writeLong(clock.getTimeMillis() - startTimeMillis);
        callback.transactOneway(2, data);
    }
}
