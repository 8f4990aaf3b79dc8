package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.apps.healthdata.data.ui.shared.entries.DataEntryView;

public final class DataTypeTotalStrings {
  public final String dataTypeTotalString;

  public final String dataTypeTotalA11yString;

  public DataTypeTotalStrings(String dataTypeTotalString, String dataTypeTotalA11yString) {
    if (dataTypeTotalString == null) {
      throw new NullPointerException("Null dataTypeTotalString");
    }
    this.dataTypeTotalString = dataTypeTotalString;
    if (dataTypeTotalA11yString == null) {
      throw new NullPointerException("Null dataTypeTotalA11yString");
    }
    this.dataTypeTotalA11yString = dataTypeTotalA11yString;
  }

  public static DataEntryView inflateEntryView(ViewGroup parent) {
    return (DataEntryView) LayoutInflater.from(parent.getContext())
        .inflate(2131558518, parent, false);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataTypeTotalStrings) {
      DataTypeTotalStrings other = (DataTypeTotalStrings) o;
      if (dataTypeTotalString.equals(other.dataTypeTotalString)
          && dataTypeTotalA11yString.equals(other.dataTypeTotalA11yString)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return (dataTypeTotalString.hashCode() ^ 0xf4243) * 1000003 ^ dataTypeTotalA11yString.hashCode();
  }

  @Override
  public final String toString() {
    return "DataTypeTotalStrings{dataTypeTotalString=" + dataTypeTotalString
        + ", dataTypeTotalA11yString=" + dataTypeTotalA11yString + "}";
  }

  public DataTypeTotalStrings() {
    throw null;
  }
}
