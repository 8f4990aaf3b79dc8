package unnamed;

import android.os.Parcelable;

/**
 * The answer to an aggregate read: one chunk per group.
 */
public final class AggregateResponse extends ProtoParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(11);
    public final ChunkList chunks;

    public AggregateResponse(ChunkList chunks) {
        chunks.getClass();
        this.chunks = chunks;
    }

    @Override
    public final ProtoValue getValue() {
        return this.chunks;
    }
}
