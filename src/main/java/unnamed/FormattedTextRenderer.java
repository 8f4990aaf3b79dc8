package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Optional;

/**
 * A row of text formatted from a string resource and arguments. Kind 0 is the title of the
 * blocked-app screen ("<app> needs to be updated"), the only kind the app shows.
 */
public final class FormattedTextRenderer implements ItemRenderer {
    private final String text;

    public FormattedTextRenderer(Context context, Object[] args, int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("No formatted text of kind " + kind);
        }
        this.text = context.getString(R.string.request_permissions_app_update_needed_title, args);
    }

    @Override
    public final View createView(ViewGroup parent) {
        TextView view = ContextLookup.createTextView(parent);
        view.setTextAppearance(android.R.style.TextAppearance_Material_Headline);
        return view;
    }

    @Override
    public final Optional getOptionalItem(Object item) {
        return Optional.empty();
    }

    @Override
    public final void bindView(View view, Object item) {
        ((TextView) view).setText(text);
    }

    @Override
    public final void unbindView(View view) {
    }
}
