// Stand-in for a calendar helper: only the members this app calls.
package unnamed;

import java.util.Calendar;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    public static Calendar now() {
        return Calendar.getInstance();
    }
}
