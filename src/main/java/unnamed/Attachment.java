/*
 * Message type holding an int, a repeated field and a string. Its dispatch method a answers
 * numbered requests with a marker byte, a field table, a new instance, a builder, the shared
 * default instance or a lazily created parser. The default instance is registered at class load
 * and seeds both the builder and the parser.
 */
package unnamed;

public final class Attachment extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   public static final Attachment DEFAULT_INSTANCE;
   public int size;
   public ProtobufList values;
   public String name;

   static {
      GeneratedMessageLite.registerDefaultInstance(Attachment.class, DEFAULT_INSTANCE = new Attachment());
   }

   private Attachment() {
      this.values = ProtobufList.EMPTY;
      this.name = "";
   }

   @Override
   public final Object a(int operation, Object arg) {
      // The code is shifted by one, so operation 7 reaches case 6 and returns the parser, while
      // operation 2 falls to default and throws.
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", TargetRef.class, ""};
            GeneratedMessageLite defalt = DEFAULT_INSTANCE;
            return new MessageInfoFactory(defalt, "", objects);
         case 3:
            return new Attachment();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Attachment.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
