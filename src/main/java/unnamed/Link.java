/*
 * Message type linking a TargetRef with an int weight. Its dispatch method a returns a marker
 * byte, a field table, new instances, a builder, the default instance or a parser created once and
 * cached.
 */
package unnamed;

public final class Link extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   public static final Link DEFAULT_INSTANCE;
   /**
    * The constructor leaves target null and weight 0 until they are set.
    */
   public TargetRef target;
   public int weight;

   static {
      GeneratedMessageLite.registerDefaultInstance(Link.class, DEFAULT_INSTANCE = new Link());
   }

   private Link() {
   }

   @Override
   public final Object a(int operation, Object arg) {
      // Operation 5 maps to case 4 and returns a builder seeded with DEFAULT_INSTANCE; operation 2
      // throws.
      switch(operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", ""};
            GeneratedMessageLite defalt = DEFAULT_INSTANCE;
            return new MessageInfoFactory(defalt, "", objects);
         case 3:
            return new Link();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(Link.class) {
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
