/*
 * Message type wrapping a single repeated field, described by a one-entry field table. Its
 * dispatch method a answers numbered requests for a marker byte, that table, instances, a builder,
 * the default instance or the parser.
 */
package unnamed;

public final class KeyList extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   public static final KeyList DEFAULT_INSTANCE;
   public ProtobufList keys;

   static {
      GeneratedMessageLite.registerDefaultInstance(KeyList.class, DEFAULT_INSTANCE = new KeyList());
   }

   private KeyList() {
      // Fresh instances start with the shared ProtobufList.EMPTY.
      this.keys = ProtobufList.EMPTY;
   }

   @Override
   public final Object a(int operation, Object arg) {
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{""};
            GeneratedMessageLite defalt = DEFAULT_INSTANCE;
            return new MessageInfoFactory(defalt, "", objects);
         case 3:
            return new KeyList();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The fast path reads the volatile PARSER without locking. Only the first callers,
            // while it is still null, contend for the class lock and re-check before creating one.
            MessageParser parser = KeyList.PARSER;
            if (parser == null) {
               synchronized(KeyList.class) {
                  parser = KeyList.PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(KeyList.DEFAULT_INSTANCE);
                     KeyList.PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
