package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Optional;

/**
 * What a build flavor may add to a list screen: extra text rows that lead elsewhere. The screens
 * take it as an optional binding; when present, they add {@link #create} renderers for its rows.
 */
public interface EventItemFactory {
    /**
     * Renders {@link TextItem} rows; a tap on a row follows the navigation action {@code actionId}
     * ({@code clickable} is kept for the callers' spelling: rows without an action are plain text).
     */
    static ItemRenderer create(EventCallbacks callbacks, int actionId, boolean clickable) {
        return new ItemRenderer() {
            @Override
            public View createView(ViewGroup viewGroup) {
                return ContextLookup.createTextView(viewGroup);
            }

            @Override
            public void unbindView(View view) {
                view.setOnClickListener(null);
            }

            @Override
            public Optional getOptionalItem(Object obj) {
                return Optional.empty();
            }

            @Override
            public void bindView(View view, Object obj) {
                ((TextView) view).setText(((TextItem) obj).text);
                // Manage data's auto-delete row shows only the range; a screen reader also says which setting it is.
                if (actionId == R.id.id_006b) {
                    view.setContentDescription(view.getContext().getString(R.string.auto_delete_row_description, ((TextItem) obj).text));
                }
                if (actionId != 0) {
                    view.setOnClickListener(v -> callbacks.navigate(v, actionId));
                }
            }
        };
    }
}
