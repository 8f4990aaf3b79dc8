package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * The period spinner of the date navigation: its items are day, week and month, in that order
 * (period types 1, 2 and 3). Picking another period shows the period of that length that holds
 * the current start.
 */
public final class PeriodSelectedListener implements AdapterView.OnItemSelectedListener {
    private final PeriodNavigator navigator;

    /** The int only picks this kind of listener; there is one kind. */
    public PeriodSelectedListener(PeriodNavigator navigator, int kind) {
        this.navigator = navigator;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int period = position + 1;
        if (period == navigator.periodType) {
            return;
        }
        navigator.periodType = period;
        navigator.periodStart = PeriodNavigator.startOfPeriod(period, navigator.periodStart);
        navigator.updateNavigation(navigator.host.requireView());
        navigator.dispatchPeriodChange();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
