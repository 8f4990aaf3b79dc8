/*
 * Immutable value holding an application info id, a notification intent action and a list of data
 * type ids, with field-wise equality, hashing and a readable string form.
 */
package unnamed;

public final class DataNotificationToken {

  public final long applicationInfoId;
  public final String notificationIntentAction;
  public final ImmutableList dataTypeIds;

  public DataNotificationToken(
      long l,
      String s,
      ImmutableList immutableList) {
    applicationInfoId = l;
    // The action and the list are null-checked here, so equals, hashCode and toString can
    // dereference them without checks.
    if (s == null) {
      throw new NullPointerException("Null notificationIntentAction");
    }
    notificationIntentAction = s;
    if (immutableList == null) {
      throw new NullPointerException("Null dataTypeIds");
    }
    dataTypeIds = immutableList;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataNotificationToken) {
      DataNotificationToken other = (DataNotificationToken) o;
      if (applicationInfoId == other.applicationInfoId
          && notificationIntentAction.equals(other.notificationIntentAction)
          && Preconditions2.listEquals(dataTypeIds, other.dataTypeIds)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long id = this.applicationInfoId;
    // Each step xors with 1000003 and multiplies by it; the long id is first folded to int by
    // xoring its halves, so id 5 folds to 5 and the chain starts at (5 ^ 1000003) * 1000003.
    return (((int) (id ^ id >>> 32) ^ 1000003) * 1000003 ^ notificationIntentAction.hashCode()) * 1000003
        ^ dataTypeIds.hashCode();
  }

  @Override
  public final String toString() {
    String s = dataTypeIds.toString();
    return "DataNotificationToken{applicationInfoId=" + applicationInfoId + ", notificationIntentAction="
        + notificationIntentAction + ", dataTypeIds=" + s + "}";
  }

  public DataNotificationToken() {
    throw null;
  }
}
