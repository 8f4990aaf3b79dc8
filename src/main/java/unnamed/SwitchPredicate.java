/*
 * Gathers twenty-one unrelated boolean tests behind one Predicate, where the int kind given at
 * construction picks the branch that test runs and operand holds what that branch compares
 * against: a set, list, date, instant, string, class or a fragment peer with a search query.
 * Branch 11 builds a second instance of this class with kind 13 and the same operand, so the two
 * branches must agree on the operand's type. The and, negate and or methods ignore kind and behave
 * as Predicate's defaults.
 */
package unnamed;

import android.health.connect.migration.MigrationEntity;
import android.text.TextUtils;

import com.google.android.apps.healthdata.client.permission.Permission;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.function.Predicate;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Any kind outside 0 to 19 takes the default branch, which compares operand and input as strings.
 */
public final class SwitchPredicate implements Predicate {
    /**
     * Set once at construction; only test reads it.
     */
    private final int kind;
    /**
     * Its runtime type must suit the chosen kind, or test throws ClassCastException when first
     * called.
     */
    public final Object operand;

    public SwitchPredicate(Object obj, int kind) {
        this.kind = kind;
        this.operand = obj;
    }

    /**
     * Every branch returns Predicate's default and, so the combined predicate does not depend on
     * kind.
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
     * Same for negate: the plain default inversion for all kinds.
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
     * Same for or: the default short-circuit combination whatever kind holds.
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

    /**
     * Casts obj and operand to the types the selected branch needs; a wrong pair fails with
     * ClassCastException.
     */
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                ClientTag clientTag = ReadDataManager.readDataSourcesKey;
                // True only when a write-mode access request for the input data type equals the
                // operand.
                return new AccessRequest((HealthDataType) obj, DataAccessMode.WRITE).equals(this.operand);
            case 1:
                ClientTag clientTag2 = ReadDataManager.readDataSourcesKey;
                // Keeps strings that are absent from the operand list.
                return !((ImmutableList) this.operand).contains((String) obj);
            case 2:
                IntervalData intervalData = (IntervalData) obj;
                // Passes an interval whose end, read as a date in the system default zone, falls
                // on or after the day after the operand date. With operand day D, an end on day
                // D+1 or D+2 passes, while an end late on day D fails.
                return intervalData.endTime.atZone(ZoneId.systemDefault()).toLocalDate().equals(((LocalDate) this.operand).plusDays(1)) || intervalData.endTime.atZone(ZoneId.systemDefault()).toLocalDate().isAfter(((LocalDate) this.operand).plusDays(1));
            case 3:
                // TextUtils.equals is null-safe, so an entity with a null id passes when the
                // operand is non-null and fails when both are null.
                return !TextUtils.equals(((MigrationEntity) obj).getEntityId(), (CharSequence) this.operand);
            case 4:
                // Both conditions are needed: a group counts only when the new format was declared
                // and the group is in the declared set.
                return ((ReadPermissionResult) this.operand).newFormatDeclared && ((ReadPermissionResult) this.operand).declaredPermissions.contains((PermissionGroup) obj);
            case 5:
                // False for null input, because isInstance returns false for null.
                return ((Class) this.operand).isInstance((TimeSpanSource) obj);
            case 6:
                return ((List) this.operand).contains((Permission) obj);
            case 7:
                int i = HealthDataAccessManager.DEFAULT_MODE;
                // Matches an application id whose package name equals the operand's name.
                return ((FragmentPeer3) this.operand).getName().equals(((ApplicationId) obj).packageName);
            case 8:
                int i2 = HealthDataAccessManager.DEFAULT_MODE;
                // Cases 8 and 9 map each permission to its group and test that group's membership
                // in the operand collection.
                return ((Set) this.operand).contains(PermissionGroupMapper.fromPermission((Permission) obj));
            case 9:
                return ((Collection) this.operand).contains(PermissionGroupMapper.fromPermission((Permission) obj));
            case 10:
                // True when the pair's first element is not in the operand set.
                return !((ImmutableIntSet) this.operand).contains(((KeyValue) obj).first);
            case 11:
                // Reuses kind 13 with the same operand on the status's denied identifier, so the
                // result is true only when an identifier is there and it is not in the operand
                // set.
                return ((AppPermissionStatus) obj).deniedAppIdentifier.filter(new SwitchPredicate(this.operand, 13)).isPresent();
            case 12:
                // Cases 12 and 14 are identical membership tests on the app's package name.
                return ((ImmutableIntSet) this.operand).contains(((ConnectedApp) obj).packageName);
            case 13:
                return !((Set) this.operand).contains((Record3) obj);
            case 14:
                return ((ImmutableIntSet) this.operand).contains(((ConnectedApp) obj).packageName);
            case 15:
                ConnectedAppsContentFragmentPeer connectedAppsContentFragmentPeer = (ConnectedAppsContentFragmentPeer) this.operand;
                ConnectedApp connectedApp = (ConnectedApp) obj;
                // An empty search query accepts every app; otherwise the app name must match the
                // query through the peer's case-insensitive check.
                return connectedAppsContentFragmentPeer.searchQuery.isEmpty() || ConnectedAppsContentFragmentPeer.matchesIgnoreCase(connectedApp.appName, connectedAppsContentFragmentPeer.searchQuery);
            case 16:
                ConnectedAppsContentFragmentPeer connectedAppsContentFragmentPeer2 = (ConnectedAppsContentFragmentPeer) this.operand;
                InactiveApp inactiveApp = (InactiveApp) obj;
                // Same rule as case 15, applied to inactive apps.
                return connectedAppsContentFragmentPeer2.searchQuery.isEmpty() || ConnectedAppsContentFragmentPeer.matchesIgnoreCase(inactiveApp.appName, connectedAppsContentFragmentPeer2.searchQuery);
            case 17:
                // True when the operand's owner contains the app's package name.
                return ((UnusedAppsPeer) this.operand).owner.contains(((ConnectedAppInfo) obj).packageName);
            case 18:
                // Plain membership test of the permission in the operand set.
                return ((Set) this.operand).contains((Permission) obj);
            case 19:
                Duration duration = RecentDataAccessRepository.DEDUP_WINDOW;
                // Strictly after: an event whose first instant equals the operand instant is
                // rejected.
                return ((Instant) ((Event2) obj).firstInstant).isAfter((Instant) this.operand);
            default:
                // Default branch: string equality with operand as receiver, so a null input gives
                // false.
                return ((String) this.operand).equals((String) obj);
        }
    }
}
