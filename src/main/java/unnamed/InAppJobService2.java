/*
 * The contract for a remote job service that mirrors Android Service and JobService lifecycle
 * calls (start command, rebind, unbind, trim, destroy, start and stop job), plus an equivalence
 * check on two job-parameter objects.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

public interface InAppJobService2 extends IInterface {
    int onStartCommand(Intent intent, int startId, int flags) throws RemoteException;

    void onDestroy();

    void onRebind(Intent intent);

    void onTrimMemory(int levelUserHandled);

    boolean isEquivalent(RemoteObject jobParams, RemoteObject otherJobParams) throws RemoteException;

    boolean onStartJob(JobParameters jobParams) throws RemoteException;

    boolean onUnbind(Intent intent) throws RemoteException;

    void onStopJob(JobParameters jobParams) throws RemoteException;
}
