/*
 * Message type holding a TargetRef, a string path and an int kind, described by a three-entry
 * table. Its dispatch method a returns a boxed marker byte, that table, instances, a builder, the
 * default instance or a parser.
 */
package unnamed;

public final class Reference extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   public static final Reference DEFAULT_INSTANCE;
   public TargetRef target;
   public String path;
   public int kind;

   static {
      GeneratedMessageLite.registerDefaultInstance(Reference.class, DEFAULT_INSTANCE = new Reference());
   }

   private Reference() {
      // path starts non-null; target stays null and kind 0 until set.
      this.path = "";
   }

   @Override
   public final Object a(int operation, Object arg) {
      Object result;
      Object current;
      switch(operation - 1) {
         case 0:
            return Byte.valueOf((byte)1);
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            current = DEFAULT_INSTANCE;
            return new MessageInfoFactory((GeneratedMessageLite)current, "", objects);
         case 3:
            return new Reference();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // A non-null PARSER skips the lock entirely. Otherwise the value re-read under the
            // lock is used, and a parser is only created if that value is still null.
            result = PARSER;
            if(result == null) {
               synchronized(Reference.class) {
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
