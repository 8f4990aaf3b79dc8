/*
 * Immutable page of read access log entries with a latestRowId and a flag for whether more records
 * follow. The three values are copied into second-name fields at construction, and equality,
 * hashing and toString use only the first names.
 */
package unnamed;

public final class ReadAccessLogResponse {

  public final ImmutableList readAccessLogs;
  public final long latestRowId;
  public final boolean hasMoreRecords;
  // Spellings some callers use: the logs, whether a next page exists, and the row id it starts after.
  public final ImmutableList logs;
  public final boolean hasNextPage;
  public final long pageToken;

  public ReadAccessLogResponse(ImmutableList immutableList, long latestRowId, boolean hasMoreRecords) {
    // The list is required; the id and flag are primitives and accept any value.
    if (immutableList == null) {
      throw new NullPointerException("Null readAccessLogs");
    }
    readAccessLogs = immutableList;
    this.latestRowId = latestRowId;
    this.hasMoreRecords = hasMoreRecords;
    this.logs = readAccessLogs;
    this.hasNextPage = hasMoreRecords;
    this.pageToken = latestRowId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReadAccessLogResponse) {
      ReadAccessLogResponse other = (ReadAccessLogResponse) o;
      if (Preconditions2.listEquals(readAccessLogs, other.readAccessLogs)
          && latestRowId == other.latestRowId
          && hasMoreRecords == other.hasMoreRecords) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int i = readAccessLogs.hashCode() ^ 1000003;
    int i1 = hasMoreRecords ? 1231 : 1237;
    long rowId = this.latestRowId;
    // The chain mixes the list hash, then the row id folded to int, then the flag's 1231 or 1237.
    return (i * 1000003 ^ (int) (rowId ^ rowId >>> 32)) * 1000003 ^ i1;
  }

  @Override
  public final String toString() {
    return "ReadAccessLogResponse{readAccessLogs=" + readAccessLogs.toString() + ", latestRowId=" + latestRowId
        + ", hasMoreRecords=" + hasMoreRecords + "}";
  }

  public ReadAccessLogResponse() {
    throw null;
  }
}
