/*
 * Tracks which day, week or month is being browsed and computes the bounds of such periods in the
 * system time zone. The fields hold the period type and the moment being browsed. updateNavigation
 * pushes the normalized period start into the spinner adapter and sets the next button from where
 * now falls relative to that period. dispatchPeriodChange sends the type and the moment to the
 * host as an event. Period starts fall at local midnight, and each end is exclusive, being the
 * start of the next period.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;

public final class PeriodNavigator {
    public final ClickListener2 analytics;
    public PeriodSpinnerAdapter adapter;
    /**
     * The moment being browsed. The constructor sets it to today's local midnight, and it is
     * normalized only on its way to the adapter.
     */
    public Instant periodStart;
    /** The first date of the period shown; the arrows move from it in the zone of the moment. */
    public LocalDate shownStart;
    /**
     * The period type code, 1 at construction, using the codes given at startOfPeriod.
     */
    public int periodType;
    public final DateNavigationFragment host;
    public final CardBinder textProvider;
    public final TimeSource eventBus;

    public PeriodNavigator(DateNavigationFragment host, CardBinder textProvider, TimeSource eventBus, ClickListener2 analytics) {
        this.host = host;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.textProvider = textProvider;
        LocalDateTime now = nowLocalDateTime();
        // This truncates to the start of the current local day in the default zone.
        this.periodStart = now.atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant();
        this.periodType = 1;
    }

    public static Instant endOfPeriod(int period, Instant date) {
        // The end is the period's start plus one period length. For a month, 15 March gives 1
        // March, then 1 April at midnight.
        return startOfPeriod(period, date).atZone(ZoneId.systemDefault()).toLocalDate().plus(periodLength(period)).atStartOfDay(ZoneId.systemDefault()).toInstant();
    }

    // Period types: 1 = day, 2 = week, any other non-zero value = month.
    public static Instant startOfPeriod(int period, Instant date) {
        if (period == 0) {
            throw null;
        }
        switch (period - 1) {
            case 0:
                return date.atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant();
            case 1:
                // getValue gives the ISO weekday, 1 for Monday to 7 for Sunday, so a Wednesday (3)
                // steps back 2 days to Monday.
                int ordinal = date.atZone(ZoneId.systemDefault()).toLocalDate().getDayOfWeek().getValue();
                return date.atZone(ZoneId.systemDefault()).minus(Period.ofDays(ordinal - 1)).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant();
            default:
                // Day 15 steps back 14 days to the first of the month.
                int dayOfMonth = date.atZone(ZoneId.systemDefault()).getDayOfMonth();
                return date.atZone(ZoneId.systemDefault()).minus(Period.ofDays(dayOfMonth - 1)).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant();
        }
    }

    // Spellings some callers use.
    public static Instant startOf(int period, Instant date) {
        return startOfPeriod(period, date);
    }

    public static Instant endOf(int period, Instant date) {
        return endOfPeriod(period, date);
    }

    public static Period periodLength(int period) {
        if (period == 0) {
            throw null;
        }
        switch (period - 1) {
            case 0:
                return Period.ofDays(1);
            case 1:
                return Period.ofDays(7);
            default:
                return Period.ofMonths(1);
        }
    }

    private static LocalDateTime nowLocalDateTime() {
        return Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    /**
     * periodStart is sent as stored, not normalized to its period start.
     */
    public final void dispatchPeriodChange() {
        int i = this.periodType;
        Instant instant = this.periodStart;
        DateNavigationChangedEvent periodChangedEvent = new DateNavigationChangedEvent(i, instant);
        Preconditions2.sendEvent(periodChangedEvent, this.host);
    }

    public final void updateNavigation(View view) {
        PeriodSpinnerAdapter adapter = this.adapter;
        Instant startOfPeriod = startOfPeriod(this.periodType, this.periodStart);
        int i = this.periodType;
        adapter.anchorDate = startOfPeriod;
        shownStart = startOfPeriod.atZone(ZoneId.systemDefault()).toLocalDate();
        adapter.period = i;
        adapter.notifyDataSetChanged();
        LocalDateTime atZone = this.periodStart.atZone(ZoneId.systemDefault()).toLocalDateTime();
        LocalDateTime atZone2 = endOfPeriod(this.periodType, this.periodStart).atZone(ZoneId.systemDefault()).toLocalDateTime();
        LocalDateTime nowLocalDateTime = nowLocalDateTime();
        // Next is disabled while now lies strictly between periodStart and the period's end. It is
        // enabled once now is at or past the end. If now is not after periodStart, the button
        // keeps its current state.
        if (nowLocalDateTime.isAfter(atZone) && nowLocalDateTime.isBefore(atZone2)) {
            ((ImageButton) view.findViewById(R.id.healthdata_next_button)).setEnabled(false);
        } else if (nowLocalDateTime.isAfter(atZone)) {
            ((ImageButton) view.findViewById(R.id.healthdata_next_button)).setEnabled(true);
        }
        // The arrow's frame takes the tap, so it offers one only while its button is enabled.
        view.findViewById(R.id.right_arrow).setEnabled(view.findViewById(R.id.healthdata_next_button).isEnabled());
    }
}
