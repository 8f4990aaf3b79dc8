package unnamed;

public final class PermissionFlagsFactory implements htg {
  private final htl firstFlag;
  private final htl secondFlag;
  private final htl thirdFlag;

  public PermissionFlagsFactory(htl firstFlag, htl secondFlag, htl thirdFlag) {
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.thirdFlag = thirdFlag;
  }

  @Override
  public final PermissionFlags b() {
    boolean firstValue = ((FlagSource) this.firstFlag).isEnabled();
    boolean secondValue = ((FlagQueryProvider) this.secondFlag).evaluate();
    boolean thirdValue = ((FlagQueryProvider) this.thirdFlag).evaluate();
    return new PermissionFlags(firstValue, secondValue, thirdValue);
  }
}
