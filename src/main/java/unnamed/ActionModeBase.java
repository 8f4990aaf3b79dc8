/*
 * Abstract contract for an action mode: a subclass supplies its menu, menu inflater, custom view,
 * title and subtitle, and implements finish and invalidate. The public tag field holds any object
 * a caller attaches, and titleOptional is kept as a plain public field.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeBase {
    public Object tag;
    public boolean titleOptional;

    public void setTitleOptional(boolean z) {
        throw null;
    }

    public boolean isTitleOptional() {
        throw null;
    }

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void finish();

    public abstract void invalidate();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setSubtitleResource(int i);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setTitleResource(int i);
}
