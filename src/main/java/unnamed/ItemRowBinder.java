/*
 * Draws one category row. createView inflates the row layout; bindView sets the icon, title,
 * enabled state and opacity from the CategoryItem and adds a click listener only when the category
 * has data; unbindView clears the listener. Each click listener comes from the navigator and is
 * wrapped by the CardBinder.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Optional;

/**
 * The row of one category on the all-categories screen (mode 1): its icon and title; a click
 * opens the category's data types. A category without data is shown dimmed and does not open.
 */
public final class ItemRowBinder implements ItemRenderer {
    private final EventCallbacks navigator;
    private final CardBinder clickWrapper;
    private final int mode;

    public ItemRowBinder(EventCallbacks navigator, CardBinder clickWrapper, int mode) {
        this.navigator = navigator;
        this.clickWrapper = clickWrapper;
        this.mode = mode;
    }

    @Override
    public final View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(2131558516, parent, false);
    }

    @Override
    public final Optional getOptionalItem(Object item) {
        // Every item, whatever it is, gets the same present value.
        return Optional.of(161794);
    }

    @Override
    public final void bindView(View view, Object item) {
        CategoryItem categoryItem = (CategoryItem) item;
        DataCategory category = categoryItem.dataCategory;
        view.findViewById(2131362054).setBackground(category.getIcon(view.getContext()));
        ((TextView) view.findViewById(2131362057)).setText(category.titleResId);
        view.setEnabled(categoryItem.hasData);
        // Rows without data are drawn at 0.38 opacity.
        view.setAlpha(categoryItem.hasData ? 1f : 0.38f);
        if (categoryItem.hasData) {
            // The category's name goes to the destination in the navigation arguments.
            Bundle bundle = NavArgs.of(category.name()).toBundle();
            view.setOnClickListener(clickWrapper.wrapClickListener(
                    navigator.createClickListener(2131361861, bundle, "Clicked Category")));
        } else {
            // Cleared so that a view bound earlier to a category with data keeps no click.
            view.setOnClickListener(null);
        }
    }

    @Override
    public final void unbindView(View view) {
        view.setOnClickListener(null);
    }
}
