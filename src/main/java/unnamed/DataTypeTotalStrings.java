/*
 * Immutable pair of a visible total string and its accessibility text, both required non-null,
 * with value equality and hashing over both. It also holds two static helpers that inflate entry
 * views from layouts into a parent without attaching them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.apps.healthdata.data.ui.shared.entries.AppEntryView;
import com.google.android.apps.healthdata.data.ui.shared.entries.DataEntryView;

public final class DataTypeTotalStrings {

  public final String dataTypeTotalString;

  public final String dataTypeTotalA11yString;

  public DataTypeTotalStrings(
      String total, String a11yTotal) {
    // Each argument is checked just before its field is set, so a null in either throws with that
    // field's name.
    if (total == null) {
      throw new NullPointerException("Null dataTypeTotalString");
    }
    this.dataTypeTotalString = total;
    if (a11yTotal == null) {
      throw new NullPointerException("Null dataTypeTotalA11yString");
    }
    this.dataTypeTotalA11yString = a11yTotal;
  }

  public static AppEntryView inflateAppEntryView(ViewGroup parent) {
    // The cast assumes the layout's root is an AppEntryView; any other root throws
    // ClassCastException, and inflateEntryView does the same for DataEntryView.
    return (AppEntryView)
        LayoutInflater.from(parent.getContext())
            .inflate(2131558514, parent, false);
  }

  public static DataEntryView inflateEntryView(ViewGroup parent) {
    return (DataEntryView) LayoutInflater.from(parent.getContext())
        .inflate(2131558518, parent, false);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataTypeTotalStrings) {
      DataTypeTotalStrings that = (DataTypeTotalStrings) o;
      // Both strings must match, so equal totals with different accessibility texts are unequal.
      return (this.dataTypeTotalString.equals(that.dataTypeTotalString))
          && (this.dataTypeTotalA11yString.equals(that.dataTypeTotalA11yString));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in order as h = ((1000003 ^ hash(total)) * 1000003) ^ hash(a11y), so
    // swapping the two strings usually changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.dataTypeTotalString.hashCode();
    h$ *= 1000003;
    h$ ^= this.dataTypeTotalA11yString.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "DataTypeTotalStrings{"
        + "dataTypeTotalString=" + dataTypeTotalString + ", "
        + "dataTypeTotalA11yString=" + dataTypeTotalA11yString
        + "}";
  }

  public DataTypeTotalStrings() {
    throw null;
  }
}
