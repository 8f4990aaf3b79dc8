/*
 * Immutable record of one read: the reading and writing packages, the data type read, when it was
 * read, and whether the record read was written in the past 30 days. Every value is also stored
 * under a second field name; equality, hashing and toString use only the first set.
 */
package unnamed;

import java.time.Instant;

public final class ReadAccessLog {

  public final String readerPackageName;
  public final DataTypeDefinition dataType;
  public final String writerPackageName;
  public final Instant readTime;
  public final boolean wasReadRecordWrittenInPast30Days;
  // Spellings some callers use.
  public final String readerPackage;
  public final String writerPackage;
  public final Instant accessTime;
  public final boolean hasWrittenData;

  public ReadAccessLog( String str, DataTypeDefinition dataType,
      String str1, Instant readTime,
      boolean wasReadRecordWrittenInPast30Days
  ){
    readerPackageName = str;
    this.dataType = dataType;
    writerPackageName = str1;
    // Only readTime is null-checked. A null package name or data type is stored as given, but
    // makes equals and hashCode throw NullPointerException.
    if (readTime == null) {
      throw new NullPointerException("Null readTime");
    }
    this.readTime = readTime;
    this.wasReadRecordWrittenInPast30Days = wasReadRecordWrittenInPast30Days;
    this.readerPackage = str;
    this.writerPackage = str1;
    this.accessTime = readTime;
    this.hasWrittenData = wasReadRecordWrittenInPast30Days;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReadAccessLog) {
      ReadAccessLog other = (ReadAccessLog) o;
      if (readerPackageName.equals(other.readerPackageName)
          && dataType.equals(other.dataType)
          && writerPackageName.equals(other.writerPackageName)
          && readTime.equals(other.readTime)
          && wasReadRecordWrittenInPast30Days == other.wasReadRecordWrittenInPast30Days) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    return ((((readerPackageName.hashCode() ^ 1000003) * 1000003 ^ dataType.hashCode()) * 1000003
        ^ writerPackageName.hashCode()) * 1000003 ^ readTime.hashCode()) * 1000003
        ^ (wasReadRecordWrittenInPast30Days ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    Instant time = this.readTime;
    String s = dataType.toString();
    String s1 = time.toString();
    return "ReadAccessLog{readerPackageName=" + readerPackageName + ", dataType=" + s + ", writerPackageName="
        + writerPackageName + ", readTime=" + s1 + ", wasReadRecordWrittenInPast30Days="
        + wasReadRecordWrittenInPast30Days + "}";
  }

  public ReadAccessLog() {
    throw null;
  }
}
