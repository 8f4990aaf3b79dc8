/*
 * Builds a new DataExporter on every get() from a context and an executor taken from its two
 * providers.
 */
package unnamed;

import android.content.Context;

public final class ExporterFactory implements Factory {
    private final Provider contextProvider;
    private final Provider clientProvider;

    public ExporterFactory(Provider contextProvider, Provider clientProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final DataExporter get() {
        // The context provider must be a ContextProvider2 and the client provider must yield a
        // ListeningExecutor, or the casts fail.
        Context context = ((ContextProvider2) contextProvider).get();
        ListeningExecutor hih1 = (ListeningExecutor) clientProvider.get();
        DataExporter exporter = new DataExporter(context, hih1);
        return exporter;
    }
}
