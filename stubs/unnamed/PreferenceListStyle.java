// Stand-in for the preference library's divider decoration: draws the divider between the rows of a preference list.
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws {@link #divider} at the bottom of each row whose next row is clickable as well, as a list
 * view does (so none around category headers); below the last row only when
 * {@link #showLastDivider}. Set the fields, then call {@code presenter.decorations.invalidate()}.
 */
public final class PreferenceListStyle extends RecyclerView.ItemDecoration {
    /** The rows whose dividers this draws. */
    public final PreferenceListPresenter presenter;
    public Drawable divider;
    public int dividerHeight;
    public boolean showLastDivider = true;

    public PreferenceListStyle(PreferenceListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
        if (divider == null || dividerHeight <= 0) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            boolean last = i == count - 1;
            if (!presenter.isEnabled(i) || (last ? !showLastDivider : !presenter.isEnabled(i + 1))) {
                continue;
            }
            View row = parent.getChildAt(i);
            int bottom = row.getBottom();
            divider.setBounds(0, bottom - dividerHeight, parent.getWidth(), bottom);
            divider.draw(canvas);
        }
    }
}
