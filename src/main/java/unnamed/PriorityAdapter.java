/*
 * Backs the priority list of data sources: it holds the ordered entries, binds each row's number,
 * name, secondary text, action and background, and moves or removes rows. Drags from
 * PriorityTouchCallback and accessibility actions from PriorityLayoutManager both call moveItem,
 * and publishReorder then sends a ListReorderedEvent with the new order to the fragment. Moves and
 * removals rebind the affected rows with PAYLOAD so only their numbers refresh. editMode and
 * reorderable are read during binding and by PriorityViewHolder2.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.healthdata.managedata.datasources.DataSourcesFragment;

import java.util.stream.Stream;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public final class PriorityAdapter extends PriorityAdapterBase {
    /**
     * Marker payload: a rebind carrying it refreshes only the index number, not the rest of the
     * row (see the payload check in onBindViewHolder).
     */
    private static final Object PAYLOAD = new Object();
    /**
     * Rows in display order, each an AppPriorityEntry; the number shown for a row is its index
     * plus one.
     */
    public List items;
    private final ClickListener2 logger;
    public final DataSourcesFragment fragment;
    private final HealthDataMigrator sourceManager;
    private final CardBinder interactionLogger;
    public boolean editMode;
    /**
     * True only when not in edit mode; PriorityViewHolder2.backgroundResourceFor reads it to
     * choose row backgrounds.
     */
    public boolean reorderable;
    public ActionsController listener;

    public PriorityAdapter(final ClickListener2 logger, final DataSourcesFragment fragment, final HealthDataMigrator sourceManager, final CardBinder interactionLogger) {
        this.items = new ArrayList();
        this.editMode = false;
        this.reorderable = false;
        this.logger = logger;
        this.fragment = fragment;
        this.sourceManager = sourceManager;
        this.interactionLogger = interactionLogger;
    }

    public final void setEditMode(final boolean editMode, final boolean reorderable) {
        // Calling with the current mode returns early, so in that case reorderable keeps its old
        // value.
        if (this.editMode == editMode) {
            return;
        }
        this.editMode = editMode;
        this.notifyItemRangeChanged(this.getItemCount());
        // Edit mode forces reorderable to false, whatever the caller passes.
        this.reorderable = (reorderable && !editMode);
    }

    /**
     * Moves one row, tells the RecyclerView about the move, then rebinds the rows from from to to,
     * both included, with PAYLOAD so their numbers are refreshed.
     */
    public final void moveItem(final int from, final int to) {
        final AppPriorityEntry item = (AppPriorityEntry)this.items.remove(from);
        final List items = this.items;
        int target;
        // A jump of more than one step forward inserts at to - 1: from 0 to 3 removes index 0 and
        // inserts at 2. The one-step moves from PriorityLayoutManager insert at to itself.
        if (to > from + 1) {
            target = to - 1;
        }
        else {
            target = to;
        }
        items.add(target, item);
        this.notifyItemMoved(from, to);
        // The rebind range covers both ends: from 4 to 1 rebinds positions 1 to 4, four rows.
        if (to < from) {
            this.notifyItemRangeChanged(to, from - to + 1, PriorityAdapter.PAYLOAD);
        }
        else {
            this.notifyItemRangeChanged(from, to - from + 1, PriorityAdapter.PAYLOAD);
        }
    }

    /**
     * Maps each entry through EntryPackageNameFunction and collects the results into an
     * ImmutableList, the value that ListReorderedEvent carries.
     */
    public final ImmutableList getPriorityList() {
        final Stream stream = this.items.stream().map(new EntryPackageNameFunction());
        return (ImmutableList)stream.collect(ImmutableSetCollector.TO_LIST);
    }

    /**
     * Called once a move is finished (drag release or accessibility action) rather than on each
     * drag step, so the fragment gets the settled order.
     */
    public final void publishReorder() {
        Preconditions2.sendEvent(new ListReorderedEvent(this.getPriorityList()), this.fragment);
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // The row is inflated without attaching, since RecyclerView attaches it itself. The holder
        // keeps the listener current at creation, so later changes to listener do not reach
        // holders already made.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558505, viewGroup, false);
        return new PriorityViewHolder2(this, inflate, this.logger, this.listener);
    }

    @Override
    public final void onBindViewHolder(final ViewHolderBase holder, final int position) {
        final PriorityViewHolder2 viewHolder = (PriorityViewHolder2)holder;
    }

    @Override
    public final void onBindViewHolder(final ViewHolderBase holder, final int position, final List payloads) {
        final PriorityViewHolder2 viewHolder = (PriorityViewHolder2)holder;
        final View itemView = viewHolder.itemView;
        this.interactionLogger.bind(itemView, 210164, position);
        // The index text is set on every bind, PAYLOAD rebinds included, using the locale's
        // integer format: position 0 shows as 1.
        final String index = NumberFormat.getIntegerInstance().format(position + 1);
        viewHolder.indexText.setText(index);
        // A non-empty payload list means only the number changed, so the rest of the row stays as
        // it was bound.
        if (payloads.isEmpty()) {
            final String name = ((AppPriorityEntry)this.items.get(position)).name;
            final int size = this.items.size();
            // Looked up by the entry's id; when true the secondary text is shown (0 is
            // View.VISIBLE), otherwise hidden (8 is View.GONE).
            final boolean migrated = this.sourceManager.isMigrated(((AppPriorityEntry)this.items.get(position)).id);
            final TextView titleText = viewHolder.titleText;
            titleText.setText(name);
            if (migrated) {
                final TextView priorityText = viewHolder.priorityText;
                priorityText.setText(2132017439);
                priorityText.setVisibility(0);
            }
            else {
                viewHolder.priorityText.setVisibility(8);
            }
            // Three layouts: edit mode puts a remove action on the row; fewer than two rows leaves
            // nothing to reorder and offers no action; otherwise the row gets a drag handle driven
            // by a touch listener.
            if (viewHolder.adapter.editMode) {
                final View actionView = viewHolder.actionView;
                // The action view is hidden while its background and description are swapped, then
                // shown again at the end of this branch.
                actionView.setVisibility(4);
                actionView.setBackground(null);
                actionView.setBackground(Converters.resolveDrawableAttr(actionView.getContext(), 2130968836));
                actionView.setContentDescription(actionView.getContext().getString(2132017983, titleText.getText()));
                final View clickTarget = viewHolder.clickTarget;
                clickTarget.setClickable(true);
                clickTarget.setOnTouchListener(null);
                final ClickListener2 holderLogger = viewHolder.logger;
                // The remove listener captures this holder and the position it was bound at.
                final RemoveEntryClickListener clickListener = new RemoveEntryClickListener(viewHolder, position);
                clickTarget.setOnClickListener(new TracingClickListener(holderLogger,
                        "com/google/android/apps/healthdata/managedata/datasources/AppSourcesAdapter$PriorityListItemViewHolder",
                        "setupItemForEditMode", 258, "Click see all entries.", clickListener));
                actionView.setVisibility(0);
            }
            else if (size < 2) {
                // 4 is View.INVISIBLE, so the row keeps its layout space but shows no action.
                viewHolder.actionView.setVisibility(4);
                final View clickTarget = viewHolder.clickTarget;
                clickTarget.setClickable(false);
                clickTarget.setOnClickListener(null);
                clickTarget.setOnTouchListener(null);
                // Setting even a null listener makes the row clickable, so it is made not clickable last.
                clickTarget.setClickable(false);
            }
            else {
                final View actionView = viewHolder.actionView;
                actionView.setBackground(null);
                actionView.setBackground(Converters.resolveDrawableAttr(actionView.getContext(), 2130969100));
                actionView.setContentDescription(actionView.getContext().getString(2132017985, titleText.getText()));
                final View clickTarget = viewHolder.clickTarget;
                clickTarget.setOnClickListener(null);
                // Setting even a null listener makes the row clickable: it offers no tap here, and stays the
                // screen reader's stop for its move actions.
                clickTarget.setClickable(false);
                clickTarget.setFocusable(true);
                final ClickListener2 holderLogger = viewHolder.logger;
                // The touch handler is wrapped in TracingTouchListener, which also gets the
                // holder's logger.
                final TouchHandler touchListener = new TouchHandler(viewHolder, 2);
                clickTarget.setOnTouchListener(new TracingTouchListener(touchListener, holderLogger,
                        "com/google/android/apps/healthdata/managedata/datasources/AppSourcesAdapter$PriorityListItemViewHolder",
                        "setupItemForDragMode", 291));
                actionView.setVisibility(0);
            }
            final View root = viewHolder.root;
            final Drawable background = root.getBackground();
            final Context context = root.getContext();
            // Only a layered background gets its layer replaced, and only when Converters.hasAttr
            // accepts the chosen attribute for this context; otherwise the background stays as
            // inflated.
            if (background instanceof LayerDrawable && Converters.hasAttr(context, viewHolder.backgroundResourceFor(position))) {
                final Drawable drawable = Converters.resolveDrawableAttr(context, viewHolder.backgroundResourceFor(position));
                ((LayerDrawable)background).setDrawableByLayerId(2131362305, drawable);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /** Removes the row at {@code position}; the rows after it move up and are renumbered. */
    public final void removeItem(final int position) {
        this.items.remove(position);
        this.notifyItemRangeRemoved(position, 1);
        // The count is taken after removal: removing position 1 of 5 leaves 4 rows and rebinds
        // positions 1 to 3, so their numbers drop by one.
        this.notifyItemRangeChanged(position, this.items.size() - position, PriorityAdapter.PAYLOAD);
    }
}
