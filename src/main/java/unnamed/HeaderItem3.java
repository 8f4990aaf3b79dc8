/*
 * Immutable header value pairing an app-info message with the state of the allow-all switch,
 * compared and hashed over both fields.
 */
package unnamed;

public final class HeaderItem3 {

  public final PermissionAccessInfoMessage appInfo;
  public final boolean isAllowAllChecked;

  public HeaderItem3(PermissionAccessInfoMessage appInfo, boolean isAllowAllChecked) {
    if (appInfo == null) {
      throw new NullPointerException("Null appInfo");
    }
    this.appInfo = appInfo;
    this.isAllowAllChecked = isAllowAllChecked;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HeaderItem3) {
      HeaderItem3 other = (HeaderItem3) o;
      if (appInfo.equals(other.appInfo) && isAllowAllChecked == other.isAllowAllChecked) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the message's memoized hash code unless the message is still mutable.
    GeneratedMessageLite message = this.appInfo;
    int n;
    if (message.isMutable()) {
      n = message.computeHashCode();
    } else {
      n = message.memoizedHashCode;
      // Zero stands for not yet memoized, so the hash is computed now and written back onto the
      // message for later calls.
      if (n == 0) {
        n = message.computeHashCode();
        message.memoizedHashCode = n;
      }
    }
    // Mixes the message hash with 1231 for a checked allow-all switch or 1237 for an unchecked
    // one; for example, false contributes 1237.
    return (n ^ 0xf4243) * 1000003 ^ (true != isAllowAllChecked ? 1237 : 1231);
  }

  @Override
  public final String toString() {
    return "HeaderItem{appInfo=" + appInfo.toString() + ", isAllowAllChecked=" + isAllowAllChecked + "}";
  }

  public HeaderItem3() {
    throw null;
  }

}
