package unnamed;

import android.content.Context;

/**
 * Builds a new DataExporter on each call, from the Context and the hih client that the providers
 * return at that moment.
 */
public final class ExporterFactory implements htg {
    private final htl contextProvider;
    private final htl clientProvider;

    public ExporterFactory(htl contextProvider, htl clientProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final DataExporter b() {
        Context context = ((hsw) contextProvider).a();
        hih hih1 = (hih) clientProvider.b();
        DataExporter exporter = new DataExporter(context, hih1);
        return exporter;
    }
}
