package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy of the client's IUpdateDataCallback: answers an update. Transaction 1 carries a result, 2 an error.
 */
public final class UpdateDataCallback extends Remote {
    public UpdateDataCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IUpdateDataCallback");
    }
}
