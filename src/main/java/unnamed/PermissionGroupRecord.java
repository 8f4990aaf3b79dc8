/*
 * Immutable value tying an application info id to a permission group id and a long accessTypes
 * value, with field-wise equality, hashing and string form.
 */
package unnamed;

public final class PermissionGroupRecord {

  public final long applicationInfoId;
  public final int permissionGroupId;
  public final long accessTypes;

  public PermissionGroupRecord(long applicationInfoId,
      int permissionGroupId, long accessTypes) {
    this.applicationInfoId = applicationInfoId;
    this.permissionGroupId = permissionGroupId;
    this.accessTypes = accessTypes;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PermissionGroupRecord) {
      PermissionGroupRecord other = (PermissionGroupRecord) o;
      if (applicationInfoId == other.applicationInfoId
          && permissionGroupId == other.permissionGroupId
          && accessTypes == other.accessTypes) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long types = this.accessTypes;
    long id = this.applicationInfoId;
    // The long fields are folded to int by xoring their high and low halves. The chain runs over
    // applicationInfoId, then permissionGroupId, and accessTypes is xored in last with no further
    // multiply.
    return (int) (types ^ types >>> 32)
        ^ (((int) (id ^ id >>> 32) ^ 1000003) * 1000003 ^ permissionGroupId) * 1000003;
  }

  @Override
  public final String toString() {
    return "PermissionGroupRecord{applicationInfoId=" + applicationInfoId + ", permissionGroupId="
        + permissionGroupId + ", accessTypes=" + accessTypes + "}";
  }

  public PermissionGroupRecord() {
    throw null;
  }
}
