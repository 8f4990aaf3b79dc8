package unnamed;

import android.content.Context;

/**
 * The data export of the export screen. This version of the app has no export format yet: an
 * export only records that it ran.
 */
public final class DataExporter {
    public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/data/ui/exportdata/DataExporter");
    public final Context context;
    public final ListeningExecutor executor;

    public DataExporter(Context context, ListeningExecutor executor) {
        this.context = context;
        this.executor = executor;
    }

    /** Runs an export (on {@link #executor}). */
    public final void export() {
        ((LogApi) ((LogApi) LOGGER.atInfo()).withInjectedLogSite(
                "com/google/android/apps/healthdata/data/ui/exportdata/DataExporter", "export", 1, "DataExporter.java"))
                .log("Exporting data");
    }
}
