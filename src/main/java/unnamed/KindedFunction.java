package unnamed;

import com.google.android.apps.healthdata.client.permission.Permission;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.util.function.Function;
import java.util.stream.Stream;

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
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            case 15:
                return Function.super.andThen(function);
            case 16:
                return Function.super.andThen(function);
            case 17:
                return Function.super.andThen(function);
            case 18:
                return Function.super.andThen(function);
            case 19:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                AppPermissionStatus appInfo = (AppPermissionStatus) input;
                return new InactiveAppInfo(appInfo);
            }
            case 1:
                return ((SeriesStatistics) input).getAverageValue();
            case 2:
                return ((AppPermissionStatus) input).appName;
            case 3:
                return (String) ((Map.Entry) input).getKey();
            case 4: {
                ValueRange dateRange = (ValueRange) input;
                DataKey key = DataReader.DATA_POINT_KEY;
                return Stream.iterate((LocalDate) dateRange.getStart(), new NextDayOperator())
                        .limit(ChronoUnit.DAYS.between((Temporal) dateRange.getStart(), (Temporal) dateRange.upperBound.endpoint()) + 1L);
            }
            case 5: {
                List entries = ((IntervalSummary) input).entries;
                DataKey key = DataReader.DATA_POINT_KEY;
                return entries.stream();
            }
            case 6: {
                IntervalDataRecord intervalDataRecord = (IntervalDataRecord) input;
                DataKey key = DataReader.DATA_POINT_KEY;
                return intervalDataRecord.getSource().value;
            }
            case 7:
                return ((List) input).stream();
            case 8: {
                HasSegments hasSegments = (HasSegments) input;
                DataKey key = DataReader.DATA_POINT_KEY;
                return hasSegments.getSegments().stream();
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
                return ((AppPermissionStatus) input).appName;
            case 11:
                return (String) ((Map.Entry) input).getKey();
            case 12:
                return ((PointRecord) input).getTime();
            case 13:
                return ((PermissionGroup) input).types;
            case 14:
                return DataCategory.fromDataType((HealthDataType) input);
            case 15:
                return ((DataCategory) input).permissionGroups.stream();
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
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            case 6:
                return Function.super.compose(function);
            case 7:
                return Function.super.compose(function);
            case 8:
                return Function.super.compose(function);
            case 9:
                return Function.super.compose(function);
            case 10:
                return Function.super.compose(function);
            case 11:
                return Function.super.compose(function);
            case 12:
                return Function.super.compose(function);
            case 13:
                return Function.super.compose(function);
            case 14:
                return Function.super.compose(function);
            case 15:
                return Function.super.compose(function);
            case 16:
                return Function.super.compose(function);
            case 17:
                return Function.super.compose(function);
            case 18:
                return Function.super.compose(function);
            case 19:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
