/*
 * Holder of three untyped fields whose meaning depends on which constructor was used. Only the
 * String constructor sets up the text buffer and item list that append2, addItem and build work
 * on. The alias methods at the end forward to those two.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.healthdata.data.ui.datatypes.DataTypeView;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class ReportBuilder {
    /**
     * Object-typed so that each constructor can store a different kind of value here.
     */
    public final Object items;
    public final Object name;
    public final Object buffer;

    public ReportBuilder(String str) {
        this.buffer = new StringBuilder();
        this.items = new ArrayList();
        this.name = str;
    }

    /**
     * Casts the buffer, so it throws ClassCastException unless the String constructor made this
     * builder; addItem has the same precondition for items.
     */
    public final void append2(String str) {
        ((StringBuilder) this.buffer).append(str);
    }

    public final void addItem(String str) {
        ((ArrayList) this.items).add(str);
    }

    public final DataTypeTitleHolder build() {
        // The buffered text and the items, in insertion order, go into a DataTypeTitleHolder; with
        // no items the array is empty.
        String sb = ((StringBuilder) this.buffer).toString();
        ArrayList arrayList = (ArrayList) this.items;
        // The array is sized to the list, so toArray fills it rather than allocating another.
        return new DataTypeTitleHolder((String) this.name, sb, (String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    public ReportBuilder(Context context, AsyncDatabase asyncDatabase, Executor executor) {
        this.buffer = context;
        this.items = asyncDatabase;
        this.name = executor;
    }

    public ReportBuilder(DataTypeView dataTypeView, EventCallbacks eventCallbacks, CardBinder cardBinder) {
        this.buffer = dataTypeView;
        this.name = eventCallbacks;
        this.items = cardBinder;
    }

    /**
     * Here items is a copy-on-write list and buffer a fixed label, so the text-builder methods
     * cannot be used on this instance.
     */
    public ReportBuilder(MetricSink metricSink) {
        this.items = new CopyOnWriteArrayList();
        this.name = metricSink;
        this.buffer = "STREAMZ_TIKTOK";
    }

    // Spelling some callers use.
    public final void where(String str) { append2(str); }

    // Spelling some callers use.
    public final void append(String str) { append2(str); }

    // Spelling some callers use.
    public final void bindArg(String str) { addItem(str); }

    // Spelling some callers use.
    public final void addArg(String str) { addItem(str); }

    // Spelling some callers use.
    public final void appendClause(String str) { append2(str); }
}
