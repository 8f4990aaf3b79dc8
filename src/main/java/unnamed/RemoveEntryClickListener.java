package unnamed;

import android.view.View;

/**
 * The click on a row of the priority list while it is edited: the row's app leaves the list, and
 * the fragment gets the edited list (an {@link AppRemovedEvent}) to store.
 */
public final class RemoveEntryClickListener implements View.OnClickListener {
    private final PriorityViewHolder2 holder;
    private final int position;

    public RemoveEntryClickListener(PriorityViewHolder2 holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PriorityAdapter adapter = holder.adapter;
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        adapter.removeItem(position);
        Preconditions2.sendEvent(new AppRemovedEvent(adapter.getPriorityList()), adapter.fragment);
    }
}
