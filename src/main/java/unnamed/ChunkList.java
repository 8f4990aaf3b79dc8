/*
 * Message type wrapping one repeated field whose field table names Chunk as its element class. Its
 * dispatch method a answers numbered requests for a marker byte, that table, instances, a builder,
 * the default instance or the parser.
 */
package unnamed;

public final class ChunkList extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   public static final ChunkList DEFAULT_INSTANCE;
   public ProtobufList chunks;

   static {
      GeneratedMessageLite.registerDefaultInstance(ChunkList.class, DEFAULT_INSTANCE = new ChunkList());
   }

   private ChunkList() {
      // New instances share ProtobufList.EMPTY instead of allocating a list each.
      this.chunks = ProtobufList.EMPTY;
   }

   @Override
   public final Object a(int operation, Object arg) {
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            GeneratedMessageLite defalt = DEFAULT_INSTANCE;
            Object[] value =  new Object[]{"", Chunk.class};
            return new MessageInfoFactory(defalt, "", value);
         case 3:
            return new ChunkList();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = ChunkList.PARSER;
            // Double-checked locking: the volatile read skips the lock once PARSER is set, and the
            // re-read inside the lock keeps two threads from each installing a parser.
            if (parser == null) {
               synchronized(ChunkList.class) {
                  parser = ChunkList.PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(ChunkList.DEFAULT_INSTANCE);
                     ChunkList.PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
