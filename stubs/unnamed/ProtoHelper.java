// Stand-in for protobuf-lite's FieldSet static helpers: write or size one value by its field kind.
package unnamed;

public final class ProtoHelper {
    private ProtoHelper() {}

    public static int computeSize(FieldType type, int fieldNumber, Object value) {
        ProtoWriter sizer = new ProtoWriter();
        writeField(sizer, type, fieldNumber, value);
        return sizer.size();
    }

    /** Writes tag and value; ENUM takes an EnumLite or an Integer, MESSAGE/GROUP a message. */
    public static void writeField(ProtoWriter out, FieldType type, int fieldNumber, Object value) {
        switch (type) {
            case DOUBLE -> out.writeDouble(fieldNumber, (Double) value);
            case FLOAT -> out.writeFloat(fieldNumber, (Float) value);
            case INT64, UINT64 -> out.writeUInt64(fieldNumber, (Long) value);
            case INT32 -> out.writeInt32(fieldNumber, (Integer) value);
            case FIXED64, SFIXED64 -> out.writeFixed64(fieldNumber, (Long) value);
            case FIXED32, SFIXED32 -> out.writeFixed32(fieldNumber, (Integer) value);
            case BOOL -> out.writeBool(fieldNumber, (Boolean) value);
            // Unlike protobuf-lite's FieldSet, which also takes a ByteString for STRING and a
            // byte[] for BYTES, this stub casts to String and ByteString only, so any other value
            // type throws ClassCastException.
            case STRING -> out.writeString(fieldNumber, (String) value);
            case BYTES -> out.writeBytes(fieldNumber, (ByteString) value);
            case UINT32 -> out.writeUInt32(fieldNumber, (Integer) value);
            case SINT32 -> out.writeSInt32(fieldNumber, (Integer) value);
            case SINT64 -> out.writeSInt64(fieldNumber, (Long) value);
            case ENUM -> out.writeInt32(fieldNumber, value instanceof EnumLite ? ((EnumLite) value).getNumber() : (Integer) value);
            case MESSAGE -> out.writeByteArray(fieldNumber, ((ProtoValue) value).toByteArray());
            case GROUP -> {
                out.writeTag(fieldNumber, 3);
                byte[] body = ((ProtoValue) value).toByteArray();
                out.writeRawBytes(body, 0, body.length);
                out.writeTag(fieldNumber, 4);
            }
        }
    }
}
