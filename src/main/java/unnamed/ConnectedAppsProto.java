/*
 * A message type with a bit field and one boolean field; its single default instance is registered
 * in a static block. The method a dispatches on a method code and returns the initialization byte,
 * message info, a new instance, a builder, the default instance or a shared parser.
 */
package unnamed;

public final class ConnectedAppsProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final ConnectedAppsProto defaultInstance = new ConnectedAppsProto();
   private static volatile MessageParser parser;
   public int bitField0_;
   public boolean enabled_;

   static {
      GeneratedMessageLite.registerDefaultInstance(ConnectedAppsProto.class, defaultInstance);
   }

   private ConnectedAppsProto() {
   }

   @Override
   public final Object a(int method, Object argument) {
      Object result;
      // Codes are shifted down by one. Code 1 yields the byte 1, 3 the message info, 4 a new
      // instance, 5 a builder, 6 the default instance and 7 the parser.
      switch (method - 1) {
         case 0:
            result = (byte)1;
            break;
         case 1:
         default:
            throw null;
         case 2:
            Object[] fieldInfo = new Object[]{"", ""};
            ConnectedAppsProto instance = defaultInstance;
            result = new MessageInfoFactory(instance, "", fieldInfo);
            break;
         case 3:
            result = new ConnectedAppsProto();
            break;
         case 4:
            result = new ProtoBuilder(defaultInstance);
            break;
         case 5:
            result = defaultInstance;
            break;
         case 6:
            // The parser is created lazily with double-checked locking on the class, and the
            // volatile field makes the stored parser visible to other threads.
            MessageParser currentParser = parser;
            if (currentParser == null) {
               synchronized (ConnectedAppsProto.class) {
                  currentParser = parser;
                  if (currentParser == null) {
                     currentParser = new DefaultInstanceParser(defaultInstance);
                     parser = currentParser;
                  }

                  return currentParser;
               }
            }

            result = currentParser;
            break;
      }

      return result;
   }
}
