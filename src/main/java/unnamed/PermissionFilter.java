/*
 * A single Predicate class holding twenty filtering rules, picked by the integer passed to its
 * constructor. test casts its argument to the type that rule expects, so passing the wrong kind of
 * object throws ClassCastException, except in the rules that check instanceof first. and, negate
 * and or fall through to the interface defaults in every branch, so combining behaves the same
 * whatever the rule. The rules cover data type definitions (rule 0, used by
 * PermissionGroupMapper.userReadableTypesOf), permission groups, resolved Android activities and
 * app status objects.
 */
package unnamed;

import android.content.pm.ResolveInfo;

import java.util.Objects;
import java.util.function.Predicate;

import java.util.function.Predicate;

public final class PermissionFilter implements Predicate {
  /**
   * Selects the branch taken in test. Values outside 0–19 reach the default branch, which applies
   * the same check as rule 1.
   */
  private final int type;

  public PermissionFilter(int type) { this.type = type; }

  /**
   * Every branch gives the standard short-circuit conjunction, so other is evaluated only when
   * this rule's test returns true.
   */
  @Override
  public final Predicate and(Predicate other) {
    switch (type) {
      case 0:
        return Predicate.super.and(other);
      case 1:
        return Predicate.super.and(other);
      case 2:
        return Predicate.super.and(other);
      case 3:
        return Predicate.super.and(other);
      case 4:
        return Predicate.super.and(other);
      case 5:
        return Predicate.super.and(other);
      case 6:
        return Predicate.super.and(other);
      case 7:
        return Predicate.super.and(other);
      case 8:
        return Predicate.super.and(other);
      case 9:
        return Predicate.super.and(other);
      case 10:
        return Predicate.super.and(other);
      case 11:
        return Predicate.super.and(other);
      case 12:
        return Predicate.super.and(other);
      case 13:
        return Predicate.super.and(other);
      case 14:
        return Predicate.super.and(other);
      case 15:
        return Predicate.super.and(other);
      case 16:
        return Predicate.super.and(other);
      case 17:
        return Predicate.super.and(other);
      case 18:
        return Predicate.super.and(other);
      case 19:
        return Predicate.super.and(other);
      default:
        return Predicate.super.and(other);
    }
  }

