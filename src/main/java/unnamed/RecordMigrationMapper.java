/*
 * A Function whose mode, fixed at construction, chooses one of three mappings over three untyped
 * slots. Mode 0 wraps a platform record into a migration entity using a data source, a receiving
 * client and an entity id. Mode 1 turns a series statistics point into a display item of formatted
 * time, value and point text. Any other mode builds an update-flags object from the held
 * registration parts and sets a flag on the third slot.
 */
package unnamed;

import android.health.connect.datatypes.Record;
import android.health.connect.migration.MigrationEntity;

import java.util.function.Function;

import java.util.function.Function;

public final class RecordMigrationMapper implements Function {
    /**
     * 0 and 1 are explicit cases; every other value reaches the flags branch of apply.
     */
    private final int mode;
    public final Object first;

    public final Object second;
    public final Object third;

    public RecordMigrationMapper(Object object, Object object2, Object object3, int i) {
        this.mode = i;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }


    @Override
    public final Function andThen(Function function) {
        // andThen and compose give the standard Function composition in every mode.
        switch (mode) {
            case 0:
                return Function.super.andThen(function);
        }
        return Function.super.andThen(function);
    }


    @Override
    public final Object apply(Object obj) {
        int i = mode;
        if (i != 0) {
            if (i != 1) {
                // The incoming package name is not read, so the result depends only on first and
                // second. Each call also sets a field on the third slot before returning.
                String packageName = (String) obj;
                Object keyName = first;
                Object keyItem = second;
                FlagRegistration value = new FlagRegistration(((Holder) keyName), (ViewFlags) keyItem);
                boolean flag = ((ViewFlags) keyItem).enabled;
                UpdateFlags updateFlags = new UpdateFlags(value);
                ((gbs) third).a = true;
                return updateFlags;
            }
            SeriesStatistics point = (SeriesStatistics) obj;
            // The time comes from the clock reachable through first. The formatter in second
            // renders the value and the whole point using the units preferences in third.
            String str1 = ((SeriesEntriesCallable) first).module.clock.formatTime(point.timestamp);
            String str2 = ((PointFormatter) second).formatPointValue(point, (UnitsPreferences) third);
            String str3 = ((PointFormatter) second).formatPoint(point, (UnitsPreferences) third);
            SeriesValueItem seriesValueItem = new SeriesValueItem(str1, str2, str3);
            return seriesValueItem;
        } else {
            // Mode 0 reads its slots as data source, receiving client id and entity id, in the
            // order MigrationEntityUtils.toMigrationEntity takes them.
            Record healthConnectRecord = (Record) obj;
            String dataSource = (String) first;
            String receivingClientId = (String) second;
            String entityId = (String) third;
            MigrationEntity entity = MigrationEntityUtils.toMigrationEntity(healthConnectRecord, dataSource, receivingClientId, entityId);
            return entity;
        }
    }

    public final Function compose(Function function) {
        switch (mode) {
            case 0:
                return Function.super.compose(function);
        }
        return Function.super.compose(function);
    }
}
