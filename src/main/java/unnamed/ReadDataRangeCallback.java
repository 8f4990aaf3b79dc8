package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy of the client's IReadDataRangeCallback: answers a read of a range (ReadResult). Transaction 1 carries a result, 2 an error.
 */
public final class ReadDataRangeCallback extends Remote {
    public ReadDataRangeCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IReadDataRangeCallback");
    }
}
