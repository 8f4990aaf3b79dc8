/*
 * Runs a data export as background work. It reads category names from the work input, gathers
 * their data types, hands them to a DataExporter task on the exporter's executor, and ends on a
 * success or failure task. A progress notification with id 10 is posted at the start and again
 * once the export is scheduled, and cancelNotification removes it by the same id.
 * getForegroundInfo returns an already completed future, and onStopped does nothing.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.Executor;

public final class ExportDataWorker implements WorkerFactory {
    private final Context context;
    private final DataExporter exporter;
    private final Executor executor;

    public ExportDataWorker(Context context, DataExporter exporter, Executor executor) {
        this.context = context;
        this.exporter = exporter;
        this.executor = executor;
    }

    @Override
    public final FutureResult getForegroundInfo(WorkerParameters workerParams) {
        return Futures.immediateVoidFuture();
    }

    @Override
    public final FutureResult startWork(WorkerParameters workerParams) {
        // Doubles as the loop index over the category names below.
        int dataCount = 0;
        showNotification(0);
        Object obj = workerParams.inputData.values.get("dataCategories");
        String[] categoryStrings = null;
        // If the input holds no array under this key, the run skips the export and goes straight
        // to the final submit.
        if (obj instanceof Object[]) {
            Object[] dataCategoryArray = (Object[]) obj;
            int dataCategoryCount = dataCategoryArray.length;
            idf elementFunction = new IndexedFunction(obj, 0);
            categoryStrings = new String[dataCategoryCount];
            for (int k = 0; k < dataCategoryCount; k++) {
                // Each element must be a String, or the cast throws ClassCastException.
                categoryStrings[k] = (String) elementFunction.a(k);
            }
        }
        int listMarker = ImmutableList.INIT_FLAG;
        ImmListBuilder dataTypesBuilder = new ImmListBuilder();
        if (categoryStrings != null) {
            for (; dataCount < categoryStrings.length; dataCount++) {
                // Types are appended in input order, so categories A then B give A's types
                // followed by B's.
                dataTypesBuilder.addAll(DataCategory.fromName(categoryStrings[dataCount]).dataTypes);
            }
            DataExporter dataExporter = exporter;
            ImmutableList dataTypes = dataTypesBuilder.build();
            // The task runs on the exporter's own executor and yields a future, which
            // transformAsync unwraps so the chain waits for the export itself.
            FluentFuture export = Futures.submit(new IndexedTask(dataExporter, dataTypes, 7), (Executor) dataExporter.executor)
                    .transformAsync(started -> (FutureResult) started, executor);
            // This is posted right after scheduling, before the export completes.
            showNotification(100);
            // The run ends with the export: a success when it is written, a failure when it fails.
            return Futures.catching(export.transformAsync(written -> Futures.submit(new IndexedTask(this, 6), executor), executor),
                    Throwable.class, failure -> new IndexedTask(this, 5).call(), executor);
        }
        // With no categories the run ends on the same task the failure path uses.
        return Futures.submit(new IndexedTask(this, 5), executor);
    }

    public final void cancelNotification() {
        context.getSystemService(NotificationManager.class).cancel(10);
    }

    @Override
    public final void onStopped() {
    }

    // Posts (or updates) the export progress notification.
    private final void showNotification(int progress) {
        // Importance 3 is IMPORTANCE_DEFAULT; creating an existing channel id again is allowed, so
        // each call can re-create it.
        NotificationChannel channel = new NotificationChannel("export_data", context.getString(2132017545), 3);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        rx builder = new rx(context, "export_data");
        builder.f(context.getString(2132017547));
        builder.k(context.getString(2132017546));
        builder.i(2131231113);
        builder.g();
        builder.h(progress, false);
        Notification notification = builder.a();
        // Reusing id 10 replaces the earlier progress notification instead of adding another.
        context.getSystemService(NotificationManager.class).notify(10, notification);
    }

    static {
        LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/data/ui/exportdata/ExportDataWorker");
    }

    public static final ClassLookup LOGGER;

}
