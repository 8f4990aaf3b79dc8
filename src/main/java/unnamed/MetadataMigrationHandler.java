/*
 * Migration handler for a single metadata entity that carries the record retention period.
 * readChunk reads entities through MigrationEntityUtils.readEntities with an EntityReader over
 * this handler. It then wraps the resulting list in a MigrationEntitiesResult with a zero second
 * value, on the stored executor. cleanUp does nothing, and the entity count is fixed at one.
 */
package unnamed;

import android.health.connect.migration.MetadataMigrationPayload;
import android.health.connect.migration.MigrationEntity;

import java.util.List;
import java.util.concurrent.Executor;

public final class MetadataMigrationHandler implements ChunkCursor {
  public final Executor executor;
  public final Holder service;

  public MetadataMigrationHandler(Holder service, Executor executor) {
    this.service = service;
    this.executor = executor;
  }

  /**
   * Returns a one-element list whose entity id joins this handler's name with "auto_delete".
   * MigrationResultMapper case 2 calls it with 90 or 540 days.
   */
  static final ImmutableList buildRetentionEntities(int retention) {
    return ImmutableList.of(new MigrationEntity(MigrationEntityUtils.buildEntityId("MetadataMigrationEntityHandler", "auto_delete"), new MetadataMigrationPayload.Builder()
                        .setRecordRetentionPeriodDays(retention).build()));
  }

  @Override
  public final FluentFuture cleanUp(List list) {
    return Futures.immediateFuture(null);
  }

  @Override
  public final FluentFuture readChunk(String lastWrittenEntityId) {
    // MigrationResultMapper(0) does the wrapping, and it runs on this.executor rather than on the
    // thread that completes the read.
    return MigrationEntityUtils.readEntities(lastWrittenEntityId, new EntityReader(this, 10)).transform(new MigrationResultMapper(0), this.executor);
  }

  @Override
  public final FluentFuture countEntities() {
    // Fixed at one, because the mapper that builds this handler's entities yields either no entity
    // or a single one.
    return Futures.immediateFuture(1L);
  }

  @Override
  public final String nextCursor() { return getName(); } // Spelling the interface also declares.

  @Override
  public final String getName() {
    return "MetadataMigrationEntityHandler";
  }
}
