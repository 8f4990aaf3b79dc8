/*
 * Single future callback whose mode picks one of four behaviours. Mode 0 relays iterator results
 * to a remote binder: on success it takes the next entry from the session's pendingTasks, and on
 * failure it sends a status with the elapsed time. Mode 1 sets a quick settings tile's state and
 * subtitle from connected and total app counts. Mode 2 turns a bitmap into a drawable for a
 * DrawableCallback. Any other mode, on success only, adds the result closeable to a pipeline's
 * closing state. The meaning of target and source depends on the mode.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.quicksettings.Tile;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.Deque;
import java.util.concurrent.Executor;

public final class FutureCallbackAdapter implements FutureCallback2 {

    // Selects which of the merged callback implementations this instance runs.
    private final int mode;
    /**
     * Mode 0: IteratorCallback; mode 1: QuickSettingsServicePeer; mode 2: AppIconFetcher; other
     * modes: Executor.
     */
    final Object target;
    /**
     * Mode 0: IteratorSession; mode 1: Tile; mode 2: DrawableCallback; other modes:
     * ClosingPipeline.
     */
    final Object source;

    public FutureCallbackAdapter(ClosingPipeline source, Executor target, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    /**
     * The argument order is reversed from the fields: the callback becomes target and the session
     * becomes source, which is what mode 0 casts them to.
     */
    public FutureCallbackAdapter(IteratorSession session, IteratorCallback callback, int mode) {
        this.mode = mode;
        this.target = callback;
        this.source = session;
    }

    public FutureCallbackAdapter(Object target, Object source, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void onFailure(Throwable th) {
        // For modes other than 0, 1 and 2 no case matches, so a failure is ignored.
        switch (mode) {
            case 0:
                String message = th.getMessage();
                Status status = new Status(8, message);
                Object callbackTarget = target;
                IteratorCallback callback = (IteratorCallback) callbackTarget;
                // Time since the callback's start, read from its clock; for example, now 1500 and
                // start 1200 give 300, which is sent after the status.
                long elapsed = ((TimeSource) callback.clock).now() - callback.startTime;
                try {
                    // the proxy may raise RemoteException without declaring it
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // The status is written before the elapsed long, and the parcel is sent
                    // one-way with transaction code 3.
                    Remote proxy = (Remote) callback.binder;
                    Parcel parcel = proxy.obtainParcel();
                    ParcelWriter.writeParcelable(parcel, status);
                    parcel.writeLong(elapsed);
                    proxy.transactOneway(3, parcel);
                } catch (RemoteException re) {
                    Log.w("brella.ExampleStoreSvc",
                            "onIteratorNextFailure AIDL call failed, closing iterator", re);
                    ((IteratorHandle) callback.iterator).close();
                }
                return;
            case 1:
                // Mode 1 only logs a warning and leaves the tile unchanged.
                LogSupport.logWithCause(QuickSettingsServicePeer.logger.atWarning(), "Could not get connected apps for quick settings tile",
                        "com/google/android/apps/healthdata/home/phone/quicksettings/QuickSettingsServicePeer$1",
                        "onFailure", '\u009f', "QuickSettingsServicePeer.java", th);
                return;
            case 2:
                Exception exception = new Exception(th);
                ((DrawableCallback) source).onError(exception);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (mode) {
            case 0:
                Void unused = (Void) result;
                // The deque is an ArrayDeque, so it is read and removed only while holding its own
                // lock. The byte conversion below runs after the lock is released.
                Deque deque = ((IteratorSession) source).pendingTasks;
                ExampleDataEntryPoint examplelike;
                synchronized (deque) {
                    // An empty queue is reported as onNext(null, null) rather than as a failure.
                    if (deque.isEmpty()) {
                        ((IteratorCallback) target).onNext(null, null);
                        return;
                    }
                    examplelike = (ExampleDataEntryPoint) deque.removeFirst();
                }
                Object callbackTarget = target;
                Object[] array = examplelike.exampleBlob.toArray();
                byte[] bytes = new byte[array.length];
                // Each boxed element is narrowed with byteValue, so 200 becomes -56. A null
                // element throws at getClass.
                for (int i = 0; i < array.length; i++) {
                    Object obj = array[i];
                    obj.getClass();
                    bytes[i] = ((Number) obj).byteValue();
                }
                byte[] resumption = examplelike.resumptionPoint.toByteArray();
                ((IteratorCallback) callbackTarget).onNext(bytes, resumption);
                return;
            case 1:
                ConnectedAndAllApps apps = (ConnectedAndAllApps) result;
                int connected = apps.connectedApps;
                Integer connectedBoxed = connected;
                int total = apps.allApps;
                Integer totalBoxed = total;
                connectedBoxed.getClass();

                // With no connected apps the tile is set to STATE_INACTIVE (1). The subtitle is
                // cleared only on API 29 and later, because setSubtitle exists only from that
                // level.
                if (connected == 0) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        ((Tile) source).setSubtitle(null);
                    }
                    ((Tile) source).setState(1);
                    ((Tile) source).updateTile();
                    return;
                }
                ((Tile) source).setState(2);
                Object tileObject = source;
                // equals compares the boxed values, so counts outside the Integer cache still
                // compare correctly. Exactly one connected app out of one uses resource
                // 2132017974. When every app is connected and there is more than one, resource
                // 2132017973 is used. Otherwise, for example 2 connected out of 5, resource
                // 2132017975 is formatted with "2" and "5".
                if (connectedBoxed.equals(totalBoxed)) {
                    connectedBoxed.getClass();
                    if (connected == 1) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            QuickSettingsServicePeer quickSettingsServicePeer = (QuickSettingsServicePeer) target;
                            connectedBoxed.getClass();
                            ((Tile) tileObject).setSubtitle(quickSettingsServicePeer.context.getString(2132017974, new Object[]{Integer.toString(connected)}));
                        }
                        ((Tile) tileObject).updateTile();
                        // Returns after updating, so the shared updateTile call at the end runs
                        // only for the other two cases.
                        return;
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        QuickSettingsServicePeer quickSettingsServicePeer2 = (QuickSettingsServicePeer) target;
                        connectedBoxed.getClass();
                        ((Tile) tileObject).setSubtitle(quickSettingsServicePeer2.context.getString(2132017973, new Object[]{Integer.toString(connected)}));
                    }
                } else if (Build.VERSION.SDK_INT >= 29) {
                    QuickSettingsServicePeer quickSettingsServicePeer3 = (QuickSettingsServicePeer) target;
                    connectedBoxed.getClass();
                    totalBoxed.getClass();
                    ((Tile) tileObject).setSubtitle(quickSettingsServicePeer3.context.getString(2132017975, new Object[]{Integer.toString(connected), Integer.toString(total)}));
                }
                ((Tile) tileObject).updateTile();
                return;
            case 2:
                Context context = ((AppIconFetcher) target).context;
                Bitmap icon = (Bitmap) result;
                // The drawable is given the fetcher context's resources, so the bitmap is scaled
                // for that context's display density.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), icon);
                ((DrawableCallback) source).onLoaded(bitmapDrawable);
                return;
            default:
                // In the default mode the result must be AutoCloseable. It is added with the
                // executor to the pipeline's closing-state closeables.
                AutoCloseable closeable = (AutoCloseable) result;
                ClosingState closingState = ((ClosingPipeline) source).closingState;
                closingState.closeables.add(closeable, (Executor) target);
        }
    }
}
