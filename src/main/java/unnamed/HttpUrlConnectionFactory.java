/*
 * The contract for a binder service that opens HTTP connections, takes an enabled flag and reports
 * whether it is available.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface HttpUrlConnectionFactory extends IInterface {
    RemoteObject openConnection(String url) throws RemoteException;

    void setEnabled(boolean b);

    boolean isAvailable();
}
