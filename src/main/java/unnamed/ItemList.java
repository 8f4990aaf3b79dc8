/*
 * Message type with a private int, a string title and a repeated field whose table names
 * DataTypeProto as its element class. Its dispatch method a answers numbered requests for a marker
 * byte, the table, instances, a builder, the default instance or a parser.
 */
package unnamed;

public final class ItemList extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   public static final ItemList DEFAULT_INSTANCE;
   private int count;
   public String title;
   public ProtobufList entries;

   static {
      GeneratedMessageLite.registerDefaultInstance(ItemList.class, DEFAULT_INSTANCE = new ItemList());
   }

   /**
    * title starts non-null and entries shares ProtobufList.EMPTY; count stays 0.
    */
   private ItemList() {
      this.title = "";
      this.entries = ProtobufList.EMPTY;
   }

   @Override
   public final Object a(int operation, Object arg) {
      // Subtracting one maps operation 3 to case 2 (field table) and operation 7 to case 6
      // (parser). Operation 2 and codes below 1 or above 7 throw.
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", "", DataTypeProto.class};
            GeneratedMessageLite defalt = DEFAULT_INSTANCE;
            return new MessageInfoFactory(defalt, "", objects);
         case 3:
            return new ItemList();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(ItemList.class) {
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
