/*
 * Binds the radio-group card for AutoDeleteFragmentPeer: it registers each view with the peer's
 * accessibility helper under fixed codes, labels the month options from a plurals resource, checks
 * the button for savedRange and attaches the change listener. unbindView calls showView on the
 * same four views.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Optional;

/** A custom {@link ItemRenderer} to render options in the RadioGroup for auto-delete. */
final class RangeOptionsViewBinder implements ItemRenderer {
	final AutoDeleteFragmentPeer peer;

    public RangeOptionsViewBinder(AutoDeleteFragmentPeer peer) {
        this.peer = peer;
    }

    @Override
    public final View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
            .inflate(R.layout.autodelete_options_card, parent, false);
    }

    @Override
    public final Optional getOptionalItem(Object item) {
        return Optional.empty();
    }

    @Override
    public final void bindView(View view, Object item) {
        Integer typeCode = (Integer) item;
        Resources res = view.getResources();
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        // The listener is detached before the programmatic check so binding is not handled as a
        // user choice.
        radioGroup.setOnCheckedChangeListener(null);
        this.peer.accessibilityHelper.announceView(radioGroup, 163292);
        this.peer.accessibilityHelper.announceView(
            (RadioButton) radioGroup.findViewById(R.id.auto_delete_never), 163185);
        RadioButton threeMonthsOption = radioGroup.findViewById(R.id.auto_delete_three_months);
        this.peer.accessibilityHelper.announceView(threeMonthsOption, 163186);
        // The month count is passed twice, once to pick the plural form and once as the format
        // argument; a count of 3 chooses the locale's form for 3 and puts 3 in the text.
        int monthsCount =
            AutoDeleteRangeUtils.getMonthCount(AutoDeleteRange.AUTO_DELETE_RANGE_THREE_MONTHS);
        threeMonthsOption.setText(
            res.getQuantityString(R.plurals.autodelete_month_option, monthsCount, monthsCount));
        RadioButton eighteenMonthsOption =
            radioGroup.findViewById(R.id.auto_delete_eighteen_months);
        this.peer.accessibilityHelper.announceView(eighteenMonthsOption, 163184);
        int monthsCount2 =
            AutoDeleteRangeUtils.getMonthCount(AutoDeleteRange.AUTO_DELETE_RANGE_EIGHTEEN_MONTHS);
        eighteenMonthsOption.setText(
            res.getQuantityString(R.plurals.autodelete_month_option, monthsCount2, monthsCount2));
        // An unknown stored step is shown as NEVER.
        AutoDeleteRange optionalRange = AutoDeleteRange.forNumber(this.peer.savedRange.step);
		AutoDeleteRange range = optionalRange;
        if (optionalRange == null) {
            range = AutoDeleteRange.AUTO_DELETE_RANGE_NEVER;
        }
        AutoDeleteFragmentPeer.checkRadioButton(radioGroup, range);
        // A new listener is attached after the check so that only later user taps reach it.
        radioGroup.setOnCheckedChangeListener(
            this.peer.createCheckedListener(this.peer.eventLogger));
    }

    @Override
    public final void unbindView(View view) {
        // Looks up the same three buttons and the group that bindView registered and passes each
        // to showView.
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        View threeMonthsChild = radioGroup.findViewById(R.id.auto_delete_three_months);
        this.peer.accessibilityHelper.showView(threeMonthsChild);
        View eighteenMonthsChild = radioGroup.findViewById(R.id.auto_delete_eighteen_months);
        this.peer.accessibilityHelper.showView(eighteenMonthsChild);
        View neverChild = radioGroup.findViewById(R.id.auto_delete_never);
        this.peer.accessibilityHelper.showView(neverChild);
        this.peer.accessibilityHelper.showView(radioGroup);
    }
}
