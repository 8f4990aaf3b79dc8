/*
 * Immutable pair of a resumption point message and an example blob held as a list of boxed bytes;
 * CursorParser kind 0 builds one per row. Both parts are required and both take part in equality
 * and hashing.
 */
package unnamed;

public final class ExampleDataEntryPoint {

  public final ResumptionPoint resumptionPoint;

  public final ImmutableList exampleBlob;


  public ExampleDataEntryPoint(ResumptionPoint resumptionPoint,
      ImmutableList exampleBlob) {
    if (resumptionPoint == null) {
      throw new NullPointerException("Null resumptionPoint");
    }
    this.resumptionPoint = resumptionPoint;
    if (exampleBlob == null) {
      throw new NullPointerException("Null exampleBlob");
    }
    this.exampleBlob = exampleBlob;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExampleDataEntryPoint) {
      ExampleDataEntryPoint other = (ExampleDataEntryPoint) o;
      if (resumptionPoint.equals(other.resumptionPoint)
          && Preconditions2.listEquals(exampleBlob, other.exampleBlob)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // A memoizedHashCode of 0 means not computed yet, so a message whose real hash is 0 is
    // recomputed on every call.
    GeneratedMessageLite message = this.resumptionPoint;
    int n;
    // Mutable messages are hashed every time; immutable ones cache the hash.
    if (message.isMutable()) {
      n = message.computeHashCode();
    } else {
      n = message.memoizedHashCode;
      if (n == 0) {
        n = message.computeHashCode();
        message.memoizedHashCode = n;
      }
    }
    // Uses the same 1000003 multiply-xor chain as the other value classes, starting from the
    // message hash.
    return (n ^ 1000003) * 1000003 ^ exampleBlob.hashCode();
  }

  @Override
  public final String toString() {
    ImmutableList blob = this.exampleBlob;
    return "ExampleDataEntryPoint{resumptionPoint=" + resumptionPoint.toString() + ", exampleBlob="
        + blob.toString() + "}";
  }

  public ExampleDataEntryPoint() {
    throw null;
  }
}
