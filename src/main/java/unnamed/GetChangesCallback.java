/*
 * Wraps the client's callback binder and writes each answer as a single parcelable before sending
 * it under its transaction code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy of the client's IGetChangesCallback: answers getChanges. Transaction 1 carries a result, 2 an error.
 */
public final class GetChangesCallback extends Remote {
    public GetChangesCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IGetChangesCallback");
    }

    public final void onResult(SettingsResult response) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, response);
        transactOneway(1, data);
    }

    /**
     * The overloads differ only in argument type, so the static type at the call site decides
     * whether code 1 or code 2 is sent.
     */
    public final void onResult(ProtoParcelableRequest error) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, error);
        transactOneway(2, data);
    }
}
