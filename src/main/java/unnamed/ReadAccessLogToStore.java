/*
 * Immutable stored form of a read access log. Reader and writer are application info ids and the
 * data type is an int id, where ReadAccessLog holds package names and a definition. readTime is
 * required and the other fields are primitives. Equality compares all five fields, and hashing
 * mixes them in declaration order.
 */
package unnamed;

import java.time.Instant;

public final class ReadAccessLogToStore {

  public final long readerAppId;
  public final int dataTypeId;
  public final long writerAppId;
  public final Instant readTime;
  public final boolean wasReadRecordWrittenInPast30Days;

  public ReadAccessLogToStore( long readerAppId, int dataTypeId, long writerAppId,
                        Instant readTime,
      boolean wasReadRecordWrittenInPast30Days) {
    this.readerAppId = readerAppId;
    this.dataTypeId = dataTypeId;
    this.writerAppId = writerAppId;
    if (readTime == null) {
      throw new NullPointerException("Null readTime");
    }
    this.readTime = readTime;
    this.wasReadRecordWrittenInPast30Days = wasReadRecordWrittenInPast30Days;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReadAccessLogToStore) {
      ReadAccessLogToStore other = (ReadAccessLogToStore) o;
      if (readerAppId == other.readerAppId
          && dataTypeId == other.dataTypeId
          && writerAppId == other.writerAppId
          && readTime.equals(other.readTime)
          && wasReadRecordWrittenInPast30Days == other.wasReadRecordWrittenInPast30Days) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long writer = this.writerAppId;
    long reader = this.readerAppId;
    Instant time = this.readTime;
    // Arithmetic wraps on overflow. Each long id is folded to int by xoring its halves, and the
    // flag contributes 1231 or 1237, as Boolean.hashCode does.
    return (((int) (writer ^ writer >>> 32)
        ^ (((int) (reader ^ reader >>> 32) ^ 1000003) * 1000003 ^ dataTypeId) * 1000003) * 1000003
        ^ time.hashCode()) * 1000003 ^ (wasReadRecordWrittenInPast30Days ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    String s = readTime.toString();
    return "ReadAccessLogToStore{readerAppId=" + readerAppId + ", dataTypeId=" + dataTypeId + ", writerAppId="
        + writerAppId + ", readTime=" + s + ", wasReadRecordWrittenInPast30Days="
        + wasReadRecordWrittenInPast30Days + "}";
  }

  public ReadAccessLogToStore() {
    throw null;
  }
}
