package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy of the client's IDeleteDataCallback: answers a delete by ids. Transaction 1 carries a result, 2 an error.
 */
public final class DeleteDataCallback extends Remote {
    public DeleteDataCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IDeleteDataCallback");
    }
}
