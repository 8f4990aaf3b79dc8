/*
 * Async function with one behaviour per kind, used to adapt a future's value or failure. Some
 * kinds return a fixed completed value, one checks an auto-delete range, two handle a
 * StatusException, two forward to a FutureSource, and the rest log a failure. Throwables raised
 * inside are passed on unchanged through rethrow$, so apply does not have to declare them.
 */
package unnamed;

import android.net.Uri;

import java.util.UUID;
import java.util.concurrent.TimeoutException;

public final class SwitchingFutureFunction
    implements AsyncFunction
{
    private final int kind;

    public SwitchingFutureFunction(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final FutureResult apply(Object obj)
    {
        try {
            // Kinds 0, 2, 4, 5 and 8 ignore their input: kind 0 yields true, kind 8 yields an
            // empty string, and the others yield a null-valued future.
            switch (kind) {
            case 0:
                Void ignoredResult = (Void)obj;
                return Futures.immediateFuture(Boolean.valueOf(true));

            case 1:
                AutoDeleteState autoDeleteState = (AutoDeleteState)obj;
                // A step number with no matching range becomes NEVER; only an UNSPECIFIED range
                // fails the state check below.
                AutoDeleteRange autoDeleteRange = AutoDeleteRange.forNumber(autoDeleteState.step);
                if (autoDeleteRange == null)
                {
                    autoDeleteRange = AutoDeleteRange.AUTO_DELETE_RANGE_NEVER;
                }
                boolean flag;
                if (!autoDeleteRange.equals(AutoDeleteRange.AUTO_DELETE_RANGE_UNSPECIFIED))
                {
                    flag = true;
                } else
                {
                    flag = false;
                }
                Preconditions2.checkState(flag);
                return Futures.immediateFuture(autoDeleteRange);

            case 2:
                UUID uuid = (UUID)obj;
                return ImmediateFuture.NULL;

            case 4:
                return ImmediateFuture.NULL;

            case 5:
                return ImmediateFuture.NULL;

            case 6:
                StatusException statusException = (StatusException)obj;
                int statusCode = statusException.getStatusCode();
                // Status codes 17 and 31003 become a null result; any other code rethrows the same
                // exception, which fails the future.
                if (statusCode != 17 && statusCode != 31003)
                {
                    throw statusException;
                } else
                {
                    return ImmediateFuture.NULL;
                }

            case 7:
                StatusException failure = (StatusException)obj;
                int code = failure.getStatusCode();
                // The status code, the message and the original exception are wrapped in a
                // RemoteCallException, which is thrown instead.
                Throwable throwable = new RemoteCallException(code, failure.getMessage(), failure);
                throw throwable;

            case 8:
                Uri uri = (Uri)obj;
                return Futures.immediateFuture("");

            case 9:
                FutureSource primarySource = (FutureSource)obj;
                // Forwards to the source's primary future without looking at its result.
                return primarySource.primary();

            case 10:
                FutureSource secondarySource = (FutureSource)obj;
                // Forwards to the source's secondary future.
                return secondarySource.secondary();

            case 3:
                Exception exception = (Exception)obj;
                // A worker scheduling failure is logged as an error with its cause attached, then
                // swallowed as a null result.
                LogApi api = (LogApi)((LogApi)((LogApi)DefaultMigrationWorkerScheduler.logger.e()).withCause(exception)).withInjectedLogSite("com/google/android/apps/healthdata/migration/DefaultMigrationWorkerScheduler", "scheduleWorker", 120, "DefaultMigrationWorkerScheduler.java");
                String message = "Failed scheduling worker";
                api.log(message);
                return ImmediateFuture.NULL;

            default:
                // Any kind not listed expects a TimeoutException; it is logged, and the result
                // becomes a cancelled future.
                TimeoutException timeoutException = (TimeoutException)obj;
                LogApi timeoutApi = (LogApi)((LogApi)((LogApi)ClassLookup.forName("com/google/apps/tiktok/receiver/IntentFilterAcledReceiver").e()).withCause(timeoutException)).withInjectedLogSite("com/google/apps/tiktok/receiver/IntentFilterAcledReceiver", "maybeAddTimeout", 334, "IntentFilterAcledReceiver.java");
                String timeoutMessage = "Receiver future timed out. Cancelling and returning due to HasReceiverTimeout.";
                timeoutApi.log(timeoutMessage);
                return Futures.immediateCancelledFuture();
            }
        } catch (Throwable undeclared$) {
            // Checked throwables from kinds 6 and 7 leave apply unchanged and unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the original object is thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
