// Stand-in for the image-loading library's request manager factory: only the member this app calls.
package unnamed;

import android.content.Context;

public final class LoaderFactory {
    /**
     * A loader for one host. Loads run at once on the calling thread, so neither the host's
     * lifecycle nor whether it is visible changes what the loader does.
     */
    public ImageLoader create(Context context, LoaderManagers managers, FragmentLifecycleRegistry lifecycle, boolean visible) {
        return new ImageLoader(Checks.checkNotNull(context));
    }
}
