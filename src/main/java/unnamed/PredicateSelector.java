/*
 * Bundles many one-line predicates into a single Predicate class, choosing the test by an int kind
 * fixed at construction. Only test depends on kind. and, negate and or return the same interface
 * default for every kind, so composing works identically whatever kind is chosen. Each test casts
 * its argument to the type its kind expects, so passing an object of the wrong type throws
 * ClassCastException. Kind 2 is the one TypedValue uses to keep int fields when scanning declared
 * fields by reflection.
 */
package unnamed;

import com.google.android.apps.healthdata.client.permission.Permission;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import java.lang.reflect.Field;
import java.util.function.Predicate;

/** One predicate per kind; the kind picks which test is applied. */
public final class PredicateSelector implements Predicate {
  /**
   * Selects the branch in test; values above 19 or below 0 all fall to the default branch.
   */
  private final int kind;

  public PredicateSelector(int kind) {
    this.kind = kind;
  }

  @Override
  public final Predicate and(Predicate predicate) {
    // Every branch, including default, delegates to the interface default, so kind has no effect
    // on composition.
    switch (kind) {
      case 0: return Predicate.super.and(predicate);
      case 1: return Predicate.super.and(predicate);
      case 2: return Predicate.super.and(predicate);
      case 3: return Predicate.super.and(predicate);
      case 4: return Predicate.super.and(predicate);
      case 5: return Predicate.super.and(predicate);
      case 6: return Predicate.super.and(predicate);
      case 7: return Predicate.super.and(predicate);
      case 8: return Predicate.super.and(predicate);
      case 9: return Predicate.super.and(predicate);
      case 10: return Predicate.super.and(predicate);
      case 11: return Predicate.super.and(predicate);
      case 12: return Predicate.super.and(predicate);
      case 13: return Predicate.super.and(predicate);
      case 14: return Predicate.super.and(predicate);
      case 15: return Predicate.super.and(predicate);
      case 16: return Predicate.super.and(predicate);
      case 17: return Predicate.super.and(predicate);
      case 18: return Predicate.super.and(predicate);
      case 19: return Predicate.super.and(predicate);
      default: return Predicate.super.and(predicate);
    }
  }
  
  @Override
  public final Predicate negate() {
    // Same as and: each case returns the default negation, so the result is the inverse of this
    // object's own test for its kind.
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
      case 10: return Predicate.super.negate();
      case 11: return Predicate.super.negate();
      case 12: return Predicate.super.negate();
      case 13: return Predicate.super.negate();
      case 14: return Predicate.super.negate();
      case 15: return Predicate.super.negate();
      case 16: return Predicate.super.negate();
      case 17: return Predicate.super.negate();
      case 18: return Predicate.super.negate();
      case 19: return Predicate.super.negate();
      default: return Predicate.super.negate();
    }
  }
  
  @Override
  public final Predicate or(Predicate predicate) {
    // Each case delegates identically; kind only matters when the composed predicate calls back
    // into test.
    switch (kind) {
      case 0: return Predicate.super.or(predicate);
      case 1: return Predicate.super.or(predicate);
      case 2: return Predicate.super.or(predicate);
      case 3: return Predicate.super.or(predicate);
      case 4: return Predicate.super.or(predicate);
      case 5: return Predicate.super.or(predicate);
      case 6: return Predicate.super.or(predicate);
      case 7: return Predicate.super.or(predicate);
      case 8: return Predicate.super.or(predicate);
      case 9: return Predicate.super.or(predicate);
      case 10: return Predicate.super.or(predicate);
      case 11: return Predicate.super.or(predicate);
      case 12: return Predicate.super.or(predicate);
      case 13: return Predicate.super.or(predicate);
      case 14: return Predicate.super.or(predicate);
      case 15: return Predicate.super.or(predicate);
      case 16: return Predicate.super.or(predicate);
      case 17: return Predicate.super.or(predicate);
      case 18: return Predicate.super.or(predicate);
      case 19: return Predicate.super.or(predicate);
      default: return Predicate.super.or(predicate);
    }
  }
  
  @Override
  public final boolean test(Object obj) {
    // Kind 0 is the only branch that accepts any object without a cast; every other branch casts
    // first, and only a few branches handle a null argument without throwing.
    switch(kind) {
      case 0: return obj instanceof NamedField2;
      // isAssignableFrom(String.class) accepts a field whose type could hold a String, so String,
      // CharSequence and Object fields all pass.
      case 1: return ((Field) obj).getType().isAssignableFrom(String.class);
      // int.class is a primitive type, so only a field declared exactly as int passes; Integer or
      // long fields fail.
      case 2: return ((Field) obj).getType().isAssignableFrom(int.class);
      case 3: {
        DataCategory category = (DataCategory) obj;
        int defaultMode = DataCategoryProvider.DEFAULT_MODE;
        return !category.equals(DataCategory.WELLNESS);
      }
      // Null fails, and any non-null value passes once cast.
      case 4: return Objects.nonNull((DataItem) obj);
      case 5: return !((ExportDataSelectionItem) obj).selected;
      // Needs both conditions: a selected item whose category Optional is empty still fails.
      case 6: return ((ExportDataSelectionItem) obj).selected && ((ExportDataSelectionItem) obj).category.isPresent();
      case 7: return !((ApplicationId) obj).equals(new ApplicationId(""));
      case 8: return ((PermissionGroup) obj).accessType.equals(DataAccessMode.WRITE);
      case 9: return ((Permission) obj).accessMode == DataAccessMode.READ;
      case 10: return ((Permission) obj).accessMode == DataAccessMode.WRITE;
      case 11: return !((AppPermissionStatus) obj).deniedAppIdentifier.isPresent();
      case 12: return ((AppPermissionStatus) obj).isConnected;
      // Kinds 11 and 13 apply the same test, as do 12, 14 and 16.
      case 13: return !((AppPermissionStatus) obj).deniedAppIdentifier.isPresent();
      case 14: return ((AppPermissionStatus) obj).isConnected;
      // Like 11 and 13, passes only when no denied identifier is held, phrased through isEmpty.
      case 15: return ((AppPermissionStatus) obj).deniedAppIdentifier.isEmpty();
      case 16: return ((AppPermissionStatus) obj).isConnected;
      case 17: return ((Optional) obj).isPresent();
      case 18: return ((IntervalSummary) obj).type.equals(IntervalDataTypes.TYPE_L);
      // Kinds 18, 19 and every unlisted kind share this test on IntervalSummary.type.
      case 19: return ((IntervalSummary) obj).type.equals(IntervalDataTypes.TYPE_L);
      default: return ((IntervalSummary) obj).type.equals(IntervalDataTypes.TYPE_L);
    }
  }
}
