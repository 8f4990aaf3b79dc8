/*
 * Message type with a nested DataReadSpecProto payload and an int. It answers the same numbered
 * dispatch requests as the other messages here, and its parser is built once from the registered
 * default instance and then reused.
 */
package unnamed;

public final class BatchRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   public static final BatchRequest DEFAULT_INSTANCE;
   /**
    * Left null by the constructor, so a fresh instance has no payload until one is set.
    */
   public DataReadSpecProto payload;
   private int version;

   static {
      GeneratedMessageLite.registerDefaultInstance(BatchRequest.class, DEFAULT_INSTANCE = new BatchRequest());
   }

   private BatchRequest() {
   }

   @Override
   public final Object a(int operation, Object arg) {
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", ""};
            GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfoFactory(defaultInstance, "", objects);
         case 3:
            return new BatchRequest();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            MessageParser created;
            // The lock path returns the value re-read under the lock, so a thread that lost the
            // race gets the parser already stored rather than a second one.
            if(parser == null) {
               synchronized(BatchRequest.class) {
                  created = PARSER;
                  if(created == null) {
                     created = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     PARSER = created;
                  }
               }

               return created;
            }

            return parser;
         default:
            throw null;
      }
   }
}
