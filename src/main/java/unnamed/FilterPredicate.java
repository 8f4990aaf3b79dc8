/*
 * Packs many small filters into one Predicate class. The constructor stores a captured value and a
 * kind, and test casts both the input and the captured value to the types that kind expects before
 * checking membership, equality or a date range. Kinds 17 and any kind outside 0 to 19 build
 * further predicates per element, with kind 17 using this class at kind 16. The and, negate and or
 * overrides route every kind to the interface defaults, so composition behaves as for any
 * Predicate. A kind paired with the wrong input or captured type fails with ClassCastException
 * when test runs, not at construction.
 */
package unnamed;

import java.time.Instant;
import java.util.function.Predicate;

import java.util.Map;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    // Selects which of the merged conditions in test() applies.
    private final int kind;
    /**
     * The value the test compares against; its expected type depends on kind, for example an
     * ImmutableIntSet for kind 0 and an Instant for kind 14.
     */
    public final Object captured;

    /**
     * Nothing is checked here; a null or mistyped capture only shows up when test is called.
     */
    public FilterPredicate(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    /**
     * All 21 branches call the same default, so the result never depends on kind.
     */
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            case 2:
                return Predicate.super.and(predicate);
            case 3:
                return Predicate.super.and(predicate);
            case 4:
                return Predicate.super.and(predicate);
            case 5:
                return Predicate.super.and(predicate);
            case 6:
                return Predicate.super.and(predicate);
            case 7:
                return Predicate.super.and(predicate);
            case 8:
                return Predicate.super.and(predicate);
            case 9:
                return Predicate.super.and(predicate);
            case 10:
                return Predicate.super.and(predicate);
            case 11:
                return Predicate.super.and(predicate);
            case 12:
                return Predicate.super.and(predicate);
            case 13:
                return Predicate.super.and(predicate);
            case 14:
                return Predicate.super.and(predicate);
            case 15:
                return Predicate.super.and(predicate);
            case 16:
                return Predicate.super.and(predicate);
            case 17:
                return Predicate.super.and(predicate);
            case 18:
                return Predicate.super.and(predicate);
            case 19:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    /**
     * Likewise, every kind returns the interface's default negation.
     */
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 2:
                return Predicate.super.negate();
            case 3:
                return Predicate.super.negate();
            case 4:
                return Predicate.super.negate();
            case 5:
                return Predicate.super.negate();
            case 6:
                return Predicate.super.negate();
            case 7:
                return Predicate.super.negate();
            case 8:
                return Predicate.super.negate();
            case 9:
                return Predicate.super.negate();
            case 10:
                return Predicate.super.negate();
            case 11:
                return Predicate.super.negate();
            case 12:
                return Predicate.super.negate();
            case 13:
                return Predicate.super.negate();
            case 14:
                return Predicate.super.negate();
            case 15:
                return Predicate.super.negate();
            case 16:
                return Predicate.super.negate();
            case 17:
                return Predicate.super.negate();
            case 18:
                return Predicate.super.negate();
            case 19:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    /**
     * Every kind delegates to the default or as well.
     */
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            case 2:
                return Predicate.super.or(predicate);
            case 3:
                return Predicate.super.or(predicate);
            case 4:
                return Predicate.super.or(predicate);
            case 5:
                return Predicate.super.or(predicate);
            case 6:
                return Predicate.super.or(predicate);
            case 7:
                return Predicate.super.or(predicate);
            case 8:
                return Predicate.super.or(predicate);
            case 9:
                return Predicate.super.or(predicate);
            case 10:
                return Predicate.super.or(predicate);
            case 11:
                return Predicate.super.or(predicate);
            case 12:
                return Predicate.super.or(predicate);
            case 13:
                return Predicate.super.or(predicate);
            case 14:
                return Predicate.super.or(predicate);
            case 15:
                return Predicate.super.or(predicate);
            case 16:
                return Predicate.super.or(predicate);
            case 17:
                return Predicate.super.or(predicate);
            case 18:
                return Predicate.super.or(predicate);
            case 19:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 is true only for groups absent from the captured set.
                PermissionGroup permissionGroup = (PermissionGroup) obj;
                return !((ImmutableIntSet) this.captured).contains(permissionGroup);
            case 1:
                String str = (String) obj;
                // Calls equals on the captured string, so a null input gives false while a null
                // capture throws NullPointerException.
                return ((String) this.captured).equals(str);
            case 2:
                HealthDataType healthDataType = (HealthDataType) obj;
                // Kinds 2 and 3 are identical: true when the captured category's permissionGroups
                // holds the type.
                return ((DataCategory) this.captured).permissionGroups.contains(healthDataType);
            case 3:
                HealthDataType healthDataType2 = (HealthDataType) obj;
                return ((DataCategory) this.captured).permissionGroups.contains(healthDataType2);
            case 4:
                String str2 = (String) obj;
                // True when the input is a key of the captured map, whatever its value.
                return ((Map) this.captured).containsKey(str2);
            case 5:
                String str3 = (String) obj;
                ClassLookup logger = DataEntriesFragmentPeer.logger;
                // True when the string is absent from the captured list, as for kinds 15 and 19.
                return !((ImmutableList) this.captured).contains(str3);
            case 6:
                HealthDataType healthDataType3 = (HealthDataType) obj;
                DataAccessMode dataAccessMode = DataAccessMode.WRITE;
                PermissionGroup permissionGroup2 = PermissionGroup.HEALTH_DATA_IN_BACKGROUND_READ;
                AccessRequest accessRequest = new AccessRequest(healthDataType3, dataAccessMode);
                // Compares the capture against a WRITE request for the input type, so a captured
                // READ request for the same type gives false.
                return this.captured.equals(accessRequest);
            case 7:
                PermissionGroup permissionGroup3 = (PermissionGroup) ((Map.Entry) obj).getValue();
                // Kinds 7 and 9 are identical, passing the entry's value and the captured category
                // to DataSyncManager.anyMatches.
                return DataSyncManager.anyMatches((DataCategory) this.captured, permissionGroup3);
            case 8:
                HealthDataType healthDataType4 = (HealthDataType) obj;
                // Kinds 8, 10 and 18 are plain membership tests on the captured collection.
                return ((ImmutableCollection) this.captured).contains(healthDataType4);
            case 9:
                PermissionGroup permissionGroup4 = (PermissionGroup) ((Map.Entry) obj).getValue();
                return DataSyncManager.anyMatches((DataCategory) this.captured, permissionGroup4);
            case 10:
                String str4 = (String) obj;
                return ((ImmutableCollection) this.captured).contains(str4);
            case 11:
                Map.Entry entry = (Map.Entry) obj;
                DataAccessMode dataAccessMode2 = DataAccessMode.WRITE;
                PermissionGroup permissionGroup5 = PermissionGroup.HEALTH_DATA_IN_BACKGROUND_READ;
                // Kinds 11 and 12 build a request for the captured type, WRITE here and READ in
                // kind 12, and match it to the entry's value. With captured type T, an entry
                // holding a READ request for T passes kind 12 and fails kind 11.
                return new AccessRequest((HealthDataType) this.captured, dataAccessMode2).equals(entry.getValue());
            case 12:
                Map.Entry entry2 = (Map.Entry) obj;
                DataAccessMode dataAccessMode3 = DataAccessMode.READ;
                PermissionGroup permissionGroup6 = PermissionGroup.HEALTH_DATA_IN_BACKGROUND_READ;
                return new AccessRequest((HealthDataType) this.captured, dataAccessMode3).equals(entry2.getValue());
            case 13:
                String str5 = (String) obj;
                // True only for strings absent from the captured set.
                return !((ImmutableIntSet) this.captured).contains(str5);
            case 14:
                IntervalData intervalData = (IntervalData) obj;
                Instant startOfDay = DataReader.startOfDay(intervalData.startTime);
                Instant instant = (Instant) this.captured;
                // Both ends are inclusive. With S and E as the startOfDay values of startTime and
                // endTime, the test holds when S <= captured <= E, so a captured instant equal to
                // E passes and one a moment after E fails.
                return !instant.isBefore(startOfDay) && !instant.isAfter(DataReader.startOfDay(intervalData.endTime));
            case 15:
                String str6 = (String) obj;
                return !((ImmutableList) this.captured).contains(str6);
            case 16:
                HealthDataType healthDataType5 = (HealthDataType) obj;
                DataAccessMode dataAccessMode4 = DataAccessMode.WRITE;
                PermissionGroup permissionGroup7 = PermissionGroup.HEALTH_DATA_IN_BACKGROUND_READ;
                // Mirror of kind 6, with equals called on the new WRITE request rather than on the
                // capture; kind 17 builds these per entry.
                return new AccessRequest(healthDataType5, dataAccessMode4).equals(this.captured);
            case 17:
                PermissionGroup permissionGroup8 = (PermissionGroup) ((Map.Entry) obj).getValue();
                // True when some type T in the category's permissionGroups gives a WRITE request
                // for T equal to the entry's value, found by running kind 16 with that value
                // captured. An empty permissionGroups gives false.
                return ((DataCategory) this.captured).permissionGroups.stream().anyMatch(new FilterPredicate(permissionGroup8, 16));
            case 18:
                String str7 = (String) obj;
                return ((ImmutableCollection) this.captured).contains(str7);
            case 19:
                String str8 = (String) obj;
                return !((ImmutableList) this.captured).contains(str8);
            default:
                Map.Entry entry3 = (Map.Entry) obj;
                ClientTag clientTag = ReadDataManager.readDataSourcesKey;
                PermissionGroup permissionGroup9 = (PermissionGroup) entry3.getValue();
                // Any kind outside 0 to 19 lands here, matching the category's permissionGroups
                // against the entry's value with SwitchPredicate kind 0.
                return ((DataCategory) this.captured).permissionGroups.stream().anyMatch(new SwitchPredicate(permissionGroup9, 0));
        }
    }
}
