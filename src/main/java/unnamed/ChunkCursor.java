package unnamed;

import java.util.List;

/**
 * Reads chunks from the start, after a cursor string, or for a given list.
 */
public interface ChunkCursor {
  /** Removes the entities of a migrated chunk from the store. */
  FluentFuture cleanUp(List chunks);

  /** The chunk of entities after the cursor (the last written entity id). */
  FluentFuture readChunk(String cursor);

  /** How many entities the handler migrates in all. */
  FluentFuture countEntities();

  String nextCursor();

  /** The handler's name: the entity type it migrates, also the key its progress is saved under. */
  String getName();

  // Spellings some callers use for getName().
  default String getHandlerName() { return getName(); }
  default String getEntityType() { return getName(); }
  default String progressKey() { return getName(); }
  default String key() { return getName(); }
  default FluentFuture readChunkAfter(String cursor) { return readChunk(cursor); }
  default FluentFuture writeAll(List chunks) { return cleanUp(chunks); }
  /** Spelling some callers use for countEntities(). */
  default FluentFuture getChunkItems() { return countEntities(); }
}
