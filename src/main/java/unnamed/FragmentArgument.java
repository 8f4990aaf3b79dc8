/*
 * Protocol-buffer lite message with a title, a message text and a count; the static block
 * registers one shared default instance, and a(...) answers the runtime's dispatch requests.
 */
package unnamed;

public final class FragmentArgument extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final FragmentArgument DEFAULT_INSTANCE;
   private static volatile MessageParser parser;
   public String title = "";
   public String message = "";
   public int count;

   static {
      FragmentArgument instance = new FragmentArgument();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(FragmentArgument.class, instance);
   }

   private FragmentArgument() {
   }

   @Override
   public final Object a(int method, Object argument) {
      // The request is shifted down by one, so 1 returns the initialized flag, 4 a new empty
      // message, 5 a builder, 6 the shared default and 7 the parser; any other value reaches throw
      // null, which raises NullPointerException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         FragmentArgument defaultInstance = DEFAULT_INSTANCE;
         return new MessageInfoFactory(defaultInstance, "", objects);
      case 3:
         return new FragmentArgument();
      case 4:
         return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking on the volatile field keeps a single DefaultInstanceParser even
         // when several threads ask at once.
         MessageParser current = parser;
         if (current == null) {
            synchronized(FragmentArgument.class) {
               MessageParser created = parser;
               if (created == null) {
                  created = new DefaultInstanceParser(DEFAULT_INSTANCE);
                  parser = created;
               }

               return created;
            }
         }

         return current;
      default:
         throw null;
      }
   }
}
