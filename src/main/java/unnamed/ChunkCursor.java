package unnamed;

import java.util.List;

/**
 * Reads chunks from the start, after a cursor string, or for a given list.
 */
public interface ChunkCursor {
  FluentFuture readChunk(List chunks);

  FluentFuture readChunkAfter(String cursor);

  FluentFuture readFirstChunk();

  String nextCursor();

  /** The handler's name: the entity type it migrates, also the key its progress is saved under. */
  String getName();

  // Spellings some callers use for getName().
  default String getHandlerName() { return getName(); }
  default String getEntityType() { return getName(); }
  default String progressKey() { return getName(); }
}
