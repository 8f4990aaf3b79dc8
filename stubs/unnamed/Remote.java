// Stand-in for the binder-interface proxy base: writes the interface token and transacts to the remote object.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls carry the descriptor as their interface token. One-way calls don't declare
 * RemoteException (callers written in Kotlin call them freely); a failure still propagates
 * as the RemoteException it is.
 */
public class Remote implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected Remote(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new call parcel holding the interface token. */
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends a one-way call and recycles data. */
    public final void transactOneway(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw Remote.<RuntimeException>sneaky(e);
        } finally {
            data.recycle();
        }
    }

    /** Sends a call and returns its reply with the exception header read; the caller recycles it. */
    public final Parcel transactAndReadReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    // Spellings some callers use.
    public final Parcel obtainParcel() { return obtainData(); }
    public final Parcel build() { return obtainData(); }
    public final void transact(int code, Parcel data) { transactOneway(code, data); }
    public final void send(int code, Parcel data) { transactOneway(code, data); }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
