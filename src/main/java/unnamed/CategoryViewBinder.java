/*
 * Renders a DataCategory row: createView inflates the row layout, and bindView sets the category's
 * icon and title and a click that goes through the event callbacks with the category's name in a
 * bundle, wrapped by the card binder.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Optional;

final class CategoryViewBinder implements ItemRenderer {
  private final EventCallbacks executor;
  private final CardBinder eventBus;

  public CategoryViewBinder(final EventCallbacks executor,
                                     final CardBinder eventBus) {
    this.executor = executor;
    this.eventBus = eventBus;
  }

  @Override
  public final View createView(final ViewGroup parent) {
    // false leaves attaching to the list; the parent only supplies layout parameters.
    return LayoutInflater.from(parent.getContext()).inflate(2131558516, parent, false);
  }

  @Override
  public final Optional getOptionalItem(final Object item) {
    final DataCategory category = (DataCategory)item;
    // Every category gets the same 161794; the cast only rejects non-category items.
    return Optional.of(161794);
  }

  @Override
  public final void bindView(final View view, final Object item) {
    final DataCategory category = (DataCategory)item;
    view.findViewById(2131362054).setBackground(category.getIcon(view.getContext()));
    ((TextView)view.findViewById(2131362057)).setText(category.titleResId);
    final Bundle bundle = NavArgs.of(category.name()).toBundle();
    final View.OnClickListener listener = this.executor.createClickListener(2131361861, bundle, "Clicked Category");
    view.setOnClickListener(this.eventBus.wrapClickListener(listener));
  }

  /**
   * Nothing is released here; bindView replaces the click listener on each bind.
   */
  @Override
  public final void unbindView(final View view) {
  }
}
