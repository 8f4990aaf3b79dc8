// Stand-in for the Play services BasePendingResult: a result that is set once and can be awaited.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;
import java.util.concurrent.CountDownLatch;

public abstract class BasePendingResult<R> {
    private final CountDownLatch ready = new CountDownLatch(1);
    private R result;

    /** The result that stands for a failure with {@code status}. */
    protected abstract R createFailedResult(Status status);

    public final boolean isReady() {
        return ready.getCount() == 0;
    }

    /** Sets the result; later calls are ignored. */
    public final synchronized void setResult(R result) {
        if (!isReady()) {
            this.result = result;
            ready.countDown();
        }
    }

    /** Completes this result as failed with {@code status}, unless it is already set. */
    public final synchronized void failUnlessReady(Status status) {
        if (!isReady()) {
            setResult(createFailedResult(status));
        }
    }

    public final R await() throws InterruptedException {
        ready.await();
        return result;
    }
}
