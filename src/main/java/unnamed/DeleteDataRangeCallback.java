package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy of the client's IDeleteDataRangeCallback: answers a delete by time range. Transaction 1 carries a result, 2 an error.
 */
public final class DeleteDataRangeCallback extends Remote {
    public DeleteDataRangeCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IDeleteDataRangeCallback");
    }
}
