/*
 * One class in four forms, chosen by the constructor: a session detail view binder, a
 * route-loading holder, a holder with an executor, and a bounded ring of 128 slots. The view form
 * fills a title line and a value line from a session's times and its formatted value. The ring
 * form, built by the no-argument constructor, uses context as the slot array, formatter as the
 * write cursor, titleView as the read cursor, and detailsFormatter as a third cursor moved only
 * for items with h set. offerItem, pollItem and pollItemIfReady work only on that form.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.entrydetails.DataEntrySessionDetailView;

import java.time.Instant;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class DataEntrySessionDetailViewPeer {
    public final Object titleView;
    public final Object formatter;
    public final Object detailsFormatter;
    public final Object valueView;
    public final Object context;
    // Spellings some callers use for detailsFormatter and formatter (null in the other forms).
    public Object formatterRegistry;
    public Object timeFormatter;
    /** The coroutine scope routes are loaded in, in the route-loading form (null in the other forms). */
    public Object scope;

    /**
     * View form: the title and subtitle TextViews are looked up once here, and the registry and
     * the formatter are each kept under two names.
     */
    public DataEntrySessionDetailViewPeer(DataEntrySessionDetailView view, 
                                         FormatterRegistry formatterRegistry, 
                                         DataEntryFormatter dataEntryFormatter) {
        Context context = view.getContext();
        this.context = context;
        this.detailsFormatter = formatterRegistry;
        this.formatter = dataEntryFormatter;
        this.formatterRegistry = formatterRegistry;
        this.timeFormatter = dataEntryFormatter;
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.valueView = (TextView) view.findViewById(R.id.subtitle);
        TextView sessionName = (TextView) view.findViewById(R.id.session_name);
    }

    /**
     * The route-loading form, as {@link LoadRoutesCoroutine} and {@link RouteFetchCoroutine} read it:
     * the route access levels, the session, the requesting app's declared permissions and the apps'
     * names, loaded in {@code scope}.
     */
    public DataEntrySessionDetailViewPeer(PermissionManager permissionManager, DataReader dataReader,
                                         PermissionReader permissionReader, PermissionConfig appNames, Object scope) {
        this.titleView = permissionManager;
        this.context = dataReader;
        this.valueView = permissionReader;
        this.detailsFormatter = appNames;
        this.formatter = null;
        this.scope = scope;
    }

    public final void setTitle(String title, String description) {
        TextView textView = (TextView) titleView;
        textView.setText(title);
        textView.setContentDescription(description);
    }   

    /**
     * The title text is the time range plus subtitle and its content description is the date range
     * plus subtitle, both built from the same resource; the value line comes from the formatter
     * that the registry picks for this source.
     */
    public final void bindSession(TimeSpanSource timeSpanSource, String subtitle, UnitsPreferences units) {
        SubtypeFormatter subtypeFormatter = ((FormatterRegistry) this.detailsFormatter).formatterFor(timeSpanSource);
        Instant instant = timeSpanSource.getStartTime();
        Instant instant2 = timeSpanSource.getEndTime();
        DataEntryFormatter formatter = (DataEntryFormatter) this.formatter;
        Context context = (Context) this.context;
        String string = context.getString(R.string.time_range_with_units_description, new Object[]{formatter.formatTimeRange(instant, instant2), subtitle});
        String string2 = context.getString(R.string.time_range_with_units_description, new Object[]{formatter.formatDateRange(timeSpanSource.getStartTime(), timeSpanSource.getEndTime()), subtitle});

        setTitle(string, string2);
        setValue(subtypeFormatter.formatSubtypeValue(timeSpanSource, units), subtypeFormatter.formatSubtype(timeSpanSource, units));
    }

    // Spellings some callers use.
    public final void bind(TimeSpanSource item, String subtitle, UnitsPreferences units) { bindSession(item, subtitle, units); }
    public final void setDetail(String value, String contentDescription) { setValue(value, contentDescription); }

    /**
     * An empty value hides the line, and a non-empty one shows it again, so a reused, hidden view
     * becomes visible.
     */
    public final void setValue(String value, String contentDescription) {
        if (!value.isEmpty()) {
            TextView textView = (TextView) this.valueView;
            textView.setVisibility(0);
            textView.setText(value);
            textView.setContentDescription(contentDescription);
            return;
        }
        ((TextView) this.valueView).setVisibility(8);
    }

    /**
     * Write cursor minus read cursor: with the writer at 130 and the reader at 3, the size is 127.
     */
    public final int size() {
        return ((ifv) this.formatter).b - ((ifv) this.titleView).b;
    }

    public final ioc offerItem(ioc item) {
        // A size of 127 counts as full, so at most 127 of the 128 slots hold items. A rejected
        // item is handed back, while a return of null means the item was taken.
        if (size() == 127) {
            return item;
        }
        if (item.h) {
            ((ifv) this.detailsFormatter).a();
        }
        ifv ringCursor = (ifv) this.formatter;
        // The slot index is the cursor modulo 128, so cursor 130 writes slot 2.
        int i = ringCursor.b & 127;
        // A reader may already have moved the read cursor past this slot without clearing it yet,
        // so the writer yields until the slot is null.
        while (((AtomicReferenceArray) this.context).get(i) != null) {
            Thread.yield();
        }
        ((AtomicReferenceArray) this.context).lazySet(i, item);
        ringCursor.a();
        return null;
    }

    /**
     * Returns null only when the two cursors are equal.
     */
    public final ioc pollItem() {
        while (true) {
            ifv ringCursor = (ifv) this.titleView;
            int i = ringCursor.b;
            if (i - ((ifv) this.formatter).b == 0) {
                return null;
            }
            int i2 = i & 127;
            // Only the thread whose ringCursor.b(i, i + 1) succeeds claims slot i; the others loop
            // and read the cursor again.
            if (ringCursor.b(i, i + 1)) {
                ioc ringItem = (ioc) ((AtomicReferenceArray) this.context).getAndSet(i2, null);
                // A claimed slot can still be empty if the writer has not stored its item yet, and
                // then the loop starts over. For an item with h set, c() on the third cursor pairs
                // with the a() call in offerItem.
                if (ringItem != null) {
                    if (ringItem.h) {
                        ((ifv) this.detailsFormatter).c();
                        boolean debugMode = igx.a_2;
                    }
                    return ringItem;
                }
            }
        }
    }

    /**
     * Takes slot i modulo 128 only if it holds an item whose h equals z, without moving either
     * cursor.
     */
    public final ioc pollItemIfReady(int i, boolean z) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.context;
        int i2 = i & 127;
        ioc ringItem = (ioc) atomicReferenceArray.get(i2);
        if (ringItem != null && ringItem.h == z) {
            // Retries the compareAndSet while the same item is still in the slot; once another
            // thread has taken or replaced it, the method returns null.
            do {
                if (atomicReferenceArray.compareAndSet(i2, ringItem, null)) {
                    if (z) {
                        ((ifv) this.detailsFormatter).c();
                    }
                    return ringItem;
                }
            } while (atomicReferenceArray.get(i2) == ringItem);
        }
        return null;
    }

  /**
   * getClass() only checks that executor is not null, before any field is set.
   */
  public DataEntrySessionDetailViewPeer(PermissionManager permissionManager,
                                        PermissionReader permissionReader,
                                        DataReader dataReader,
                                        PermissionConfig permissionConfig,
                                        igv executor) {
        executor.getClass();
        this.titleView = permissionManager;
        this.valueView = permissionReader;
        this.context = dataReader;
        this.detailsFormatter = permissionConfig;
        this.formatter = executor;
    }

    public DataEntrySessionDetailViewPeer() {
        // The 128 slots match the & 127 masks in the ring methods.
        this.context = new AtomicReferenceArray(128);
        ify empty = ify.a;
        this.valueView = new ifx(null, empty);
        this.formatter = new ifv(0, empty);
        this.titleView = new ifv(0, empty);
        this.detailsFormatter = new ifv(0, empty);
    }
}
