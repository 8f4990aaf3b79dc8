package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy of the client's IReadDataCallback: answers a read of one record. Transaction 1 carries a result, 2 an error.
 */
public final class ReadDataCallback extends Remote {
    public ReadDataCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IReadDataCallback");
    }

    public final void onSuccess(InsertRequest response) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, response);
        transactOneway(1, data);
    }

    public final void onResult(ProtoParcelableRequest error) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, error);
        transactOneway(2, data);
    }
}
