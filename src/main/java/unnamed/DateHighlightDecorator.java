/*
 * Colours calendar days that belong to a fixed set of dates with the theme's tertiary colour.
 * applyColors must run before getDayColor, or matching days get a null colour. Disabled or
 * selected days always return null, which leaves their colouring to other code.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;

public final class DateHighlightDecorator extends DayDecorator {


  public static final Parcelable.Creator CREATOR = new ParcelCreator(16);
  private ColorStateList highlightColors;
  private final ImmutableIntSet dates;

  public DateHighlightDecorator(ImmutableIntSet dates) {
    this.dates = dates;
  }

  @Override
  public void applyColors(Context context) {
    this.highlightColors =
        ColorStateList.valueOf(Converters.getThemeColor(context, R.attr.colorTertiary));
  }

  @Override
  public ColorStateList getDayColor(
      int year, int month, int day, boolean enabled, boolean selected) {
    if (!enabled || selected) {
      return null;
    }

    // Month is 0 indexed
    LocalDate date = LocalDate.of(year, month + 1, day);
    // The 0-based month becomes a 1-based LocalDate before the lookup, so month 0 is January.
    if (dates.contains(date)) {
      return highlightColors;
    }
    return null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Only the date list is written to the parcel; the resolved colours are not.
    dest.writeList(dates.toList());
  }
}
