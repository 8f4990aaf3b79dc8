/*
 * Carries the uids that an insert produced as a proto. It is built from a list or from a
 * UidListProto, and getValue writes them back into a fresh UidListProto.
 */
package unnamed;

import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * The answer to an insert: the uid of each inserted record, in the order of the request.
 */
public final class InsertDataResponse extends ProtoParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(3);
    public final List dataPointUids;

    public InsertDataResponse(List dataPointUids) {
        // Wrapped read-only but not copied, so later changes to the caller's list still show
        // through.
        this.dataPointUids = Collections.unmodifiableList(dataPointUids);
    }

    public InsertDataResponse(UidListProto proto) {
        this(proto.dataPointUids);
    }

    @Override
    public final ProtoValue getValue() {
        ProtoBuilder builder = UidListProto.DEFAULT_INSTANCE.newBuilder();
        UidListProto proto = (UidListProto) builder.instance;
        proto.dataPointUids = GeneratedMessageLite.mutableCopy(proto.dataPointUids);
        proto.dataPointUids.addAll(this.dataPointUids);
        return builder.build();
    }
}
