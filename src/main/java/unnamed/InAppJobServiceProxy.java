/*
 * The client-side implementation of InAppJobService2, which turns each call into a binder
 * transaction on the remote job service. Each method writes its arguments into a parcel from
 * obtainData in declaration order. onDestroy, onRebind and onTrimMemory are sent one-way. The
 * other methods wait in transactAndReadReply, read the reply and then recycle it. Codes are fixed
 * per method and must agree with the remote dispatcher: 2 destroy, 3 trim, 4 start command, 5
 * unbind, 6 rebind, 7 start job, 8 stop job, 9 equivalence.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppJobServiceProxy extends Remote implements InAppJobService2 {
    public InAppJobServiceProxy(IBinder obj) {
        super(obj, "com.google.android.gms.learning.internal.training.IInAppJobService");
    }

    @Override
    public final int onStartCommand(Intent intent, int startId, int flags) throws RemoteException {
        Parcel _data = obtainData();
        // The intent goes first, then startId and then flags, and the remote side must read them
        // in that order.
        ParcelHelper.writeParcelable(_data, intent);
        _data.writeInt(startId);
        _data.writeInt(flags);
        // The reply carries a single int result, read before the parcel is recycled.
        Parcel _reply = transactAndReadReply(4, _data);
        int _result = _reply.readInt();
        _reply.recycle();
        return _result;
    }

    @Override
    public final void onDestroy() {
        // This call takes no arguments, so an empty parcel is sent.
        transactOneway(2, obtainData());
    }

    @Override
    public final void onRebind(Intent intent) {
        Parcel _data = obtainData();
        ParcelHelper.writeParcelable(_data, intent);
        transactOneway(6, _data);
    }

    @Override
    public final void onTrimMemory(int level) {
        Parcel _data = obtainData();
        _data.writeInt(level);
        transactOneway(3, _data);
    }

    @Override
    public final boolean isEquivalent(RemoteObject jobParams1, RemoteObject jobParams2) throws RemoteException {
        Parcel _data = obtainData();
        // Both objects go as binders in argument order, so swapping them changes which one the
        // remote side reads first.
        ParcelHelper.writeStrongInterface(_data, jobParams1);
        ParcelHelper.writeStrongInterface(_data, jobParams2);
        Parcel _reply = transactAndReadReply(9, _data);
        boolean _result = ParcelHelper.readBoolean(_reply);
        _reply.recycle();
        return _result;
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) throws RemoteException {
        Parcel _data = obtainData();
        ParcelHelper.writeParcelable(_data, jobParameters);
        Parcel _reply = transactAndReadReply(7, _data);
        boolean _result = ParcelHelper.readBoolean(_reply);
        _reply.recycle();
        return _result;
    }

    @Override
    public final boolean onUnbind(Intent intent) throws RemoteException {
        Parcel _data = obtainData();
        ParcelHelper.writeParcelable(_data, intent);
        Parcel _reply = transactAndReadReply(5, _data);
        boolean _result = ParcelHelper.readBoolean(_reply);
        _reply.recycle();
        return _result;
    }

    @Override
    public final void onStopJob(JobParameters jobParameters) throws RemoteException {
        Parcel _data = obtainData();
        ParcelHelper.writeParcelable(_data, jobParameters);
        // Unlike the one-way calls, this waits for the remote reply before returning.
        Parcel _reply = transactAndReadReply(8, _data);
        boolean _result = ParcelHelper.readBoolean(_reply);
        _reply.recycle();
    }
}
