/*
 * Two-argument function whose behavior is picked by kind and whose captured data is value: it
 * updates a store's records for a package, starts migration logging, accumulates into a set or
 * list, delegates to a PairFunction, or chooses between two byte arrays. andThen keeps the
 * standard composition for every kind.
 */
package unnamed;

import java.util.Optional;
import java.util.function.BiFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class PairCombiner implements BiFunction {
    private final int kind;
    public final Object value;

    public PairCombiner(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final BiFunction andThen(Function function) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                return BiFunction.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (this.kind) {
            case 0:
                final PermissionStore permissionStore = (PermissionStore) first;
                final ApplicationInfoRecord applicationInfoRecord = (ApplicationInfoRecord) second;
                final ClassLookup logger = PermissionManager.logger;
                // Updates the record's package in the given store with the list held in value.
                return permissionStore.updateRecords(applicationInfoRecord.packageName, (List) this.value);
            case 1:
                final Void unusedInput = (Void) first;
                // An empty Optional becomes a null id before it is passed on.
                final Long maybeId = (Long) ((Optional) second).orElse(null);
                final MigrationLogger logger2 = ((MigrationApiImpl) this.value).progressTracker;
                // Fetches the progress source, then runs DispatchingCallback with the id on the
                // tracker's executor; a failure is logged with this message.
                return FutureCallbacks.logOnFailure(logger2.progressSource.fetch().transformAsync(new DispatchingCallback(logger2, maybeId, 11), logger2.executor), "Error while logging MIGRATION_START event.");
            case 2:
                final PermissionGroup permissionGroup = (PermissionGroup) first;
                Set set = (Set) second;
                final int logger3 = HealthDataAccessManager.logger;
                // A null set is replaced by a new HashSet before the value collection is added, so
                // the result is never null.
                if (set == null) {
                    set = new HashSet<>();
                }
                set.addAll((Collection) this.value);
                return set;
            case 3:
                final Long key = (Long) first;
                List list = (List) second;
                final int logger5 = HealthDataAccessManager.logger;
                // Same pattern for lists: a null list is replaced by a new ArrayList, then value
                // is appended once.
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(this.value);
                return list;
            case 4:
                final PairFunction pair = (PairFunction) this.value;
                return pair.combine(first, second);
            default:
                byte[] bytes = (byte[]) second;
                final Object expected = this.value;
                // Returns value when the contents differ and the given array when they match; two
                // nulls count as equal, so null is returned.
                if (!Arrays.equals(bytes, (byte[]) expected)) {
                    return expected;
                }
                return bytes;
        }

    }
}
