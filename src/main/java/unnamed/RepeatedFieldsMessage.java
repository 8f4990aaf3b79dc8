/*
 * Message with a presence bit field, a long, a repeated int list and a repeated message list. A
 * single default instance is built and registered with GeneratedMessageLite when the class loads.
 * The dispatcher a maps operation codes to that instance, fresh instances, a builder, message info
 * or a lazily created parser; codes not listed reach throw null, which raises
 * NullPointerException.
 */
package unnamed;

public final class RepeatedFieldsMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static volatile MessageParser PARSER;
  public static final RepeatedFieldsMessage DEFAULT_INSTANCE;
  public int bitField0;
  public long value;
  public IntList numbers;
  public ProtobufList items;

  static {
    RepeatedFieldsMessage defaultInstance = new RepeatedFieldsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(RepeatedFieldsMessage.class, defaultInstance);
  }

  private RepeatedFieldsMessage() {
    // Both lists start as the shared empty list constants, not newly allocated lists.
    this.numbers = IntList.EMPTY_LIST;
    this.items = ProtobufList.EMPTY;
  }

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
      case 3:
        return new RepeatedFieldsMessage();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: the volatile PARSER lets the unlocked read see a fully built
        // parser, and the second read inside the lock stops two threads from each creating one.
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
          synchronized (RepeatedFieldsMessage.class) {
            messageParser = PARSER;
            if (messageParser == null) {
              messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = messageParser;
            }
          }
        }
        return messageParser;
      default:
        throw null;
    }
  }
}
