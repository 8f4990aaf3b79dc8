/*
 * A protobuf-lite message with flags and details fields. Its dispatch method a maps an operation
 * code to the object the runtime asks for. The default instance is registered in a static block
 * when the class loads, and the parser is created lazily and then shared.
 */
package unnamed;

public final class DataStateProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   public static final DataStateProto DEFAULT_INSTANCE = new DataStateProto();
   public int flags;
   public StorageSnapshot details;

   static {
      GeneratedMessageLite.registerDefaultInstance(DataStateProto.class, DEFAULT_INSTANCE);
   }

   private DataStateProto() {}

   @Override
   public final Object a(int methodToInvoke, Object arg1) {
      // Codes are shifted down by one. Code 1 returns the byte 1, 3 the message info, 4 a new
      // instance, 5 a builder, 6 the default instance and 7 the parser. Code 2 and every other
      // value reach throw null, which raises NullPointerException.
      int methodToInvoke2 = methodToInvoke - 1;
      if (methodToInvoke2 != 0) {
         if (methodToInvoke2 != 2) {
            if (methodToInvoke2 != 3) {
               if (methodToInvoke2 != 4) {
                  if (methodToInvoke2 != 5) {
                     if (methodToInvoke2 != 6) {
                        throw null;
                     } else {
                        MessageParser parser2 = PARSER;
                        // Double-checked locking: the volatile PARSER is read once outside the
                        // class lock and again inside it, so concurrent first calls create only
                        // one DefaultInstanceParser.
                        if (parser2 == null) {
                           synchronized(DataStateProto.class) {
                              parser2 = PARSER;
                              if (parser2 == null) {
                                 parser2 = new DefaultInstanceParser(DataStateProto.DEFAULT_INSTANCE);
                                 PARSER = parser2;
                              }
                           }
                        }

                        return parser2;
                     }
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new ProtoBuilder(DataStateProto.DEFAULT_INSTANCE);
               }
            } else {
               return new DataStateProto();
            }
         } else {
            Object[] fieldInfo = new Object[]{"", ""};
            DataStateProto instance = DataStateProto.DEFAULT_INSTANCE;
            return new MessageInfoFactory(instance, "", fieldInfo);
         }
      } else {
         return (byte)1;
      }
   }
}
