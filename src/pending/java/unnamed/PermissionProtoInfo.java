package unnamed;

final class PermissionProtoInfo {
  static final ProtoFieldWriter MESSAGE_INFO = new ProtoFieldWriter(ProtoFieldType.STRING, "", ProtoFieldType.UINT32, 0);
}
