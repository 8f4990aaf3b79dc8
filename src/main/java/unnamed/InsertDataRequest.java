/*
 * Carries an insert's records as a proto. It is built from a list or from a DataPointListProto,
 * and getValue rebuilds a DataPointListProto with the same records in the same order.
 */
package unnamed;

import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * An insert or update request: the records to write (DataPointProto), in the client's order.
 */
public final class InsertDataRequest extends ProtoParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(2);
    public final List dataPoints;

    public InsertDataRequest(List dataPoints) {
        // An unmodifiable view, so no caller can change the records through this field.
        this.dataPoints = Collections.unmodifiableList(dataPoints);
    }

    public InsertDataRequest(DataPointListProto proto) {
        this(proto.dataPoints);
    }

    @Override
    public final ProtoValue getValue() {
        ProtoBuilder builder = DataPointListProto.DEFAULT_INSTANCE.newBuilder();
        DataPointListProto proto = (DataPointListProto) builder.instance;
        proto.dataPoints = GeneratedMessageLite.mutableCopy(proto.dataPoints);
        proto.dataPoints.addAll(this.dataPoints);
        return builder.build();
    }
}
