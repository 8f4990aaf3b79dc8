// Stand-in for protobuf's CodedOutputStream: writes the wire format into a growable byte array.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ProtoWriter {
    /** The field writer that wraps this stream, if any. */
    public Object owner;

    private byte[] buf = new byte[64];
    private int pos;

    public void writeTag(int fieldNumber, int wireType) {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public void writeInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeInt32NoTag(value);
    }

    public void writeUInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeUInt32NoTag(value);
    }

    public void writeSInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeUInt32NoTag((value << 1) ^ (value >> 31));
    }

    public void writeSInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag((value << 1) ^ (value >> 63));
    }

    public void writeUInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        writeFixed32NoTag(value);
    }

    public void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, 1);
        writeFixed64NoTag(value);
    }

    public void writeBool(int fieldNumber, boolean value) {
        writeTag(fieldNumber, 0);
        writeRawByte(value ? 1 : 0);
    }

    public void writeDouble(int fieldNumber, double value) {
        writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public void writeFloat(int fieldNumber, float value) {
        writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeString(int fieldNumber, String value) {
        writeByteArray(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBytes(int fieldNumber, ByteString value) {
        writeByteArray(fieldNumber, value.bytes);
    }

    public void writeLazyField(int fieldNumber, LazyField value) {
        writeBytes(fieldNumber, value.toByteString());
    }

    /** A length-delimited field: tag, length, then the bytes. */
    public void writeByteArray(int fieldNumber, byte[] value) {
        writeTag(fieldNumber, 2);
        writeUInt32NoTag(value.length);
        writeRawBytes(value, 0, value.length);
    }

    /** Negative values are sign-extended to ten bytes, as int32 is on the wire. */
    public void writeInt32NoTag(int value) {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    public void writeUInt32NoTag(int value) {
        writeUInt64NoTag(value & 0xFFFFFFFFL);
    }

    public void writeUInt64NoTag(long value) {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeFixed32NoTag(int value) {
        for (int i = 0; i < 4; i++) {
            writeRawByte(value >>> (8 * i));
        }
    }

    public void writeFixed64NoTag(long value) {
        for (int i = 0; i < 8; i++) {
            writeRawByte((int) (value >>> (8 * i)));
        }
    }

    public void writeRawBytes(byte[] value, int offset, int length) {
        ensure(length);
        System.arraycopy(value, offset, buf, pos, length);
        pos += length;
    }

    private void writeRawByte(int value) {
        ensure(1);
        buf[pos++] = (byte) value;
    }

    private void ensure(int more) {
        if (pos + more > buf.length) {
            // The buffer grows here, so writing never runs out of room. For example, a 64-byte
            // buffer at pos 60 that needs 10 more bytes grows to max(128, 70) = 128.
            // CodedOutputStream over a fixed array does not grow: it throws OutOfSpaceException
            // instead.
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, pos + more));
        }
    }

    /** Bytes written so far. */
    public int size() {
        return pos;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(buf, pos);
    }
}
