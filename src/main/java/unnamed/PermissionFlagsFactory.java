/*
 * Creates a new PermissionFlags on every get call by reading three providers. The constructor
 * order maps first to skin temperature, second to mindfulness and third to activity intensity.
 */
package unnamed;

public final class PermissionFlagsFactory implements Factory {
  private final Provider firstFlag;
  private final Provider secondFlag;
  private final Provider thirdFlag;

  public PermissionFlagsFactory(Provider firstFlag, Provider secondFlag, Provider thirdFlag) {
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.thirdFlag = thirdFlag;
  }

  @Override
  public final PermissionFlags get() {
    // Each provider must be a FlagQueryProvider or the cast fails. The first is read through
    // isEnabled, while the other two use evaluate.
    boolean firstValue = ((FlagQueryProvider) this.firstFlag).isEnabled();
    boolean secondValue = ((FlagQueryProvider) this.secondFlag).evaluate();
    boolean thirdValue = ((FlagQueryProvider) this.thirdFlag).evaluate();
    return new PermissionFlags(firstValue, secondValue, thirdValue);
  }
}
