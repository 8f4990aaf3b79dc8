/*
 * A single Function class whose mapping is fixed by the index given at construction. Each case
 * casts its argument to the type it expects, so the caller must pair the index with the right
 * input. Several indexes behave the same: 5 and 6 both call SampleChecks.check, 7 and 8 both call
 * DataCategory.forPermissionGroup, and 17, 19 and every unlisted index return getAverageValue.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public final class SwitchFunction implements Function {
    private final int switching_field;

    public SwitchFunction(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switching_field) {
            case 0:
                return ((Map.Entry) obj).getValue();
            case 1:
                return ((ParameterDescriptor) ((Map.Entry) obj).getKey()).getName();
            case 2:
                // Reads a static field, since get(null) only works for static fields, and requires
                // a non-null String. An inaccessible field becomes an IllegalStateException.
                try {
                    return Objects.requireNonNull((String) ((Field) obj).get(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            case 3:
                return (TimeSpanRecord) ((TimeSpanSource) obj);
            case 4:
                // Reads a static Integer field. Unlike case 2, an access failure does not throw
                // but returns the fallback 10007.
                try {
                    return Integer.valueOf(((Integer) ((Field) obj).get(null)).intValue());
                } catch (IllegalAccessException e2) {
                    return Integer.valueOf(10007);
                }
            case 5:
                return SampleChecks.check((String) obj);
            case 6:
                return SampleChecks.check((String) obj);
            case 7:
                return DataCategory.forPermissionGroup((HealthDataType) obj);
            case 8:
                return DataCategory.forPermissionGroup((HealthDataType) obj);
            case 9:
                return new AggregatedData((DataTypeTotalStrings) obj);
            case 10:
                return ((KeyedValue) obj).value;
            case 11:
                return ((ApplicationId) obj).packageName;
            case 12:
                return (String) ((Map.Entry) obj).getKey();
            case 13:
                return (DataCategory) ((ExportDataSelectionItem) obj).category.get();
            case 14:
                return ((KeyedValue) obj).key;
            case 15:
                return ((RoutePoint) obj).value;
            case 16:
                return (RoutePoint) ((TimeSpanSource) obj);
            case 17:
                return ((SeriesStatistics) obj).getAverageValue();
            case 18:
                return ((SeriesStatistics) obj).getMaxValue();
            case 19:
                return ((SeriesStatistics) obj).getAverageValue();
            default:
                return ((SeriesStatistics) obj).getAverageValue();
        }
    }
}
