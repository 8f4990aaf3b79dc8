// Stand-in for the date/time formatting helper that formats by skeleton ("Md", ...) in the user's locale: only the members this app calls.
package unnamed;

import android.icu.text.DateFormat;
import android.icu.util.TimeZone;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.Locale;

public final class PatternFormatter {
    private PatternFormatter() {}

    /** {@code date} in the best pattern of {@code locale} for {@code skeleton}; an empty skeleton means the medium date. */
    public static String format(LocalDate date, String skeleton, Locale locale) {
        DateFormat format = skeleton.isEmpty()
                ? DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
                : DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(TimeZone.GMT_ZONE);
        return format.format(Date.from(date.atStartOfDay(ZoneOffset.UTC).toInstant()));
    }

    /** {@code time} in the best pattern of {@code locale} for {@code skeleton}; an empty skeleton means the short time. */
    public static String formatTime(LocalTime time, String skeleton, Locale locale) {
        DateFormat format = skeleton.isEmpty()
                ? DateFormat.getTimeInstance(DateFormat.SHORT, locale)
                : DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(TimeZone.GMT_ZONE);
        return format.format(Date.from(time.atDate(LocalDate.now()).atZone(ZoneOffset.UTC).toInstant()));
    }

    // Spelling some callers use.
    public static String formatDate(LocalDate date, String skeleton, Locale locale) { return format(date, skeleton, locale); }
}
