package unnamed;

public final class MigrationEntitiesResult {
  public final ImmutableList migrationEntities;
  public final long skippedEntityCount;
  /** Spellings some callers use for migrationEntities and skippedEntityCount. */
  public final ImmutableList entities;
  public final long skippedCount;
  /** How many entities this chunk holds, the progress a written chunk adds. */
  public final long progress;
  /**
   * The entity id of the last record a record handler's chunk read, converted or not (null when it
   * read none): where the next chunk starts when none of the chunk's records converted.
   */
  public String lastReadEntityId;

  /**
   * migrationEntities must not be null; skippedEntityCount is stored as given, with no range
   * check.
   */
  public MigrationEntitiesResult(ImmutableList migrationEntities, long skippedEntityCount) {
    if (migrationEntities == null) {
      throw new NullPointerException("Null migrationEntities");
    }
    this.migrationEntities = migrationEntities;
    this.skippedEntityCount = skippedEntityCount;
    this.entities = migrationEntities;
    this.skippedCount = skippedEntityCount;
    this.progress = migrationEntities.size();
  }

  // Spelling some callers use.
  public final ImmutableList getChunkItems() { return migrationEntities; }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MigrationEntitiesResult) {
      MigrationEntitiesResult that = (MigrationEntitiesResult) o;
      if (Preconditions2.equal(migrationEntities, that.migrationEntities)
          && skippedEntityCount == that.skippedEntityCount) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Both fields are mixed with 1000003, and the long count is folded to an int by XOR of its
    // high and low halves.
    int h = migrationEntities.hashCode() ^ 1000003;
    long count = skippedEntityCount;
    return h * 1000003 ^ (int) (count ^ count >>> 32);
  }

  @Override
  public final String toString() {
    // The printed label is GetMigrationEntitiesResult, not the class name.
    return "GetMigrationEntitiesResult{migrationEntities=" + migrationEntities.toString()
        + ", skippedEntityCount=" + skippedEntityCount + "}";
  }

  // Always throws; results are built with the two-argument constructor.
  public MigrationEntitiesResult() {
    throw null;
  }
}
