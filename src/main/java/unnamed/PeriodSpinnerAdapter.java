/*
 * A spinner adapter with three fixed items whose text getView replaces with a label for the period
 * at anchorDate. PeriodNavigator.updateNavigation sets anchorDate and period and then refreshes
 * the adapter. The label is a formatted date, week range or month. It is swapped for a fixed
 * string when the anchor falls in the current period or the one before it, and each relabeled view
 * is bound to the CardBinder with a number chosen by type.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;

import java.util.Arrays;

public final class PeriodSpinnerAdapter extends ArrayAdapter {
    /**
     * The period start that every row labels, reassigned by the navigator on each update.
     */
    public Instant anchorDate;
    private final CardBinder eventLogger;
    /**
     * The period type code: 1 is a day, 2 a week and 3 a month. getView throws for any other
     * value.
     */
    public int period;

    public PeriodSpinnerAdapter(Context context, Instant anchorDate, CardBinder eventLogger, int initialPeriod) {
        // The item text is never shown. getView only checks that the item is non-null before
        // relabeling.
        super(context, android.R.layout.simple_spinner_dropdown_item, Arrays.asList(context.getString(2132017433), context.getString(2132017435), context.getString(2132017434)));
        this.anchorDate = anchorDate;
        this.period = initialPeriod;
        this.eventLogger = eventLogger;
    }

    /**
     * Compares two moments by the period that holds each in the system zone. Type 0 throws, and
     * every type above 2 compares by year and month.
     */
    private static final boolean isSamePeriod(Instant instant, Instant instant2, int i) {
        if (i == 0) {
            throw null;
        }
        switch (i - 1) {
            case 0:
                // This compares the local calendar dates.
                return instant.atZone(ZoneId.systemDefault()).toLocalDate().equals(instant2.atZone(ZoneId.systemDefault()).toLocalDate());
            case 1:
                // The week that PeriodNavigator.startOfPeriod shows: it starts on Monday.
                DayOfWeek firstDayOfWeek = DayOfWeek.MONDAY;
                LocalDate date = instant.atZone(ZoneId.systemDefault()).toLocalDate();
                LocalDate date2 = instant2.atZone(ZoneId.systemDefault()).toLocalDate();
                return date.with(TemporalAdjusters.previousOrSame(firstDayOfWeek)).equals(date2.with(TemporalAdjusters.previousOrSame(firstDayOfWeek)));
            default:
                // This compares year and month.
                return YearMonth.from(instant.atZone(ZoneId.systemDefault())).equals(YearMonth.from(instant2.atZone(ZoneId.systemDefault())));
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView;
        String str;
        View view2 = super.getView(i, view, viewGroup);
        // Only a TextView row with a non-null item is relabeled, and any other view is returned
        // unchanged.
        if ((view2 instanceof TextView) && (textView = (TextView) view2) != null && getItem(i) != null) {
            Context context = getContext();
            Instant instant = this.anchorDate;
            if (this.period == 0) {
                throw null;
            }
            switch (this.period - 1) {
                case 0:
                    this.eventLogger.bind(textView, 218578);
                    // The label does not depend on the position i, so every row shows the anchor's
                    // period.
                    str = DateUtils.formatDateTime(context, instant.toEpochMilli(), 524306);
                    break;
                case 1:
                    this.eventLogger.bind(textView, 218579);
                    // The range runs from the anchor to one week later in the system zone.
                    str = DateUtils.formatDateRange(context, instant.toEpochMilli(), instant.atZone(ZoneId.systemDefault()).plusWeeks(1).toInstant().toEpochMilli(), 16);
                    break;
                case 2:
                    this.eventLogger.bind(textView, 218580);
                    str = DateUtils.formatDateTime(context, instant.toEpochMilli(), 52);
                    break;
                default:
                    throw new RuntimeException(null, null);
            }
            Instant instant2 = this.anchorDate;
            int i2 = this.period;
            // Today's local midnight is the reference for the current period.
            Instant atStartOfDay = Instant.now().atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant();
            // This goes back one period from today. For a week, 10 March gives 3 March, which lies
            // in the previous Monday-based week. For a month, 31 March gives the last day of
            // February, because the date is clamped.
            Instant atStartOfDay2 = atStartOfDay.atZone(ZoneId.systemDefault()).toLocalDate().minus(PeriodNavigator.periodLength(i2)).atStartOfDay(ZoneId.systemDefault()).toInstant();
            // The current period is checked first, so it wins. If neither check matches, the
            // formatted label stays.
            if (isSamePeriod(instant2, atStartOfDay, i2)) {
                switch (i2 - 1) {
                    case 0:
                        str = getContext().getString(2132018204);
                        break;
                    case 1:
                        str = getContext().getString(2132018191);
                        break;
                    case 2:
                        str = getContext().getString(2132018190);
                        break;
                    default:
                        throw new RuntimeException(null, null);
                }
            } else if (isSamePeriod(instant2, atStartOfDay2, i2)) {
                switch (i2 - 1) {
                    case 0:
                        str = getContext().getString(2132018289);
                        break;
                    case 1:
                        str = getContext().getString(2132017680);
                        break;
                    case 2:
                        str = getContext().getString(2132017679);
                        break;
                    default:
                        throw new RuntimeException(null, null);
                }
            }
            textView.setText(str);
        }
        return view2;
    }
}
