// Stand-in for the preference library's list adapter: shows a preference screen as the rows of a list.
package unnamed;

import android.database.DataSetObserver;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * One row per preference of the screen's flattened tree (categories become headers), taken from the
 * framework's root adapter of the screen, which also reports every change of a preference. A click
 * on a row runs the preference's click within the screen (a list preference opens its dialog).
 */
public final class PreferenceListPresenter extends PriorityAdapterBase {
    /** Redraws the dividers of the list this presenter fills. */
    public final Decorations decorations = new Decorations();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetChanged();
        }
    };
    private PreferenceScreen screen;
    private ListAdapter rows;
    RecyclerView list;

    /** Shows {@code newScreen} (null for none) in {@code newList}. */
    public void bind(RecyclerView newList, PreferenceScreen newScreen) {
        if (rows != null) {
            rows.unregisterDataSetObserver(observer);
        }
        screen = newScreen;
        rows = newScreen == null ? null : newScreen.getRootAdapter();
        if (rows != null) {
            rows.registerDataSetObserver(observer);
        }
        if (list != newList && list != null) {
            list.setAdapter(null);
        }
        list = newList;
        if (list != null) {
            list.setAdapter(this);
        }
    }

    /** Whether the row at {@code position} can be clicked (a category header cannot). */
    public boolean isEnabled(int position) {
        return rows != null && position >= 0 && position < rows.getCount() && rows.isEnabled(position);
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.getItemViewType(position);
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolderBase(row) {};
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        FrameLayout row = (FrameLayout) holder.itemView;
        View old = row.getChildCount() == 0 ? null : row.getChildAt(0);
        View view = rows.getView(position, old, row);
        if (view != old) {
            row.removeAllViews();
            row.addView(view);
        }
        boolean enabled = rows.isEnabled(position);
        row.setOnClickListener(enabled ? v -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                ((Preference) rows.getItem(at)).performClick(screen);
            }
        } : null);
        // After the listener: setting one, even a null one, makes the row clickable.
        row.setClickable(enabled);
        row.setFocusable(enabled);
        TypedValue background = new TypedValue();
        if (enabled && row.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true)
                && background.resourceId != 0) {
            row.setBackgroundResource(background.resourceId);
        } else {
            row.setBackground(null);
        }
    }

    /** The dividers of the list: {@link #invalidate} redraws them after their look changed. */
    public final class Decorations {
        public void invalidate() {
            if (list != null) {
                list.invalidate();
            }
        }
    }
}
