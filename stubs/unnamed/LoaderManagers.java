// Stand-in for the image-loading library's process-wide entry point: only the members this app calls.
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class LoaderManagers {
    private static volatile LoaderManagers instance;

    public final Context context;
    public final LoaderHolder retriever = new LoaderHolder(new LoaderFactory());

    private LoaderManagers(Context context) {
        this.context = context;
    }

    /** The one instance, made for the application context on first use. */
    public static LoaderManagers forContext(Context context) {
        LoaderManagers managers = instance;
        if (managers == null) {
            synchronized (LoaderManagers.class) {
                managers = instance;
                if (managers == null) {
                    managers = new LoaderManagers(context.getApplicationContext());
                    instance = managers;
                }
            }
        }
        return managers;
    }

    /** The retriever of loaders for {@code context}. */
    public static LoaderHolder of(Context context) {
        Objects.requireNonNull(context, "A load needs a context: the host is not attached");
        return forContext(context).retriever;
    }
}
