/*
 * A protocol-buffer lite message with presence bits, an access type, a package name and an app
 * name. One DEFAULT_INSTANCE is registered at class load. The dispatch method a() serves the
 * runtime's requests for instances, builders and the parser.
 */
package unnamed;

public final class PermissionAccessInfoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final PermissionAccessInfoMessage DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public int presenceBits;
  public int additionalAccessType;
  public String packageName = "";
  public String appName = "";
  static {
    PermissionAccessInfoMessage infoMessage = new PermissionAccessInfoMessage();
    DEFAULT_INSTANCE = infoMessage;
    GeneratedMessageLite.registerDefaultInstance(PermissionAccessInfoMessage.class, infoMessage);
  }

  private PermissionAccessInfoMessage() {
  }

  @Override
	public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objectInfo = new Object[]{"", "", "", ""};
        PermissionAccessInfoMessage infoMessage = DEFAULT_INSTANCE;
        return new MessageInfoFactory(infoMessage, "", objectInfo);
      case 3:
        return new PermissionAccessInfoMessage();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile PARSER means at most one parser is created, even
        // when threads race here.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (PermissionAccessInfoMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw null;
  }
}
