// Stand-in for RecyclerView's Adapter: creates and binds the items' view holders and tells the lists showing it about changes.
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class PriorityAdapterBase {
    private final List<RecyclerView> views = new CopyOnWriteArrayList<>();

    public abstract int getItemCount();

    public abstract ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(ViewHolderBase holder, int position);

    /** Binds with the payloads of a partial change (empty for a full bind). */
    public void onBindViewHolder(ViewHolderBase holder, int position, List payloads) {
        onBindViewHolder(holder, position);
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public long getItemId(int position) {
        return RecyclerView.NO_POSITION;
    }

    /** Called when a holder's view leaves the list. */
    public void onViewRecycled(ViewHolderBase holder) {
    }

    public void registerView(RecyclerView view) {
        views.add(view);
    }

    public void unregisterView(RecyclerView view) {
        views.remove(view);
    }

    public final void notifyDataSetChanged() {
        for (RecyclerView view : views) {
            view.onDataSetChanged();
        }
    }

    public final void notifyItemChanged(int position) {
        notifyItemRangeChanged(position, 1, null);
    }

    /** The first {@code count} items changed. */
    public final void notifyItemRangeChanged(int count) {
        notifyItemRangeChanged(0, count, null);
    }

    // Spelling some callers use.
    public final void notifyDataChanged(int count) {
        notifyItemRangeChanged(count);
    }

    public final void notifyItemRangeChanged(int start, int count, Object payload) {
        for (RecyclerView view : views) {
            view.onItemRangeChanged(start, count, payload);
        }
    }

    public final void notifyItemRangeInserted(int start, int count) {
        for (RecyclerView view : views) {
            view.onItemRangeInserted(start, count);
        }
    }

    public final void notifyItemRangeRemoved(int start, int count) {
        for (RecyclerView view : views) {
            view.onItemRangeRemoved(start, count);
        }
    }

    public final void notifyItemMoved(int from, int to) {
        for (RecyclerView view : views) {
            view.onItemMoved(from, to);
        }
    }
}
