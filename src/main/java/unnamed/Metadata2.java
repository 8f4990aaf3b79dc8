/*
 * Message type with two ints, a boolean and two strings, described by a five-entry field table.
 * Its dispatch method a yields a boxed marker byte, that table, instances, a builder, the default
 * instance or a parser.
 */
package unnamed;

public final class Metadata2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   public static final Metadata2 DEFAULT_INSTANCE;
   public int size;
   public int offset;
   public boolean compressed;
   public String mimeType;
   public String checksum;

   static {
      GeneratedMessageLite.registerDefaultInstance(Metadata2.class, DEFAULT_INSTANCE = new Metadata2());
   }

   /**
    * Both strings start non-null; size, offset and compressed keep the Java defaults of 0 and
    * false.
    */
   private Metadata2() {
      this.mimeType = "";
      this.checksum = "";
   }

   @Override
   public final Object a(int operation, Object arg) {
      Object result;
      Object current;
      switch(operation - 1) {
         case 0:
            return Byte.valueOf((byte)1);
         case 2:
            Object[] objects = new Object[]{"", "", "", "", ""};
            current = DEFAULT_INSTANCE;
            return new MessageInfoFactory((GeneratedMessageLite)current, "", objects);
         case 3:
            return new Metadata2();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // result is returned either as the published parser or as the one found or built under
            // the class lock, so all callers share one instance.
            result = PARSER;
            if(result == null) {
               synchronized(Metadata2.class) {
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
