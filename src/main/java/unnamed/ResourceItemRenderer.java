package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Optional;

/**
 * A row showing one string resource: kind 0 is a list's introduction (body text), kind 1 the
 * note of an empty section (secondary text).
 */
public final class ResourceItemRenderer implements ItemRenderer {
    private final int textResId;
    private final int kind;

    public ResourceItemRenderer(int textResId, int kind) {
        this.textResId = textResId;
        this.kind = kind;
    }

    @Override
    public final View createView(ViewGroup parent) {
        TextView view = ContextLookup.createTextView(parent);
        if (kind == 1) {
            view.setTextAppearance(android.R.style.TextAppearance_Material_Body1);
            view.setAlpha(0.7f);
        }
        return view;
    }

    @Override
    public final Optional getOptionalItem(Object item) {
        return Optional.empty();
    }

    @Override
    public final void bindView(View view, Object item) {
        ((TextView) view).setText(textResId);
    }

    @Override
    public final void unbindView(View view) {
    }
}
