/*
 * One Predicate class whose test() is chosen by the kind given at construction;
 * PermissionStateManager.filterRestricted uses kind 0 to pick restricted permission groups. Each
 * kind casts its argument to the type its branch expects, so an argument of another type throws
 * ClassCastException. and, negate and or go to the Predicate defaults for every kind, so they
 * combine whatever test() decides.
 */
package unnamed;

import java.util.function.Predicate;

import java.util.Map;
import java.util.Queue;
import java.util.function.Predicate;

public final class KindPredicate implements Predicate {

    /**
     * Values 0 to 9 select their own branch in test(); any other value, such as 10 or -1, falls to
     * the default branch.
     */
    private final int kind;

    public KindPredicate(int kind) {
        this.kind = kind;
    }

    public final Predicate and(Predicate other) {
        switch (kind) {
            case 0: return Predicate.super.and(other);
            case 1: return Predicate.super.and(other);
            case 2: return Predicate.super.and(other);
            case 3: return Predicate.super.and(other);
            case 4: return Predicate.super.and(other);
            case 5: return Predicate.super.and(other);
            case 6: return Predicate.super.and(other);
            case 7: return Predicate.super.and(other);
            case 8: return Predicate.super.and(other);
            case 9: return Predicate.super.and(other);
            default: return Predicate.super.and(other);
        }
    }

    public final Predicate negate() {
        switch (kind) {
            case 0: return Predicate.super.negate();
            case 1: return Predicate.super.negate();
            case 2: return Predicate.super.negate();
            case 3: return Predicate.super.negate();
            case 4: return Predicate.super.negate();
            case 5: return Predicate.super.negate();
            case 6: return Predicate.super.negate();
            case 7: return Predicate.super.negate();
            case 8: return Predicate.super.negate();
            case 9: return Predicate.super.negate();
            default: return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate other) {
        switch (kind) {
            case 0: return Predicate.super.or(other);
            case 1: return Predicate.super.or(other);
            case 2: return Predicate.super.or(other);
            case 3: return Predicate.super.or(other);
            case 4: return Predicate.super.or(other);
            case 5: return Predicate.super.or(other);
            case 6: return Predicate.super.or(other);
            case 7: return Predicate.super.or(other);
            case 8: return Predicate.super.or(other);
            case 9: return Predicate.super.or(other);
            default: return Predicate.super.or(other);
        }
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 0:
                return RestrictedTypes.isRestricted(((PermissionGroup) o).groupType);
            case 1:
                return DateFormatter.isIncluded((PermissionGroup) o);
            case 2:
                return DateFormatter.isIncluded((PermissionGroup) o);
            case 3:
                // Kind 3 takes a map entry and passes it when its queue value holds no elements; a
                // null value throws.
                return ((Queue) ((Map.Entry) o).getValue()).isEmpty();
            case 4:
                // Kinds 4 to 7 are type checks; a null argument passes the cast and yields false.
                return (Aggregation) o instanceof ListField;
            case 5:
                return (DataTypeDefinition) o instanceof SeriesDataType;
            case 6:
                return (DataTypeDefinition) o instanceof SampleDataType;
            case 7:
                return (DataTypeDefinition) o instanceof IntervalDataType;
            case 8:
                AppFilter dataEntry = (AppFilter) o;
                // Kind 8 accepts every argument of the right type, and null as well.
                return true;
            case 9:
                // 2048 is bit 11, so bitField0 of 2048 or 2049 gives true and 1024 gives false.
                return (((DataFlags) o).bitField0 & 2048) != 0;
            default:
                AssociateDataTypeParams associateDataTypeParams = (AssociateDataTypeParams) o;
                int y = DateFormatter.parseAccessType(associateDataTypeParams.accessType);
                // Only an access type that parses to 3 passes: 3 gives true, while 0 or any other
                // value gives false.
                return y != 0 && y == 3;
        }
    }
}
