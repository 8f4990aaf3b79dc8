/*
 * Immutable value pairing an app-info message with the list of additional-permission rows shown
 * under it; HeaderItemsCallable builds one as the first entry of its result. Equality and hashing
 * cover both fields, and the message hash is memoized on the message itself.
 */
package unnamed;

public final class AdditionalPermissionsHeaderItem {

  public final PermissionAccessInfoMessage appInfo;
  public final ImmutableList additionalPermissionItems;

  /**
   * Both arguments are required; a null for either fails at construction with a
   * NullPointerException naming that field.
   */
  public AdditionalPermissionsHeaderItem(PermissionAccessInfoMessage appInfo, ImmutableList additionalPermissionItems) {
    if (appInfo == null) {
      throw new NullPointerException("Null appInfo");
    }
    this.appInfo = appInfo;
    if (additionalPermissionItems == null) {
      throw new NullPointerException("Null additionalPermissionItems");
    }
    this.additionalPermissionItems = additionalPermissionItems;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdditionalPermissionsHeaderItem) {
      AdditionalPermissionsHeaderItem other = (AdditionalPermissionsHeaderItem) o;
      if (appInfo.equals(other.appInfo)
          && Preconditions2.equal(additionalPermissionItems, other.additionalPermissionItems)) {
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
      // A stored 0 counts as not yet computed, so the hash is computed here and cached on the
      // message for the next call.
      if (n == 0) {
        n = message.computeHashCode();
        message.memoizedHashCode = n;
      }
    }
    // Folds the message hash and the list hash together with xor and a prime multiplier, covering
    // the same two fields that equals compares.
    return (n ^ 0xf4243) * 1000003 ^ additionalPermissionItems.hashCode();
  }

  @Override
  public final String toString() {
    ImmutableList items = this.additionalPermissionItems;
    return "AdditionalPermissionsHeaderItem{appInfo=" + appInfo.toString() + ", additionalPermissionItems="
        + items.toString() + "}";
  }

  public AdditionalPermissionsHeaderItem() {
    throw null;
  }
}
