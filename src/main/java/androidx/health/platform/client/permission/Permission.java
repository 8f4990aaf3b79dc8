/*
 * Rebuilds a PermissionProto from a parcel and wraps it. The creator reads a flag int, then takes
 * the message bytes either straight from the parcel or by mapping a SharedMemory region read-only,
 * copying it out and closing it. The bytes are parsed with an empty extension registry, and
 * getValue exposes the wrapped proto.
 */
package androidx.health.platform.client.permission;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SharedMemory;
import android.system.ErrnoException;
import java.nio.ByteBuffer;
import unnamed.GeneratedMessageLite;
import unnamed.PermissionProto;
import unnamed.ProtoExtensionRegistry;
import unnamed.ProtoParcelable;
import unnamed.ProtoValue;

/**
 * A permission as the client protocol carries it: a PermissionProto in a ProtoParcelable. The
 * parcel holds 0 and the message bytes, or, for a large message, 1 and a SharedMemory region.
 */
public final class Permission extends ProtoParcelable {
    public static final Parcelable.Creator<Permission> CREATOR = new Parcelable.Creator<Permission>() {
        @Override
        public Permission createFromParcel(Parcel source) {
            byte[] bytes;
            // Any flag other than 0 is read as the shared-memory form.
            if (source.readInt() == 0) {
                bytes = source.createByteArray();
            } else {
                SharedMemory sharedMemory = SharedMemory.CREATOR.createFromParcel(source);
                try {
                    ByteBuffer buffer = sharedMemory.mapReadOnly();
                    // remaining() counts from the buffer's position to its limit, so the copy
                    // takes the whole mapped region.
                    bytes = new byte[buffer.remaining()];
                    buffer.get(bytes);
                } catch (ErrnoException e) {
                    // createFromParcel cannot throw the checked ErrnoException, so a mapping
                    // failure is rethrown unchecked.
                    throw new IllegalStateException("Cannot read the shared memory of a Permission", e);
                } finally {
                    // Runs whether or not mapping succeeds, so the region is released either way.
                    sharedMemory.close();
                }
            }
            return new Permission(GeneratedMessageLite.parseFrom(
                    PermissionProto.DEFAULT_INSTANCE, bytes, 0, bytes.length, ProtoExtensionRegistry.getEmptyRegistry()));
        }

        @Override
        public Permission[] newArray(int size) {
            return new Permission[size];
        }
    };

    public final PermissionProto proto;

    public Permission(PermissionProto proto) {
        // getClass() makes a null proto fail here with a NullPointerException.
        proto.getClass();
        this.proto = proto;
    }

    @Override
    public final ProtoValue getValue() {
        return proto;
    }
}
