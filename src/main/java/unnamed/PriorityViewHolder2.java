/*
 * Holds the views of one priority row and picks the background attribute for a row from its place
 * in the list and the adapter's reorderable flag.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class PriorityViewHolder2 extends ViewHolderBase {
    public final PriorityAdapter adapter;
    public final View root;
    public final TextView indexText;
    public final TextView titleText;
    public final TextView priorityText;
    public final View clickTarget;
    public final View actionView;
    public final ClickListener2 logger;
    public final ActionsController priorityListener;

    public PriorityViewHolder2(final PriorityAdapter adapter, final View root, final ClickListener2 logger, final ActionsController priorityListener) {
        super(root);
        this.adapter = adapter;
        this.root = root;
        this.indexText = (TextView)root.findViewById(2131361977);
        this.titleText = (TextView)root.findViewById(2131361976);
        this.priorityText = (TextView)root.findViewById(2131361966);
        this.clickTarget = root.findViewById(2131361895);
        this.actionView = root.findViewById(2131361894);
        this.logger = logger;
        this.priorityListener = priorityListener;
    }

    /**
     * The first row gets the first value; a lone row shares it when reorderable and has its own
     * value otherwise. The last row has its own value only when not reorderable; every other row,
     * the last while reorderable included, gets the middle value. With three non-reorderable rows,
     * positions 0, 1 and 2 get the first, middle and last values.
     */
    public final int backgroundResourceFor(final int position) {
        final PriorityAdapter adapter = this.adapter;
        final boolean isLast = position == adapter.items.size() - 1;
        final boolean isFirst = position == 0;
        if (isFirst && isLast) {
            int resource;
            if (adapter.reorderable) {
                resource = 2130969536;
            }
            else {
                resource = 2130969535;
            }
            return resource;
        }
        if (isFirst) {
            return 2130969536;
        }
        if (isLast && !adapter.reorderable) {
            return 2130969533;
        }
        return 2130969534;
    }
}