  /**
   * Every branch gives a predicate that inverts test for the same rule number.
   */
  @Override
  public final Predicate negate() {
    switch (type) {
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
   * Every branch gives the standard short-circuit disjunction, so other is evaluated only when
   * this rule's test returns false.
   */
  @Override
  public final Predicate or(Predicate other) {
    switch (type) {
      case 0:
        return Predicate.super.or(other);
      case 1:
        return Predicate.super.or(other);
      case 2:
        return Predicate.super.or(other);
      case 3:
        return Predicate.super.or(other);
      case 4:
        return Predicate.super.or(other);
      case 5:
        return Predicate.super.or(other);
      case 6:
        return Predicate.super.or(other);
      case 7:
        return Predicate.super.or(other);
      case 8:
        return Predicate.super.or(other);
      case 9:
        return Predicate.super.or(other);
      case 10:
        return Predicate.super.or(other);
      case 11:
        return Predicate.super.or(other);
      case 12:
        return Predicate.super.or(other);
      case 13:
        return Predicate.super.or(other);
      case 14:
        return Predicate.super.or(other);
      case 15:
        return Predicate.super.or(other);
      case 16:
        return Predicate.super.or(other);
      case 17:
        return Predicate.super.or(other);
      case 18:
        return Predicate.super.or(other);
      case 19:
        return Predicate.super.or(other);
      default:
        return Predicate.super.or(other);
    }
  }

  @Override
  public final boolean test(Object t) {
    switch (type) {
      case 0:
        // Rule 0 keeps a definition only if it equals none of the eight listed IntervalDataTypes
        // constants and its isValid() returns false. Both conditions must hold.
        DataTypeDefinition dataType = (DataTypeDefinition) t;
        return !dataType.equals(IntervalDataTypes.TYPE_T)
            && !dataType.equals(IntervalDataTypes.TYPE_N)
            && !dataType.equals(IntervalDataTypes.TYPE_Z)
            && !dataType.equals(IntervalDataTypes.TYPE_B)
            && !dataType.equals(IntervalDataTypes.TYPE_U)
            && !dataType.equals(IntervalDataTypes.TYPE_M)
            && !dataType.equals(IntervalDataTypes.TYPE_J)
            && !dataType.equals(IntervalDataTypes.TYPE_E)
            && !dataType.isValid();
      case 1:
        PermissionGroup permissionGroup = (PermissionGroup) t;
        // Rule 1 and the default branch both delegate to ContextLookup.isRelevant for a permission
        // group.
        return ContextLookup.isRelevant(permissionGroup);
      case 2:
        ResolveInfo info = (ResolveInfo) t;
        // Rule 2 accepts an exported activity. A ResolveInfo without activityInfo, as for a
        // service match, is rejected instead of causing a NullPointerException.
        return info.activityInfo != null && info.activityInfo.exported;
      case 3:
        // Rules 3, 18 and 19 keep groups whose category is outside RestrictedTypes. Rule 17 is the
        // exact opposite.
        return !RestrictedTypes.isRestricted(((PermissionGroup) t).groupType);
      case 4:
        // Rules 4, 6 and 9 apply the same check: the status has an empty deniedAppIdentifier.
        return ((AppPermissionStatus) t).deniedAppIdentifier.isEmpty();
      case 5:
        // Rule 5 keeps ConnectedApp items that are not connected. Rule 7 makes the same check on
        // AppPermissionStatus.
        return !((ConnectedApp) t).isConnected;
      case 6:
        return ((AppPermissionStatus) t).deniedAppIdentifier.isEmpty();
      case 7:
        return !((AppPermissionStatus) t).isConnected;
      case 8:
        ResolveInfo info2 = (ResolveInfo) t;
        // Rule 8 adds a third condition to rule 2: the activity must require exactly the
        // START_ONBOARDING permission string. Objects.equals returns false when the activity
        // declares no permission.
        return info2.activityInfo != null
            && info2.activityInfo.exported
            && Objects.equals(
                info2.activityInfo.permission,
                "com.google.android.apps.healthdata.permission.START_ONBOARDING");
      case 9:
        return ((AppPermissionStatus) t).deniedAppIdentifier.isEmpty();
      case 10:
        return ((ConnectedApp) t).isConnected;
      case 11:
        // Rules 11 and 12 test the type first, so other objects return false instead of throwing.
        // Rules 10 and 14 cast directly and throw on other types.
        return t instanceof ConnectedApp && !((ConnectedApp) t).isConnected;
      case 12:
        return t instanceof ConnectedApp && ((ConnectedApp) t).isConnected;
      case 13:
        return t instanceof InactiveApp;
      case 14:
        return ((ConnectedApp) t).isConnected;
      case 15:
        // Rule 15 accepts either app kind; rule 13 accepts only InactiveApp.
        return t instanceof ConnectedApp || t instanceof InactiveApp;
      case 16:
        final PermissionGroup group = ((PermissionGroup) t);
        // Rule 16 keeps unrestricted READ groups. An EXERCISE_ROUTES READ group fails because the
        // category is restricted, and a STEPS WRITE group fails because the mode is not READ.
        return !RestrictedTypes.isRestricted(group.groupType)
            && group.accessType.equals(DataAccessMode.READ);
      case 17:
        return RestrictedTypes.isRestricted(((PermissionGroup) t).groupType);
      case 18:
        return !RestrictedTypes.isRestricted(((PermissionGroup) t).groupType);
      case 19:
        return !RestrictedTypes.isRestricted(((PermissionGroup) t).groupType);
      default:
        return ContextLookup.isRelevant((PermissionGroup) t);
    }
  }
}
