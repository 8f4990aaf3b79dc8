// Stand-in for the Play services status-callback binder: only the members this app calls.
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * The callback a remote Play services call answers through: its first call carries a Status,
 * which completes the task (a success status gives a null result, any other fails it).
 */
public final class ResultCallbackStub extends AbstractBinderStub {
    public static final String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";
    private final CompletionSource completionSource;

    public ResultCallbackStub(CompletionSource completionSource) {
        super(DESCRIPTOR);
        this.completionSource = completionSource;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != FIRST_CALL_TRANSACTION) {
            return false;
        }
        Status status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
        if (status != null && status.value <= 0) {
            completionSource.setResult(null);
        } else {
            completionSource.setException(new StatusException(status != null ? status : new Status(8, "No status")));
        }
        return true;
    }
}
