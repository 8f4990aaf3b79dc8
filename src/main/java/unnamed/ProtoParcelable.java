package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SharedMemory;
import android.system.OsConstants;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;

public abstract class ProtoParcelable extends ValueBase implements Parcelable {
  private final Lazy lazyBytes = LazyKt.lazy(new ProtoInitializer(this, 7));

  private final byte[] getBytes() {
    return (byte[]) lazyBytes.getValue();
  }

  @Override
  public final int describeContents() {
    // Returning 1 (CONTENTS_FILE_DESCRIPTOR) for large payloads is required, because that path
    // writes a SharedMemory file descriptor into the parcel.
    return isSmall() ? 0 : 1;
  }

  protected boolean isSmall() {
    // Payloads up to 16384 bytes, including exactly 16384, go inline. Larger ones travel through
    // SharedMemory.
    return getBytes().length <= 16384;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    try {
      if (isSmall()) {
        // The leading int tells the reader which layout follows: 0 for an inline byte array, 1 for
        // a SharedMemory region.
        out.writeInt(0);
        out.writeByteArray(getBytes());
      } else {
        out.writeInt(1);
        byte[] bytes = getBytes();
        SharedMemory sharedMemory = SharedMemory.create("ProtoParcelable", bytes.length);
        try {
          int i = OsConstants.PROT_READ;
          int i2 = OsConstants.PROT_WRITE;
          // The region is writable only while the bytes are copied. It is made read-only before it
          // is written to the parcel.
          sharedMemory.setProtect(i | i2);
          sharedMemory.mapReadWrite().put(bytes);
          sharedMemory.setProtect(i);
          sharedMemory.writeToParcel(out, flags);
        } catch (Throwable e) {
          try {
            throw e;
          } finally {
            // The local SharedMemory handle is closed on both the failure and the success path.
            CloseableKt.closeFinally(sharedMemory, e);
          }
        }
        CloseableKt.closeFinally(sharedMemory, null);
      }
    } catch (Throwable thrown) {
      // Checked exceptions escape unwrapped even though writeToParcel declares none.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Reads what writeToParcel wrote: 0 and the bytes inline, or 1 and a SharedMemory region.
   */
  public static byte[] readBytes(Parcel in) {
    if (in.readInt() == 0) {
      return in.createByteArray();
    }
    SharedMemory sharedMemory = SharedMemory.CREATOR.createFromParcel(in);
    try {
      java.nio.ByteBuffer buffer = sharedMemory.mapReadOnly();
      byte[] bytes = new byte[buffer.remaining()];
      buffer.get(bytes);
      return bytes;
    } catch (android.system.ErrnoException e) {
      throw new IllegalStateException("Cannot read a proto from shared memory", e);
    } finally {
      sharedMemory.close();
    }
  }

  /**
   * This parcelable's message as a message of {@code defaultInstance}'s type: the message itself
   * when it already is one, else its bytes parsed (a holder read back from saved state).
   */
  @SuppressWarnings("unchecked")
  public final <T extends GeneratedMessageLite> T parse(T defaultInstance, ProtoExtensionRegistry registry) {
    ProtoValue value = getValue();
    if (value.getClass() == defaultInstance.getClass()) {
      return (T) value;
    }
    byte[] bytes = value.toByteArray();
    return GeneratedMessageLite.parseFrom(defaultInstance, bytes, 0, bytes.length, registry);
  }

  /** Parses bytes read by readBytes as a message of the given default instance's type. */
  public static <T extends GeneratedMessageLite> T parse(T defaultInstance, byte[] bytes) {
    return GeneratedMessageLite.parseFrom(defaultInstance, bytes, 0, bytes.length, ProtoExtensionRegistry.getEmptyRegistry());
  }
}
