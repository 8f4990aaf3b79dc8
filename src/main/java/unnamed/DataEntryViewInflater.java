package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.apps.healthdata.data.ui.shared.entries.DataEntryView;

/** Inflates the rows of a data type's entry list. */
public final class DataEntryViewInflater {
    private DataEntryViewInflater() {
    }

    /** A new entry row for {@code parent}, not yet attached (the list attaches it). */
    public static DataEntryView inflate(ViewGroup parent) {
        return (DataEntryView) LayoutInflater.from(parent.getContext()).inflate(R.layout.data_entry_row, parent, false);
    }
}
