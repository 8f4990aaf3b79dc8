package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The store of one model class, kept in a file of the app's files directory: the file is named by
 * the options, or by the class when they name none. Writes run on the executor and use the
 * serializer.
 */
public final class ModelStore {
    public final Class modelClass;
    public final File file;
    public final StoreOptions options;
    public final ListeningScheduledExecutor executor;
    public final Object serializer;

    public ModelStore(Context context, StoreOptions options, ListeningScheduledExecutor executor, Object serializer, Class modelClass) {
        modelClass.getClass();
        this.modelClass = modelClass;
        this.options = options;
        this.executor = executor;
        this.serializer = serializer;
        String name = options != null && options.fileName != null ? options.fileName : modelClass.getName();
        this.file = new File(context.getFilesDir(), name);
    }
}
