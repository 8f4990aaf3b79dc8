/*
 * Message type with an int precision, two longs startMillis and endMillis, and two strings zone
 * and format, described by a five-entry table. Its dispatch method a returns a boxed marker byte,
 * that table, instances, a builder, the default instance or a parser.
 */
package unnamed;

public final class TimeRange extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   public static final TimeRange DEFAULT_INSTANCE;
   public int precision;
   public long startMillis;
   public long endMillis;
   public String zone;
   public String format;

   static {
      GeneratedMessageLite.registerDefaultInstance(TimeRange.class, DEFAULT_INSTANCE = new TimeRange());
   }

   /**
    * Only the strings need setting here. The longs start at 0, so a fresh range has startMillis
    * equal to endMillis.
    */
   private TimeRange() {
      this.zone = "";
      this.format = "";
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
            return new TimeRange();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The volatile read lets later calls return the cached parser without taking the class
            // lock.
            result = PARSER;
            if(result == null) {
               synchronized(TimeRange.class) {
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
