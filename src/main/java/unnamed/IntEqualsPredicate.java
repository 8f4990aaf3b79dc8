/*
 * A Predicate that matches only an Integer equal to the int given at construction; and, negate and
 * or simply delegate to the interface defaults.
 */
package unnamed;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class IntEqualsPredicate implements Predicate {
  public final int expected;

  public IntEqualsPredicate(int i) {
    this.expected = i;
  }

  @Override
  public final Predicate and(Predicate predicate) {
    return Predicate.super.and(predicate);
  }

  @Override
  public final Predicate negate() {
    return Predicate.super.negate();
  }



  @Override
  public final Predicate or(Predicate predicate) {
    return Predicate.super.or(predicate);
  }

  @Override
  public final boolean test(Object obj) {
    // The argument is cast to Integer, so a non-Integer throws ClassCastException and null throws
    // NullPointerException; for example, expected 5 matches Integer 5 only.
    int i = this.expected;
    return ((Integer) obj).equals(i);
  }
}
