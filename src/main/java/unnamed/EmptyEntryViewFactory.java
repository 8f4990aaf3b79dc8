/*
 * Renders a list row that carries no data: it inflates one fixed layout into the parent, does
 * nothing on bind or unbind, and reports no item for any input.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Optional;

final class EmptyEntryViewFactory implements ItemRenderer {
    public EmptyEntryViewFactory() {
    }

    @Override
    public final View createView(final ViewGroup viewGroup) {
        // Passing false for attachToRoot returns the inflated view unattached, so the list that
        // asked for it can add it itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(2131558520, viewGroup, false);
    }

    @Override
    public final void bindView(final View view, final Object o) {
    }

    @Override
    public final void unbindView(final View view) {
    }

    @Override
    public final Optional getOptionalItem(final Object o) {
        return Optional.empty();
    }
}
