/*
 * The client-side implementation of InAppTrainingService, which turns each call into a binder
 * transaction on the remote training service. Each method writes its arguments into a parcel from
 * obtainData in declaration order. onStartCommand, onBind and onUnbind wait for a reply through
 * transactAndReadReply and recycle it after reading. The other calls are sent one-way. Codes are
 * fixed per method and must agree with the remote dispatcher: 1 listener, 2 destroy, 3 bind, 4
 * trim, 5 start command, 6 unbind, 7 rebind, 9 HTTP factory.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppTrainingServiceProxy extends Remote implements InAppTrainingService {
    public InAppTrainingServiceProxy(IBinder obj) {
        super(obj, "com.google.android.gms.learning.internal.training.IInAppTrainingService");
    }

    @Override
    public final int onStartCommand(Intent intent, int startId, int flags) throws RemoteException {
        Parcel _data = obtainData();
        ParcelHelper.writeParcelable(_data, intent);
        _data.writeInt(startId);
        _data.writeInt(flags);
        Parcel _reply = transactAndReadReply(5, _data);
        int _result = _reply.readInt();
        _reply.recycle();
        return _result;
    }

    @Override
    public final IBinder onBind(Intent intent) throws RemoteException {
        Parcel _data = obtainData();
        ParcelHelper.writeParcelable(_data, intent);
        Parcel _reply = transactAndReadReply(3, _data);
        // The remote bind result arrives as a binder object and is read straight from the reply.
        IBinder _result = _reply.readStrongBinder();
        _reply.recycle();
        return _result;
    }

    @Override
    public final void registerListener(RemoteObject sliceSpec) {
        Parcel _data = obtainData();
        // The listener is written as a binder, not copied as data.
        ParcelHelper.writeStrongInterface(_data, sliceSpec);
        transactOneway(1, _data);
    }

    @Override
    public final void onDestroy() {
        transactOneway(2, obtainData());
    }

    @Override
    public final void onRebind(Intent intent) {
        Parcel _data = obtainData();
        ParcelHelper.writeParcelable(_data, intent);
        transactOneway(7, _data);
    }

    @Override
    public final void onTrimMemory(int level) {
        Parcel _data = obtainData();
        _data.writeInt(level);
        transactOneway(4, _data);
    }

    @Override
    public final boolean onUnbind(Intent intent) throws RemoteException {
        Parcel _data = obtainData();
        ParcelHelper.writeParcelable(_data, intent);
        Parcel _reply = transactAndReadReply(6, _data);
        boolean _result = ParcelHelper.readBoolean(_reply);
        _reply.recycle();
        return _result;
    }

    @Override
    public final void setHttpFactory(HttpUrlConnectionFactory factory) {
        Parcel _data = obtainData();
        // A fixed label string precedes the factory binder, so the remote side reads the name
        // first and the factory second.
        _data.writeString("cronet");
        ParcelHelper.writeStrongInterface(_data, factory);
        transactOneway(9, _data);
    }
}
