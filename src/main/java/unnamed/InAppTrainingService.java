/*
 * The contract for a remote training service that mirrors Android Service lifecycle calls (start,
 * bind, unbind, rebind, trim, destroy). It also registers a listener object and hands over an HTTP
 * connection factory.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface InAppTrainingService extends IInterface {
    int onStartCommand(Intent intent, int startId, int flags) throws RemoteException;

    IBinder onBind(Intent intent) throws RemoteException;

    void registerListener(RemoteObject sliceSpec);

    void onDestroy();

    void onRebind(Intent intent);

    void onTrimMemory(int level);

    boolean onUnbind(Intent intent) throws RemoteException;

    void setHttpFactory(HttpUrlConnectionFactory httpUrlConnectionFactory);
}
