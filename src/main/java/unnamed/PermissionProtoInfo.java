/*
 * Describes the entries of PermissionCountsMessage's counts map: string keys and uint32 values
 * with a default of 0.
 */
package unnamed;

final class PermissionProtoInfo {
  static final ProtoFieldWriter MESSAGE_INFO = new ProtoFieldWriter(FieldType.STRING, "", FieldType.UINT32, 0);
}
