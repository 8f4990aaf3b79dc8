/*
 * Message type describing a snapshot with a bit field, a TimeRange, a DataTypeProto, two int
 * indices, a repeated field whose table names DataFilterProto, a boolean and a string label. Its
 * dispatch method a returns a marker byte, that table, instances, a builder, the default instance
 * or a parser.
 */
package unnamed;

public final class ProfileSnapshot extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   public static final ProfileSnapshot DEFAULT_INSTANCE;
   public int bitField0;
   public TimeRange timeRange;
   public DataTypeProto dataType;
   public int startIndex;
   public int endIndex;
   public ProtobufList filters;
   public boolean enabled;
   public String label;

   static {
      GeneratedMessageLite.registerDefaultInstance(ProfileSnapshot.class, DEFAULT_INSTANCE = new ProfileSnapshot());
   }

   private ProfileSnapshot() {
      this.filters = ProtobufList.EMPTY;
      // enabled defaults to true, unlike the other booleans in these messages, so a fresh instance
      // and the default instance both read as enabled. timeRange and dataType stay null.
      this.enabled = true;
      this.label = "";
   }

   @Override
   public final Object a(int operation, Object arg) {
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", DataFilterProto.class, "", "", "", ""};
            GeneratedMessageLite defalt = DEFAULT_INSTANCE;
            return new MessageInfoFactory(defalt, "", objects);
         case 3:
            return new ProfileSnapshot();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The class-locked re-check keeps one parser per class even when several threads make
            // their first call at once.
            MessageParser parser = ProfileSnapshot.PARSER;
            if (parser == null) {
               synchronized (ProfileSnapshot.class) {
                  parser = ProfileSnapshot.PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(ProfileSnapshot.DEFAULT_INSTANCE);
                     ProfileSnapshot.PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
