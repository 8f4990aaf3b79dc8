package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy of the client's IAggregateDataCallback: answers an aggregate read. Transaction 1 carries a result, 2 an error.
 */
public final class AggregateCallback extends Remote {
    public AggregateCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IAggregateDataCallback");
    }

    public final void onSuccess(AggregateResponse response) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, response);
        transactOneway(1, data);
    }

    // Spelling some callers use.
    public final void onResponse(AggregateResponse response) { onSuccess(response); }

    /** An app error, sent as the client's error parcel. */
    public final void onResult(TypedValue error) {
        onResult(new ProtoParcelableRequest(error.typeId, error.label));
    }

    public final void onResult(ProtoParcelableRequest error) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, error);
        transactOneway(2, data);
    }
}
