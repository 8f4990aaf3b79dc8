package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy of the client's IGetChangesTokenCallback: answers getChangesToken (DeleteRequest holding the token). Transaction 1 carries a result, 2 an error.
 */
public final class GetChangesTokenCallback extends Remote {
    public GetChangesTokenCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IGetChangesTokenCallback");
    }
}
