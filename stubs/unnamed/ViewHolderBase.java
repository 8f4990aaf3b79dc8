// Stand-in for RecyclerView's ViewHolder: an item's view and where the list shows it.
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ViewHolderBase {
    public final View itemView;
    /** The view type the adapter created this holder for. */
    public int viewType;
    /** The list showing this holder's view; null while it is not shown. */
    public RecyclerView owner;

    public ViewHolderBase(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    /** The item's position in the adapter, or {@link RecyclerView#NO_POSITION} when not shown. */
    public final int getAdapterPosition() {
        return owner == null ? RecyclerView.NO_POSITION : owner.getChildAdapterPosition(itemView);
    }
}
