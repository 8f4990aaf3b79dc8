/*
 * A renderer for one fixed note row: the constructor admits only kind 17, createView fills a
 * centred text view with the no-results string, and, because the row carries no item,
 * getOptionalItem is empty and binding does nothing.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Optional;

/** A fixed row that shows no data; kind 17 is the note that a search matched no app. */
public final class StaticItemRenderer implements ItemRenderer {
    private final int kind;

    public StaticItemRenderer(int kind) {
        // Any other kind is refused at construction, so a built renderer always has kind 17.
        if (kind != 17) {
            throw new IllegalArgumentException("No static row of kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public final View createView(ViewGroup parent) {
        TextView view = ContextLookup.createTextView(parent);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setText(R.string.search_no_results);
        return view;
    }

    @Override
    public final Optional getOptionalItem(Object item) {
        return Optional.empty();
    }

    @Override
    public final void bindView(View view, Object item) {
    }

    @Override
    public final void unbindView(View view) {
    }
}
