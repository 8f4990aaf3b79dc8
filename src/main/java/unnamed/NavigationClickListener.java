package unnamed;

import android.view.View;

import java.time.Period;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * The arrows of the date navigation: kind 17 (the left arrow) moves to the previous period and
 * kind 18 (the right arrow) to the next one, of the length the navigator shows.
 */
public final class NavigationClickListener implements View.OnClickListener {
    private final PeriodNavigator navigator;
    private final int kind;

    public NavigationClickListener(PeriodNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int period = navigator.periodType;
        Period step = PeriodNavigator.periodLength(period);
        ZonedDateTime start = navigator.shownStart.atStartOfDay(ZoneId.systemDefault());
        switch (kind) {
            case 17:
                navigator.periodStart = start.minus(step).toInstant();
                break;
            case 18:
                // The right arrow's button is disabled while the period shown holds now
                // (PeriodNavigator.updateNavigation); the arrow around it then moves nowhere.
                if (!view.findViewById(R.id.healthdata_next_button).isEnabled()) {
                    return;
                }
                navigator.periodStart = start.plus(step).toInstant();
                break;
            default:
                throw new IllegalStateException("No navigation click of kind " + kind);
        }
        navigator.updateNavigation(navigator.host.requireView());
        navigator.dispatchPeriodChange();
    }
}
