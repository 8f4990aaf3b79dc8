package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy of the client's IRegisterForDataNotificationsCallback: answers registerForDataNotifications. Transaction 1 carries a result, 2 an error.
 */
public final class RegisterNotificationsCallback extends Remote {
    public RegisterNotificationsCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IRegisterForDataNotificationsCallback");
    }
}
