package unnamed;

/** A condition that can be checked for being satisfied. */
public interface Condition {
  // Returns whether or not the condition is satisfied.
  public boolean isSatisfied();
}
