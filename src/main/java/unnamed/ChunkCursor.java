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
}
