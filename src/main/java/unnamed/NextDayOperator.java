/*
 * A UnaryOperator on LocalDate that returns the following day; KindedFunction uses it as the step
 * of Stream.iterate to walk a date range one day at a time.
 */
package unnamed;

import java.time.LocalDate;
import java.util.function.Function;

import java.util.function.Function;
import java.util.function.UnaryOperator;

public final class NextDayOperator implements UnaryOperator {
    @Override
    public final Function andThen(Function function) {
        return UnaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object input) {
        LocalDate date = (LocalDate) input;
        DataKey key = DataReader.DATA_POINT_KEY;
        // plusDays carries over month and year boundaries, so the last day of a year maps to the
        // first day of the next.
        return date.plusDays(1L);
    }

    public final Function compose(Function function) {
        return UnaryOperator.super.compose(function);
    }
}
