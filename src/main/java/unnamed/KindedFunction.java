package unnamed;

import com.google.android.apps.healthdata.client.permission.Permission;

import j$.time.LocalDate;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.util.Collection$_EL;
import j$.util.function.Function$_CC;
import j$.util.stream.Stream;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class KindedFunction implements Function {
    private final int kind;

    public KindedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function function) {
        switch (kind) {
            case 0:
                return Function$_CC.$default$andThen(this, function);
            case 1:
                return Function$_CC.$default$andThen(this, function);
            case 2:
                return Function$_CC.$default$andThen(this, function);
            case 3:
                return Function$_CC.$default$andThen(this, function);
            case 4:
                return Function$_CC.$default$andThen(this, function);
            case 5:
                return Function$_CC.$default$andThen(this, function);
            case 6:
                return Function$_CC.$default$andThen(this, function);
            case 7:
                return Function$_CC.$default$andThen(this, function);
            case 8:
                return Function$_CC.$default$andThen(this, function);
            case 9:
                return Function$_CC.$default$andThen(this, function);
            case 10:
                return Function$_CC.$default$andThen(this, function);
            case 11:
                return Function$_CC.$default$andThen(this, function);
            case 12:
                return Function$_CC.$default$andThen(this, function);
            case 13:
                return Function$_CC.$default$andThen(this, function);
            case 14:
                return Function$_CC.$default$andThen(this, function);
            case 15:
                return Function$_CC.$default$andThen(this, function);
            case 16:
                return Function$_CC.$default$andThen(this, function);
            case 17:
                return Function$_CC.$default$andThen(this, function);
            case 18:
                return Function$_CC.$default$andThen(this, function);
            case 19:
                return Function$_CC.$default$andThen(this, function);
            default:
                return Function$_CC.$default$andThen(this, function);
        }
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                AppInfo appInfo = (AppInfo) input;
                return new InactiveAppInfo(appInfo);
            }
            case 1:
                return ((SeriesStatistics) input).getAverageValue();
            case 2:
                return ((AppInfo) input).appName;
            case 3:
                return (String) ((Map.Entry) input).getKey();
            case 4: {
                DateRange dateRange = (DateRange) input;
                DataKey key = DataReader.DATA_POINT_KEY;
                return Stream.iterate((LocalDate) dateRange.getStart(), new NextDayOperator())
                        .limit(ChronoUnit.DAYS.between((Temporal) dateRange.getStart(), (Temporal) dateRange.upperBound.endpoint()) + 1L);
            }
            case 5: {
                List entries = ((IntervalSummary) input).entries;
                DataKey key = DataReader.DATA_POINT_KEY;
                return Collection$_EL.stream(entries);
            }
            case 6: {
                IntervalDataRecord intervalDataRecord = (IntervalDataRecord) input;
                DataKey key = DataReader.DATA_POINT_KEY;
                return intervalDataRecord.getSource().value;
            }
            case 7:
                return Collection$_EL.stream((List) input);
            case 8: {
                HasSegments hasSegments = (HasSegments) input;
                DataKey key = DataReader.DATA_POINT_KEY;
                return Collection$_EL.stream(hasSegments.getSegments());
            }
            case 9: {
                DataKey key = DataReader.DATA_POINT_KEY;
                if (input instanceof Sample) {
                    return ((Sample) input).metadata;
                }
                if (input instanceof IntervalData) {
                    return ((IntervalData) input).metadata;
                }
                if (!(input instanceof StatisticsRecord)) {
                    throw new IllegalStateException("Item not supported!");
                }
                return ((StatisticsRecord) input).metadata;
            }
            case 10:
                return ((AppInfo) input).appName;
            case 11:
                return (String) ((Map.Entry) input).getKey();
            case 12:
                return ((PointRecord) input).getTime();
            case 13:
                return ((PermissionGroup) input).types;
            case 14:
                return DataCategory.fromDataType((HealthDataType) input);
            case 15:
                return Collection$_EL.stream(((DataCategory) input).dataTypes);
            case 16:
                return ((Integer) input).intValue() + 1;
            case 17:
                return ((Integer) input).intValue() + 1;
            case 18:
                return ((IntervalRecord) input).getStartTime();
            case 19:
                return WorkerUtils.toPermissionString(((Permission) input).dataType);
            default:
                return WorkerUtils.toPermissionString(((Permission) input).dataType);
        }
    }

    public final Function compose(Function function) {
        switch (kind) {
            case 0:
                return Function$_CC.$default$compose(this, function);
            case 1:
                return Function$_CC.$default$compose(this, function);
            case 2:
                return Function$_CC.$default$compose(this, function);
            case 3:
                return Function$_CC.$default$compose(this, function);
            case 4:
                return Function$_CC.$default$compose(this, function);
            case 5:
                return Function$_CC.$default$compose(this, function);
            case 6:
                return Function$_CC.$default$compose(this, function);
            case 7:
                return Function$_CC.$default$compose(this, function);
            case 8:
                return Function$_CC.$default$compose(this, function);
            case 9:
                return Function$_CC.$default$compose(this, function);
            case 10:
                return Function$_CC.$default$compose(this, function);
            case 11:
                return Function$_CC.$default$compose(this, function);
            case 12:
                return Function$_CC.$default$compose(this, function);
            case 13:
                return Function$_CC.$default$compose(this, function);
            case 14:
                return Function$_CC.$default$compose(this, function);
            case 15:
                return Function$_CC.$default$compose(this, function);
            case 16:
                return Function$_CC.$default$compose(this, function);
            case 17:
                return Function$_CC.$default$compose(this, function);
            case 18:
                return Function$_CC.$default$compose(this, function);
            case 19:
                return Function$_CC.$default$compose(this, function);
            default:
                return Function$_CC.$default$compose(this, function);
        }
    }
}
