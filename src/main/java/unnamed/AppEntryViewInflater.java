package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.apps.healthdata.data.ui.shared.entries.AppEntryView;

/** Inflates the rows of an app's entry list. */
public final class AppEntryViewInflater {
    private AppEntryViewInflater() {
    }

    /** A new entry row for {@code parent}, not yet attached (the list attaches it). */
    public static AppEntryView inflate(ViewGroup parent) {
        return (AppEntryView) LayoutInflater.from(parent.getContext()).inflate(R.layout.app_entry_row, parent, false);
    }
}
