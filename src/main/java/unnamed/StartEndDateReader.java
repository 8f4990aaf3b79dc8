/*
 * Reads one date from the first row of a query result, from the start or end date column depending
 * on isEnd, and returns it as an Optional LocalDate.
 */
package unnamed;

import android.database.Cursor;

import java.time.LocalDate;
import java.util.Optional;

public final class StartEndDateReader implements ResultFunction {
    public final boolean isEnd;

    public StartEndDateReader(final boolean isEnd) {
        this.isEnd = isEnd;
    }

    @Override
    public final Object apply(final ProtoFieldWriter context, final Object obj) {
        Optional<LocalDate> optional = Optional.empty();
        // A null cursor or one with no rows yields Optional.empty; rows after the first are never
        // read.
        if (obj != null && ((Cursor)obj).moveToNext()) {
            final String string = ((Cursor)obj).getString(((Cursor)obj).getColumnIndexOrThrow((this.isEnd ^ true) ? "tempStartDate" : "tempEndDate"));
            // A null column value throws NullPointerException here before reaching the parser; the
            // text must be an ISO date of the form yyyy-MM-dd or parse throws
            // DateTimeParseException.
            string.getClass();
            optional = Optional.of(LocalDate.parse(string));
        }
        return optional;
    }
}
