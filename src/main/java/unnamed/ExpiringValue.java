/*
 * Message type pairing an int expiry with a string value. Its dispatch method a hands out a marker
 * byte, a field table, instances, a builder, the default instance or a parser shared by all
 * threads.
 */
package unnamed;

public final class ExpiringValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   public static final ExpiringValue DEFAULT_INSTANCE;
   public int expiry;
   public String value;

   static {
      GeneratedMessageLite.registerDefaultInstance(ExpiringValue.class, DEFAULT_INSTANCE = new ExpiringValue());
   }

   private ExpiringValue() {
      // Keeps value non-null on fresh instances; expiry stays 0.
      this.value = "";
   }

   @Override
   public final Object a(int operation, Object arg) {
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", ""};
            GeneratedMessageLite defalt = DEFAULT_INSTANCE;
            return new MessageInfoFactory(defalt, "", objects);
         case 3:
            return new ExpiringValue();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // PARSER is volatile, so a parser stored inside the lock is seen fully built by
            // threads that skip the lock on this unsynchronized read.
            MessageParser parser = ExpiringValue.PARSER;
            if (parser == null) {
               synchronized(ExpiringValue.class) {
                  parser = ExpiringValue.PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(ExpiringValue.DEFAULT_INSTANCE);
                     ExpiringValue.PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
