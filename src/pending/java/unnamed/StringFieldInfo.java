package unnamed;

final class StringFieldInfo {
  static final ProtoFieldWriter FIELD_INFO;

  static {
    ProtoFieldWriter newInstance = new ProtoFieldWriter(
        hpd.STRING,
        "",
        hpd.STRING,
        "");
    FIELD_INFO = newInstance;
  }
}
