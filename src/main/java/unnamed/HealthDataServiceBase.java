/*
 * Turns incoming binder transactions into calls on three abstract methods that a subclass
 * implements. onTransact picks the call by code, wraps the callback binder in the matching proxy,
 * and then writes an empty success reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Binder stub of the permission-token SDK service (IHealthDataSdkService). Each call reads the
 * caller's package name, its arguments and the callback binder, in that order; results go back
 * through the callback.
 */
public abstract class HealthDataServiceBase extends AbstractBinderStub {
    public static final String DESCRIPTOR = "androidx.health.platform.client.impl.sdkservice.IHealthDataSdkService";
    /**
     * These are the transaction codes onTransact switches on. A client must send the same numbers
     * for its call to be routed.
     */
    public static final int GET_PERMISSION_TOKEN = 1;
    public static final int SET_PERMISSION_TOKEN = 2;
    public static final int GET_IS_IN_FOREGROUND = 3;

    protected HealthDataServiceBase() {
        super(DESCRIPTOR);
    }

    public abstract void getPermissionToken(String callerPackageName, PermissionCallback callback);

    public abstract void setPermissionToken(String callerPackageName, String token, PermissionTokenCallback callback);

    public abstract void getIsInForeground(String callerPackageName, IsInForegroundCallback callback);

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case GET_PERMISSION_TOKEN: {
                String callerPackageName = data.readString();
                // Parcel reads are sequential, so they must follow the order the arguments were
                // written in; swapping them would mix up the strings and the binder.
                IBinder binder = data.readStrongBinder();
                ParcelHelper.finish(data);
                // A missing binder reaches the implementation as a null callback, so the
                // implementation must cope with having no one to answer.
                getPermissionToken(callerPackageName, binder == null ? null : new PermissionCallback(binder));
                break;
            }
            case SET_PERMISSION_TOKEN: {
                String callerPackageName = data.readString();
                String token = data.readString();
                IBinder binder = data.readStrongBinder();
                ParcelHelper.finish(data);
                setPermissionToken(callerPackageName, token, binder == null ? null : new PermissionTokenCallback(binder));
                break;
            }
            case GET_IS_IN_FOREGROUND: {
                String callerPackageName = data.readString();
                IBinder binder = data.readStrongBinder();
                ParcelHelper.finish(data);
                getIsInForeground(callerPackageName, binder == null ? null : new IsInForegroundCallback(binder));
                break;
            }
            default:
                // An unknown code returns false without writing a reply.
                return false;
        }
        // This is written only after the implementation returns. Results travel through the
        // callback, not through this reply.
        reply.writeNoException();
        return true;
    }
}
