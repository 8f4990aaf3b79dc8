// Stand-in for the appcompat list popup behind a dropdown (its window and expand task): only the members this app calls.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/** A list shown in a popup window below its anchor. */
public class DropDownPopup {
    /** The popup window; null until the list is first shown. */
    public PopupWindow q;
    /** Expands the popup; posted while a press inside the list lasts. */
    public final PopupExpander r = new PopupExpander(this);
    /** The main-thread handler the expand task is posted to and removed from. */
    public final Handler o = new Handler(Looper.getMainLooper());
}
