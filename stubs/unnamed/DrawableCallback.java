// Stand-in for the image loading library's fetch callback under the spelling some callers use (see DataCallback).
package unnamed;

import android.graphics.drawable.Drawable;

/** Receives a loaded drawable, or the failure. */
public interface DrawableCallback {
    void onLoaded(Drawable drawable);

    void onError(Exception e);
}
