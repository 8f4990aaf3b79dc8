/*
 * Holds one item view plus the optional value its renderer returned at bind time. The value is
 * empty before binding and again after recycling.
 */
package unnamed;

import android.view.View;

import java.util.Optional;

public final class ItemViewHolder extends ViewHolderBase {
  public static final int defaultViewType = 0;
  public Optional selection;

  public ItemViewHolder(View itemView) {
    super(itemView);
    this.selection = Optional.empty();
  }
}
