/*
 * Holds the identifiers resolved for one record before it is written: UUID, data type id,
 * application row id, and a nullable device id and client id. AutoValue generates value equality.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.UUID;

import javax.annotation.Nullable;

@AutoValue
abstract class DataIds {
  abstract UUID getUuid();

  abstract int getDataTypeId();

  abstract long getApplicationRid();

  @Nullable
  abstract Long getDeviceId();

  @Nullable
  abstract String getClientId();

  static DataIds create(
      UUID uuid,
      int dataTypeId,
      long applicationRid,
      @Nullable Long deviceId,
      @Nullable String clientId) {
    DataIds autoValue_DataIds = new AutoValue_DataIds(uuid, dataTypeId, applicationRid, deviceId, clientId);
    return autoValue_DataIds;
  }
}
