// Stand-in for the injection library's application-context module factory: provides the app Context.
package unnamed;

import android.content.Context;

public final class ContextProvider2 implements Factory<Context> {
    private final Context context;

    public ContextProvider2(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        this.context = context;
    }

    @Override
    public Context get() {
        return context;
    }
}
