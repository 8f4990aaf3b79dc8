/*
 * Message type with an int limit, two booleans, a repeated field whose table names ChangeProto,
 * and a string locale. Its dispatch method a returns a marker byte, that table, instances, a
 * builder, the default instance or a parser.
 */
package unnamed;

public final class Settings extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   public static final Settings DEFAULT_INSTANCE;
   public int limit;
   public boolean verbose;
   public boolean retryOnFailure;
   public ProtobufList options;
   public String locale;

   static {
      GeneratedMessageLite.registerDefaultInstance(Settings.class, DEFAULT_INSTANCE = new Settings());
   }

   private Settings() {
      // options shares ProtobufList.EMPTY and locale starts non-null; limit is 0 and both booleans
      // are false.
      this.options = ProtobufList.EMPTY;
      this.locale = "";
   }

   @Override
   public final Object a(int operation, Object arg) {
      // Operation 6 becomes case 5 and returns DEFAULT_INSTANCE itself, not a fresh instance, so
      // every such caller shares that one object.
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", ChangeProto.class, "", "", ""};
            GeneratedMessageLite defalt = DEFAULT_INSTANCE;
            return new MessageInfoFactory(defalt, "", objects);
         case 3:
            return new Settings();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Settings.class) {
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
