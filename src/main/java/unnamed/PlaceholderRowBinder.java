/*
 * Inflates a text row from a fixed layout and leaves it as inflated: no item value is offered, and
 * binding and unbinding change nothing on the view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Optional;

final class PlaceholderRowBinder implements ItemRenderer {

    public PlaceholderRowBinder() {
    }

    @Override
    public final View createView(ViewGroup parent) {
        Context context = parent.getContext();
        TextView textView = (TextView) LayoutInflater.from(context).inflate(2131558525, parent, false);
        return textView;
    }

    @Override
    public final Optional getOptionalItem(Object item) {
        return Optional.empty();
    }

    @Override
    public final void bindView(View view, Object item) {
        // Nothing is set, so the row keeps whatever the inflated layout shows; a view that is not
        // a TextView fails this cast.
        TextView textView = (TextView) view;
    }

    @Override
    public final void unbindView(View view) {
    }
}
