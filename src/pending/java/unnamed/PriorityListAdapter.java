/*
 * Shows a reorderable list of PriorityItem rows numbered from 1, each bound to a
 * PriorityViewHolder whose touch starts a drag through the listener controller. setItems swaps the
 * whole list and reports the changed, removed or inserted range. moveItem reorders one item and
 * rebinds the affected rows with a payload, so only their numbers are redrawn.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public final class PriorityListAdapter extends PriorityAdapterBase {
    private final ImageLoader imageLoader;
    private final ClickListener2 iconProvider;

    public List items;
    /**
     * Read when a holder is created, so it must be set before rows are built; holders made earlier
     * keep the old value.
     */
    public ActionsController listener;

    public PriorityListAdapter(ImageLoader imageLoader, ClickListener2 iconProvider) {
        this.items = new ArrayList();
        this.imageLoader = imageLoader;
        this.iconProvider = iconProvider;
    }

    /**
     * Marker payload: when it is present, a bind updates only the index text.
     */
    private static final Object payload = new Object();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PriorityViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558643, parent, false), this.iconProvider, this.listener);
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        PriorityViewHolder priorityHolder = (PriorityViewHolder) holder;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position, List payloads) {
        PriorityViewHolder vh = (PriorityViewHolder) holder;

        // Numbering uses the default locale's integer format, so position 0 shows as 1.
        String indexString = NumberFormat.getIntegerInstance().format(position + 1);
        vh.indexText.setText(indexString);
        // A full bind happens only when no partial-update payloads are given.
        if (payloads.isEmpty()) {
            String name1 = ((PriorityItem) this.items.get(position)).name;
            bbh iconRequest = this.imageLoader.load(((PriorityItem) this.items.get(position)).icon);
            vh.nameText.setText(name1);
            iconRequest.i(vh.iconView);
            View rowView = vh.rowView;
            ClickListener2 clickListener = vh.imageLoader;
            TouchHandler touchHandler = new TouchHandler(vh, 0);
            rowView.setOnTouchListener(new TracingTouchListener(touchHandler, clickListener,
                    "com/google/android/apps/healthdata/data/ui/priority/PriorityListAdapter$PriorityListItemViewHolder",
                    "bind", 149));
        }
    }


    /**
     * The list is kept as given, not copied; moveItem later removes from it and adds to it, so it
     * must be mutable.
     */
    public final void setItems(List items) {
        int i = getItemCount();
        int size = items.size();
        this.items = items;
        notifyItemRangeChanged(Math.min(i, size));
        // Going from 5 items to 3 reports a removed range at 3 with count 2; going from 2 to 4
        // reports an inserted range at 2 with count 2.
        if (size < i) {
            notifyItemRangeRemoved(size, i - size);
        } else if (size > i) {
            notifyItemRangeInserted(i, size - i);
        }
    }

    /**
     * Moving [A, B, C, D] from 0 to 3 removes A and inserts it at 2, giving [B, C, A, D]; moving 3
     * to 1 gives [A, D, B, C].
     */
    public final void moveItem(int selectedPos, int targetPos) {
        PriorityItem item = (PriorityItem) this.items.remove(selectedPos);
        // The target index shifts down by one once the item ahead of it has been removed.
        this.items.add(targetPos > selectedPos + 1 ? targetPos - 1 : targetPos, item);
        notifyItemMoved(selectedPos, targetPos);
        if (targetPos < selectedPos) {
            // Every row between the two positions, both ends included, is renumbered: moving 3 to
            // 1 rebinds positions 1 to 3, a count of 3.
            notifyItemRangeChanged(targetPos, (selectedPos - targetPos) + 1, payload);
        } else {
            notifyItemRangeChanged(selectedPos, (targetPos - selectedPos) + 1, payload);
        }
    }
}
