/*
 * Shows a list of mixed objects by resolving each item to a view type, then to the ItemRenderer
 * that creates, binds and unbinds its view. During binding, the renderer's optional value is
 * passed through SelectionConsumer to the owner, together with the view and position. Binding also
 * swaps the background outline layer so that consecutive items of one group read as a single card.
 * setItems replaces the list and picks the narrowest change notification that fits.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.Optional;

import java.security.InvalidParameterException;

public final class MixedItemAdapter extends PriorityAdapterBase {
  private final ImmutableMap rendererByType;
  public final CardBinder owner;
  private final ImmutableMap viewTypeByClass;
  private ImmutableList items = EmptyList.EMPTY;
  private final ImmutableMap layoutIdByType;

  public MixedItemAdapter(CardBinder cardBinder, ImmutableMap classViewTypes, ImmutableMap viewTypeRenderers, ImmutableMap viewTypeLayoutIds) {
    this.owner = cardBinder;
    this.viewTypeByClass = classViewTypes;
    this.rendererByType = viewTypeRenderers;
    this.layoutIdByType = viewTypeLayoutIds;
  }

  // Picks the card background attribute depending on whether the item starts and/or ends a group.
  private int getBackgroundLayer(int position) {
    // A layout id of -2 returns at once, with the same attribute that the end-only case below
    // uses.
    if (layoutIdFor(getItemViewType(position)) == -2) {
      return 2130969533;
    }
    // z ends up true when the item ends a group, and z2 ends up true when it starts one.
    boolean z = true;
    boolean z2 = true;
    if (position != 0) {
      int itemViewType = getItemViewType(position);
      int itemViewType2 = getItemViewType(position - 1);
      // An item with the same view type as the previous item continues the group. An item with a
      // different type also continues it when both types share a layout id other than -1.
      if (itemViewType == itemViewType2) {
        z2 = false;
      } else {
        z2 = true;
        if (layoutIdFor(itemViewType) != -1) {
          z2 = true ^ (layoutIdFor(itemViewType) == layoutIdFor(itemViewType2));
        }
      }
    }
    if (position != items.size() - 1) {
      int itemViewType3 = getItemViewType(position);
      int itemViewType4 = getItemViewType(position + 1);
      // When the next item has the same type, z becomes false. When the types differ, the item
      // ends the group unless both types share a layout id other than -1.
      z = itemViewType3 != itemViewType4 ? (layoutIdFor(itemViewType3) == -1 || layoutIdFor(itemViewType3) != layoutIdFor(itemViewType4)) : !z;
    }
    // Example with types A, A, B, all on layout -1: position 0 starts only, position 1 ends only,
    // and position 2 both starts and ends. An item in the middle of a run neither starts nor ends.
    return (z2 && z) ? 2130969535 : z2 ? 2130969536 : z ? 2130969533 : 2130969534;
  }

  private int layoutIdFor(int type) {
    // View types with no stored layout id count as -1, so they never group with other types.
    Integer layoutId = (Integer) layoutIdByType.getOrDefault(type, -1);
    layoutId.getClass();
    return layoutId;
  }

  public final void setItems(ImmutableList newItems) {
    ImmutableList list = this.items;
    this.items = newItems;
    // Going from empty to non-empty reports the whole list as inserted, and going from non-empty
    // to empty reports it as removed. Every other change, including passing the same list again,
    // reports that the whole data set changed.
    if (list.isEmpty() && !newItems.isEmpty()) {
      notifyItemRangeInserted(0, newItems.size());
      return;
    }
    if (!list.isEmpty() && newItems.isEmpty()) {
      notifyItemRangeRemoved(0, list.size());
    } else {
      notifyDataSetChanged();
    }
  }

  public final ImmutableList getItems() {
    return items;
  }

  /** Binds every item again, e.g. after the state they show changed elsewhere. */
  public final void refreshItems() {
    setItems(items);
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final int getItemViewType(int i) {
    Object obj = items.get(i);
    // An Integer item is taken as its own view type, which lets a list hold rows that were
    // registered by number.
    if (obj instanceof Integer) {
      return (Integer) obj;
    }
    // The item's class is checked first, then each superclass in turn, so a subclass uses its
    // parent's renderer unless it has its own. Interfaces are never looked up.
    for (Class cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
      Integer viewType = (Integer) viewTypeByClass.get(cls);
      if (viewType != null) {
        return viewType;
      }
    }
    throw new InvalidParameterException("Item view type for class " + String.valueOf(obj.getClass()) + " not specified");
  }

  @Override
  public final long getItemId(int i) {
    return -1L;
  }

  @Override
  public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
    // getClass serves as a null check: a view type without a renderer throws NullPointerException
    // here.
    ItemRenderer renderer = (ItemRenderer) rendererByType.get(i);
    renderer.getClass();
    return new ItemViewHolder(renderer.createView(viewGroup));
  }

  @Override
  public final void onBindViewHolder(ViewHolderBase viewHolderBase, int i) {
    ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolderBase;
    ItemRenderer renderer = (ItemRenderer) rendererByType.get(getItemViewType(i));
    renderer.getClass();
    Object obj = items.get(i);
    itemViewHolder.selection = renderer.getOptionalItem(obj);
    int i2 = ItemViewHolder.defaultViewType;
    // When the renderer returns a value, SelectionConsumer forwards it to owner.announceViewRange,
    // cast to Integer, along with the view and position.
    itemViewHolder.selection.ifPresent(new SelectionConsumer(this, itemViewHolder, i, 0));
    View view = itemViewHolder.itemView;
    renderer.bindView(view, obj);
    Drawable background = view.getBackground();
    Context context = view.getContext();
    // The outline layer is swapped only when the background is a LayerDrawable and the chosen
    // attribute resolves. Otherwise the background stays as the renderer left it.
    if (background instanceof LayerDrawable && AggregateUtils.hasDrawableAttribute(context, getBackgroundLayer(i))) {
      Drawable drawable = AggregateUtils.getAttributeDrawable(context, getBackgroundLayer(i));
      ((LayerDrawable) background).setDrawableByLayerId(R.id.background_outline_layer, drawable);
    }
  }

  @Override
  public final void onViewRecycled(ViewHolderBase viewHolderBase) {
    ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolderBase;
    View view = itemViewHolder.itemView;
    Drawable background = view.getBackground();
    Context context = view.getContext();
    if (background instanceof LayerDrawable) {
      // Restores the plain card drawable so that a recycled view carries no group styling into its
      // next bind.
      Drawable drawable = context.getDrawable(R.drawable.white_card_background_drawable);
      if (drawable != null) {
        ((LayerDrawable) background).setDrawableByLayerId(R.id.background_outline_layer, drawable);
      }
    }
    ItemRenderer renderer = (ItemRenderer) rendererByType.get(itemViewHolder.viewType);
    renderer.getClass();
    itemViewHolder.selection.ifPresent(new ActionConsumer(this, itemViewHolder, 11, null));
    // The holder returns to its unbound state before the renderer unbinds the view.
    itemViewHolder.selection = Optional.empty();
    renderer.unbindView(view);
  }
}
