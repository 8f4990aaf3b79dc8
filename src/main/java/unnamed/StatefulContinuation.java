/*
 * Resumes DataNotificationManager.prepareNotifications: invokeSuspend stores the resume value in
 * result, sets the top bit of label, and calls prepareNotifications again with this continuation
 * as its state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class StatefulContinuation extends ContinuationImpl {

    Object result;

    int label;

    final DataNotificationManager manager;

    public StatefulContinuation(DataNotificationManager manager, Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override // unnamed.SuspendStep
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.manager.prepareNotifications(null, this);
    }
}
