package unnamed;

import java.util.List;

/**
 * Reads chunks from the start, after a cursor string, or for a given list.
 */
public interface ChunkCursor {
  gnw readChunk(List chunks);

  gnw readChunkAfter(String cursor);

  gnw readFirstChunk();

  String nextCursor();
}
