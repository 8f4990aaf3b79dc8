package unnamed;

import java.time.LocalDate;
import java.util.Locale;

/**
 * Dates as the screens show them: the locale's medium date style (for example "Jan 5, 2024"), in
 * the locale's digits, as the entries' times and values.
 */
public final class DateFormats {
    private DateFormats() {
    }

    public static String formatDate(LocalDate date, Locale locale) {
        return PatternFormatter.formatDate(date, "", locale);
    }
}
