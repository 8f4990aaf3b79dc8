package unnamed;

import j$.time.LocalDate;
import j$.util.function.Function$_CC;

import java.util.function.Function;
import java.util.function.UnaryOperator;

public final class NextDayOperator implements UnaryOperator {
    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object input) {
        LocalDate date = (LocalDate) input;
        DataKey key = DataReader.DATA_POINT_KEY;
        return date.plusDays(1L);
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
