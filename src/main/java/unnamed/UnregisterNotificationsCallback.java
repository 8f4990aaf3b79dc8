package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy of the client's IUnregisterFromDataNotificationsCallback: answers unregisterFromDataNotifications. Transaction 1 carries a result, 2 an error.
 */
public final class UnregisterNotificationsCallback extends Remote {
    public UnregisterNotificationsCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IUnregisterFromDataNotificationsCallback");
    }
}
