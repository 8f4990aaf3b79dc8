package unnamed;

import android.view.View;

/** What a tap on an entry's action view does; the view binders attach it to the view. */
public interface ClickTarget {
    void onTargetClicked(View view);
}
