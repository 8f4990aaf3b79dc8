/*
 * Message type wrapping one repeated field whose field table names TargetRef as its element class.
 * Its dispatch method a returns, per numbered request, a boxed marker byte, the table, instances,
 * a builder, the default instance or a shared parser.
 */
package unnamed;

public final class IdList extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   public static final IdList DEFAULT_INSTANCE;
   public ProtobufList ids;

   static {
      GeneratedMessageLite.registerDefaultInstance(IdList.class, DEFAULT_INSTANCE = new IdList());
   }

   private IdList() {
      // New instances reference ProtobufList.EMPTY rather than their own list.
      this.ids = ProtobufList.EMPTY;
   }

   @Override
   public final Object a(int operation, Object arg) {
      Object result;
      Object current;
      switch(operation - 1) {
         case 0:
            return Byte.valueOf((byte)1);
         case 2:
            Object[] objects = new Object[]{"", TargetRef.class};
            current = DEFAULT_INSTANCE;
            return new MessageInfoFactory((GeneratedMessageLite)current, "", objects);
         case 3:
            return new IdList();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // result holds either the parser already published or the one found or created under
            // the lock, so every caller gets the single stored instance.
            result = PARSER;
            if(result == null) {
               synchronized(IdList.class) {
                  current = PARSER;
                  result = current;
                  if(current == null) {
                     result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     PARSER = (MessageParser)result;
                  }
               }
            }

            return result;
         default:
            throw null;
      }
   }
}
