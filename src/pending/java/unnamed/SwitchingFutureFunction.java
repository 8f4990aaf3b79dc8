package unnamed;

import android.net.Uri;

import java.util.UUID;
import java.util.concurrent.TimeoutException;

public final class SwitchingFutureFunction
    implements hgr
{
    private final int kind;

    public SwitchingFutureFunction(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final hie a(Object obj)
    {
        try {
            switch (kind) {
            case 0:
                Void ignoredResult = (Void)obj;
                return gny.l(Boolean.valueOf(true));

            case 1:
                AutoDeleteState autoDeleteState = (AutoDeleteState)obj;
                AutoDeleteRange autoDeleteRange = AutoDeleteRange.forNumber(autoDeleteState.c);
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
                gny.aZ(flag);
                return hcx.o(autoDeleteRange);

            case 2:
                UUID uuid = (UUID)obj;
                return hia.a;

            case 4:
                return hia.a;

            case 5:
                return hia.a;

            case 6:
                StatusException statusException = (StatusException)obj;
                int statusCode = statusException.getStatusCode();
                if (statusCode != 17 && statusCode != 31003)
                {
                    throw statusException;
                } else
                {
                    return hia.a;
                }

            case 7:
                StatusException failure = (StatusException)obj;
                int code = failure.getStatusCode();
                Throwable throwable = new RemoteCallException(code, failure.getMessage(), failure);
                throw throwable;

            case 8:
                Uri uri = (Uri)obj;
                return hcx.o("");

            case 9:
                FutureSource primarySource = (FutureSource)obj;
                return primarySource.primary();

            case 10:
                FutureSource secondarySource = (FutureSource)obj;
                return secondarySource.secondary();

            case 3:
                Exception exception = (Exception)obj;
                gym api = (gym)((gym)((gym)MigrationWorkerScheduler.logger.e()).h(exception)).i("com/google/android/apps/healthdata/migration/DefaultMigrationWorkerScheduler", "scheduleWorker", 120, "DefaultMigrationWorkerScheduler.java");
                String message = "Failed scheduling worker";
                api.r(message);
                return hia.a;

            default:
                TimeoutException timeoutException = (TimeoutException)obj;
                gym timeoutApi = (gym)((gym)((gym)git.a_2.e()).h(timeoutException)).i("com/google/apps/tiktok/receiver/IntentFilterAcledReceiver", "maybeAddTimeout", 334, "IntentFilterAcledReceiver.java");
                String timeoutMessage = "Receiver future timed out. Cancelling and returning due to HasReceiverTimeout.";
                timeoutApi.r(timeoutMessage);
                return hcx.m();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
