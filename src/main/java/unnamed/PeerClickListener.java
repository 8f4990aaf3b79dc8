package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * The click listeners of the day navigation above a data type's entries; {@code kind} picks the
 * button: 8 the backward arrow (the day before), 9 the forward arrow (the day after), 10 the date
 * (a date picker, then the chosen day). Each move shows the new day and announces it with a
 * {@link NavigationChangedEvent}.
 */
public final class PeerClickListener implements View.OnClickListener {
    private final NavigationFragmentPeer peer;
    private final int kind;

    public PeerClickListener(NavigationFragmentPeer peer, int kind) {
        this.peer = peer;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8:
                showDay(peer.shownDay.minusDays(1));
                return;
            case 9:
                showDay(peer.shownDay.plusDays(1));
                return;
            case 10:
                LocalDate shown = peer.shownDay;
                DatePickerDialog picker = new DatePickerDialog(view.getContext(),
                        (datePicker, year, month, dayOfMonth) ->
                                showDay(LocalDate.of(year, month + 1, dayOfMonth)),
                        shown.getYear(), shown.getMonthValue() - 1, shown.getDayOfMonth());
                // Days after today hold no data yet.
                picker.getDatePicker().setMaxDate(NavigationFragmentPeer.currentTime().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                picker.show();
                peer.datePicker = picker;
                return;
            default:
                throw new IllegalStateException("No navigation click of kind " + kind);
        }
    }

    /** Shows {@code day} from its midnight in the zone of the moment to the next. */
    void showDay(LocalDate day) {
        LocalDateTime start = day.atStartOfDay();
        peer.windowStart = start.atZone(ZoneId.systemDefault()).toInstant();
        peer.windowEnd = start.plusDays(1).atZone(ZoneId.systemDefault()).toInstant();
        NavigationFragment fragment = peer.fragment;
        peer.updateNavigation(fragment.requireView());
        Preconditions2.publish(new NavigationChangedEvent(peer.windowStart, peer.windowEnd), fragment);
    }
}
