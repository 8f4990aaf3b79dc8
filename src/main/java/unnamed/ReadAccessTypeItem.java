/*
 * Immutable value wrapping just an app-info message, with equality and hashing taken from that
 * message.
 */
package unnamed;

public final class ReadAccessTypeItem {

  public final PermissionAccessInfoMessage appInfo;

  public ReadAccessTypeItem(PermissionAccessInfoMessage appInfo) {
    if (appInfo == null) {
      throw new NullPointerException("Null appInfo");
    }
    this.appInfo = appInfo;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReadAccessTypeItem) {
      ReadAccessTypeItem other = (ReadAccessTypeItem) o;
      return appInfo.equals(other.appInfo);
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
      // A stored 0 means the hash was never memoized, so it is computed once and saved on the
      // message.
      if (n == 0) {
        n = message.computeHashCode();
        message.memoizedHashCode = n;
      }
    }
    // With a single field the result is the message hash xored with a constant, without the
    // multiply step the two-field items use.
    return n ^ 0xf4243;
  }

  @Override
  public final String toString() {
    return "ReadAccessTypeItem{appInfo=" + appInfo.toString() + "}";
  }

  public ReadAccessTypeItem() {
    throw null;
  }
}
