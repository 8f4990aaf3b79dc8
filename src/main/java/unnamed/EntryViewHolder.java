/*
 * Holds the views of one recent data access row, each looked up once by id from the row's root
 * view in the constructor, together with the time formatter, icon loader, card binder and event
 * callbacks that a binder uses to fill and wire them. Every field is final, so a holder stays tied
 * to the one row view it was built for.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.healthdata.recentdataaccess.ui.RecentDataAccessView;

/**
 * The views of one {@link RecentDataAccessView} and what its binder needs to fill them: the time
 * formatter, the icon loader and the click wrappers.
 */
public final class EntryViewHolder {
    public final RecentDataAccessView rootView;
    public final TextView timeText;
    public final TextView dateText;
    public final ImageView appIcon;
    public final TextView appNameText;
    public final TextView writtenText;
    public final TextView readText;
    public final DataEntryFormatter timeFormatter;
    public final ImageLoader iconLoader;
    public final CardBinder cardBinder;
    public final EventCallbacks eventCallbacks;

    /**
     * A view id that the row's layout lacks leaves its field null, because findViewById returns
     * null when no such view exists.
     */
    public EntryViewHolder(RecentDataAccessView view, DataEntryFormatter timeFormatter, ImageLoader iconLoader,
            CardBinder cardBinder, EventCallbacks eventCallbacks) {
        this.rootView = view;
        this.timeText = (TextView) view.findViewById(R.id.recent_access_time);
        this.dateText = (TextView) view.findViewById(R.id.recent_access_date);
        this.appIcon = (ImageView) view.findViewById(R.id.app_icon);
        this.appNameText = (TextView) view.findViewById(R.id.app_title);
        this.writtenText = (TextView) view.findViewById(R.id.recent_access_written_types);
        this.readText = (TextView) view.findViewById(R.id.recent_access_read_types);
        this.timeFormatter = timeFormatter;
        this.iconLoader = iconLoader;
        this.cardBinder = cardBinder;
        this.eventCallbacks = eventCallbacks;
    }
}
