/*
 * Holds one priority row's views, found once by resource id, along with the listener and
 * controller the adapter passes in.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class PriorityViewHolder extends ViewHolderBase {
    public PriorityViewHolder(View itemView, ClickListener2 imageLoader, ActionsController listener) {
        super(itemView);
        this.indexText = (TextView)itemView.findViewById(2131361977);
        this.nameText = (TextView)itemView.findViewById(2131361976);
        this.iconView = (ImageView)itemView.findViewById(2131361974);
        this.rowView = itemView.findViewById(2131361895);
        this.imageLoader = imageLoader;
        // The controller may be null; TouchHandler then lets touches pass on instead of starting a
        // drag.
        this.listener = listener;
    }

    public final TextView indexText;
    public final TextView nameText;
    public final ImageView iconView;
    public final View rowView;
    public final ClickListener2 imageLoader;
    public final ActionsController listener;
}
