/*
 * Holds the navigator state for NavigationFragment: the current one-day window, the date shown and
 * the open date picker, along with the services its handlers use. Times are read in the system
 * default zone throughout. updateNavigation turns windowStart into the shown date and the forward
 * arrow's state.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.Locale;

/**
 * A peer for NavigationFragment.
 */
public final class NavigationFragmentPeer {
    public final HealthDataType accountScope;
    public final CardBinder interactionLogger;
    public final FragmentNavigator lifecycleHelper;
    public final ClickListener2 metrics;
    public final DataReader clock;
    /**
     * Start of the shown day's window; NavigationFragment saves it and rebuilds windowEnd from it.
     */
    public Instant windowStart;
    public final NavigationFragment fragment;

    public DateHighlightDecorator state = new DateHighlightDecorator(EmptyImmutableSet.EMPTY);
    public static final ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/data/ui/dataentries/NavigationFragmentPeer");
    public Instant windowEnd;
    /** The date the date text shows; the arrows move from it in the zone of the moment. */
    public LocalDate shownDay;
    /** The date picker last opened from the date text (kept open, at its date, when the screen is made again). */
    public DatePickerDialog datePicker;

    public NavigationFragmentPeer(
        String accountName,
        NavigationFragment fragment,
        ClickListener2 metrics, CardBinder interactionLogger,
        DataReader clock,
        FragmentNavigator lifecycleHelper) {

        this.fragment = fragment;
        this.metrics = metrics;
        this.interactionLogger = interactionLogger;
        this.clock = clock;
        this.accountScope = HealthDataType.fromName(accountName);
        this.lifecycleHelper = lifecycleHelper;

        // Today's local midnight in the system zone, taken from the current wall-clock time
        // truncated to its date.
        this.windowStart = currentTime().atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant();
        this.windowEnd = windowStart.plus(Duration.ofDays(1));
    }

    /**
     * The current wall-clock time in the system zone, with the zone itself dropped.
     */
    public static LocalDateTime currentTime() {
        Instant now = Instant.now();
        return now.atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    public final void updateNavigation(View view) {
        // The day drawn always runs from windowStart's local time to the same local time one day
        // later, independent of windowEnd.
        LocalDateTime startTime = windowStart.atZone(ZoneId.systemDefault()).toLocalDateTime();
        LocalDateTime endTime = startTime.plusDays(1);

        TextView dateText = view.findViewById(R.id.navigation_date_text);
        dateText.setText(DateFormats.formatDate(startTime.toLocalDate(), Locale.getDefault()));
        // Recorded so that onStart can tell whether windowStart still sits on this date's midnight
        // in the present zone.
        shownDay = startTime.toLocalDate();

        LocalDateTime now = currentTime();

        // Forward is disabled while now lies strictly inside the day, enabled once the day is
        // past, and left unchanged when now is at or before the start; for example, a window for
        // today disables it and one for yesterday enables it.
        if (now.isAfter(startTime) && now.isBefore(endTime)) {
            ImageButton navForward = view.findViewById(R.id.navigation_forward);
            navForward.setEnabled(false);
        } else if (now.isAfter(startTime)) {
            ImageButton navForward = view.findViewById(R.id.navigation_forward);
            navForward.setEnabled(true);
        }
    }
}
