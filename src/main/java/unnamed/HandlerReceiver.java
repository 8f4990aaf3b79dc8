package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The base of the app's broadcast receivers. Each takes its handler from the application's
 * component and passes the broadcast through the handler gate; the receiver stays alive
 * ({@link #goAsync}) until the handler's future completes.
 */
public abstract class HandlerReceiver extends BroadcastReceiver {

    /** This receiver's handler, from the application's component. */
    protected abstract BroadcastHandler handler(Object component);

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppComponentImpl component = (AppComponentImpl) ((InjectingApplication) context.getApplicationContext()).generatedComponent();
        Gate gate = new Gate(Map.of(getClass(), handler(component)), SystemClock.uptimeMillis(),
                (ScheduledExecutorService) component.executorProvider.get());
        PendingResult pending = goAsync();
        FutureResult handled;
        try {
            // Any variant past 15 is the gate's: the handler keyed by this receiver's class.
            handled = new HealthDataAsyncFunction(intent, gate, 16).apply(getClass());
        } catch (Exception e) {
            handled = Futures.immediateFailedFuture(e);
        }
        handled.addListener(pending::finish, InlineExecutor.INSTANCE);
    }
}
