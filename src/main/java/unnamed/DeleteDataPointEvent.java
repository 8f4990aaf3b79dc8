/*
 * Implements an immutable event naming the data type and uid of a point to delete. Both values are
 * required at construction. Equality and hashing use both values, and equality is checked against
 * any DeletionRequestEvent, so another subclass with the same two strings is equal.
 */
package unnamed;

/** Event carrying the data type name and uid of a data point to delete. */
public final class DeleteDataPointEvent extends DeletionRequestEvent {

  private final String deletionDataTypeName;
  private final String deletionUid;

  public DeleteDataPointEvent(String deletionDataTypeName, String deletionUid) {
    // Null is rejected with NullPointerException, so the getters never return null.
    if (deletionDataTypeName == null) {
      throw new NullPointerException("Null deletionDataTypeName");
    }
    this.deletionDataTypeName = deletionDataTypeName;
    if (deletionUid == null) {
      throw new NullPointerException("Null deletionUid");
    }
    this.deletionUid = deletionUid;
  }

  @Override
  public String getDeletionDataTypeName() {
    return deletionDataTypeName;
  }

  @Override
  public String getDeletionUid() {
    return deletionUid;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof DeletionRequestEvent) {
      DeletionRequestEvent that = (DeletionRequestEvent) obj;
      // Both strings must match; matching the uid alone is not enough.
      return deletionDataTypeName.equals(that.getDeletionDataTypeName())
          && deletionUid.equals(that.getDeletionUid());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal events get equal hashes.
    return (deletionDataTypeName.hashCode() ^ 1000003) * 1000003 ^ deletionUid.hashCode();
  }

  @Override
  public String toString() {
    return "DeleteDataPointEvent{deletionDataTypeName=" + deletionDataTypeName
        + ", deletionUid=" + deletionUid + "}";
  }

}
