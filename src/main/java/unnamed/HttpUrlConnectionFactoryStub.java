/*
 * A server-side dispatcher for the HTTP connection factory: onTransact maps each incoming
 * transaction code to a method of HttpUrlConnectionFactory and writes that method's result to the
 * reply. Subclasses supply isAvailable, openConnection and setEnabled. Codes 3, 4 and 5 reply with
 * fixed values and never call into the subclass, and any unknown code returns false. Codes and
 * argument order must match what the calling side writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class HttpUrlConnectionFactoryStub extends AbstractBinderStub implements HttpUrlConnectionFactory {

    public HttpUrlConnectionFactoryStub() {
        super("com.google.android.gms.learning.internal.training.IHttpUrlConnectionFactory");
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                boolean avail = isAvailable();
                reply.writeNoException();
                // Booleans go as ints, 1 for true and 0 for false.
                reply.writeInt(avail ? 1 : 0);
                return true;
            case 2:
                String url = data.readString();
                ParcelHelper.enforceNoDataAvail(data);
                RemoteObject conn = openConnection(url);
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, conn);
                return true;
            // Constant answers: code 3 replies 1, and codes 4 and 5 reply 0.
            case 3:
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            case 4:
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            case 5:
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            case 6:
                // The flag is the only argument, read before the leftover-data check and before
                // the subclass sees it.
                boolean enabled = ParcelHelper.readBoolean(data);
                ParcelHelper.enforceNoDataAvail(data);
                setEnabled(enabled);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
