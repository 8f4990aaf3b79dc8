// Stand-in for protobuf contrib's ProtoParsers.InternalDontUse: the parcelable a message is saved in a Bundle as.
package com.google.protobuf.contrib.android;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.GeneratedMessageLite;
import unnamed.ProtoParcelable;
import unnamed.ProtoValue;

/**
 * Carries one message through a Bundle as its serialized bytes, in the app's proto parcel layout.
 * Built from a message (bytes null) it writes the message; read back from a parcel it holds the
 * bytes until {@link ProtoParcelable#parse(GeneratedMessageLite, unnamed.ProtoExtensionRegistry)}
 * reads them as a given message type.
 */
public final class ProtoParsers$InternalDontUse extends ProtoParcelable {
    public static final Parcelable.Creator<ProtoParsers$InternalDontUse> CREATOR =
            new Parcelable.Creator<ProtoParsers$InternalDontUse>() {
                @Override
                public ProtoParsers$InternalDontUse createFromParcel(Parcel in) {
                    return new ProtoParsers$InternalDontUse(ProtoParcelable.readBytes(in), null);
                }

                @Override
                public ProtoParsers$InternalDontUse[] newArray(int size) {
                    return new ProtoParsers$InternalDontUse[size];
                }
            };

    private final ProtoValue value;

    public ProtoParsers$InternalDontUse(byte[] bytes, GeneratedMessageLite message) {
        this.value = message != null ? message : new SerializedValue(bytes);
    }

    @Override
    public ProtoValue getValue() {
        return value;
    }

    /** Bytes read back from a parcel, standing for the message they encode. */
    private static final class SerializedValue implements ProtoValue {
        private final byte[] bytes;

        SerializedValue(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public byte[] toByteArray() {
            return bytes.clone();
        }

        @Override
        public int getSerializedSize() {
            return bytes.length;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SerializedValue && java.util.Arrays.equals(bytes, ((SerializedValue) o).bytes);
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(bytes);
        }
    }
}
