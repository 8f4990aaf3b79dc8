/*
 * Immutable holder of the five ids of a DataIds. The constructor rejects a null uuid and stores
 * the other values as given, and the getters return them unchanged. equals, hashCode and toString
 * each use all five fields, so two instances holding the same values compare equal and hash alike.
 */
package unnamed;

import java.util.Objects;
import java.util.UUID;

/** The value class behind {@link DataIds}. */
final class AutoValue_DataIds extends DataIds {
  private final UUID uuid;
  private final int dataTypeId;
  private final long applicationRid;
  /**
   * deviceId and clientId may be null; equals and hashCode go through Objects, so null matches
   * null and hashes to 0.
   */
  private final Long deviceId;
  private final String clientId;

  AutoValue_DataIds(UUID uuid, int dataTypeId, long applicationRid, Long deviceId, String clientId) {
    if (uuid == null) {
      throw new NullPointerException("Null uuid");
    }
    this.uuid = uuid;
    this.dataTypeId = dataTypeId;
    this.applicationRid = applicationRid;
    this.deviceId = deviceId;
    this.clientId = clientId;
  }

  @Override
  UUID getUuid() {
    return uuid;
  }

  @Override
  int getDataTypeId() {
    return dataTypeId;
  }

  @Override
  long getApplicationRid() {
    return applicationRid;
  }

  @Override
  Long getDeviceId() {
    return deviceId;
  }

  @Override
  String getClientId() {
    return clientId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object may be any DataIds, and its values are read through its getters.
    return o instanceof DataIds that
        && uuid.equals(that.getUuid())
        && dataTypeId == that.getDataTypeId()
        && applicationRid == that.getApplicationRid()
        && Objects.equals(deviceId, that.getDeviceId())
        && Objects.equals(clientId, that.getClientId());
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 1000003 and XORs in the next field's hash, so
    // swapping two fields' values changes the result.
    int h = 1000003 ^ uuid.hashCode();
    h = h * 1000003 ^ dataTypeId;
    h = h * 1000003 ^ Long.hashCode(applicationRid);
    h = h * 1000003 ^ Objects.hashCode(deviceId);
    return h * 1000003 ^ Objects.hashCode(clientId);
  }

  @Override
  public String toString() {
    return "DataIds{uuid=" + uuid + ", dataTypeId=" + dataTypeId + ", applicationRid=" + applicationRid
        + ", deviceId=" + deviceId + ", clientId=" + clientId + "}";
  }
}
