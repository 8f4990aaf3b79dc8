package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy of the client's IInsertDataCallback: answers an insert (InsertDataResponse). Transaction 1 carries a result, 2 an error.
 */
public final class InsertDataCallback extends Remote {
    public InsertDataCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IInsertDataCallback");
    }
}
