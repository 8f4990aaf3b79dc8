/*
 * Value object pairing two Optionals, with equality, hash and text all built from both fields.
 */
package unnamed;

import java.util.Optional;

/** Optional arguments for a query. */
public final class QueryOptions {
  public final Optional originNodeIdOption;
  public final Optional responseLimit;

  public QueryOptions(Optional originNodeIdOption, Optional responseLimit) {
    this.originNodeIdOption = originNodeIdOption;
    this.responseLimit = responseLimit;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof QueryOptions) {
      QueryOptions other = (QueryOptions) o;
      // equals and hashCode call methods on both fields, so neither may be null; a null argument
      // fails the instanceof test and returns false.
      if (originNodeIdOption.equals(other.originNodeIdOption) && responseLimit.equals(other.responseLimit)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // 0xf4243 is 1000003, the same multiplier. Since * binds tighter than ^, this is ((h1 ^
    // 1000003) * 1000003) ^ h2, with int arithmetic that wraps on overflow.
    return (originNodeIdOption.hashCode() ^ 0xf4243) * 1000003 ^ responseLimit.hashCode();
  }

  @Override
  public final String toString() {
    Optional limit = this.responseLimit;
    // Example: an empty origin and a limit of 10 give
    // QueryOptions{originNodeIdOption=Optional.empty, responseLimit=Optional[10]}.
    return "QueryOptions{originNodeIdOption=" + originNodeIdOption + ", responseLimit=" + limit + "}";
  }

  public QueryOptions() {
    throw null;
  }
}
