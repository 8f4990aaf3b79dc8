/*
 * Message type with no fields whose dispatch method a serves the usual numbered requests, so it
 * can still be built, compared with its default instance and parsed.
 */
package unnamed;

public final class EmptyRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   public static final EmptyRequest DEFAULT_INSTANCE;

   static {
      GeneratedMessageLite.registerDefaultInstance(EmptyRequest.class, DEFAULT_INSTANCE = new EmptyRequest());
   }

   private EmptyRequest() {
   }

   @Override
   public final Object a(int operation, Object arg) {
      // Operation 1 returns the marker byte 1. Operation 2, and any code outside 1 and 3 to 7,
      // reaches default and throws.
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            GeneratedMessageLite defalt = DEFAULT_INSTANCE;
            // With no fields to describe, null is passed where field-carrying messages pass their
            // object array.
            return new MessageInfoFactory(defalt, "", null);
         case 3:
            return new EmptyRequest();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = EmptyRequest.PARSER;
            if (parser == null) {
               synchronized(EmptyRequest.class) {
                  parser = EmptyRequest.PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(EmptyRequest.DEFAULT_INSTANCE);
                     EmptyRequest.PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
