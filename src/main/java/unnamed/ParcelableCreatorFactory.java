/*
 * Rebuilds the binder-call objects from a parcel, choosing the class by kind, 1 to 21. Kind 6
 * hands the parcel itself to BooleanSavedState. Every other kind first takes a byte array through
 * ProtoParcelable.readBytes, parses it against that kind's message default instance and wraps the
 * parsed message. Kinds 13 and 18 pass fields of the parsed message to the constructor instead of
 * the whole message. newArray maps each kind to an array of the same class, so the two methods
 * must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The creator of the binder-call parcelables; kind names the class. Proto-backed kinds read the
 * bytes written by ProtoParcelable and wrap the parsed message.
 */
public final class ParcelableCreatorFactory implements Parcelable.Creator {
    /**
     * Fixed per creator; the same value picks the class in both methods.
     */
    private final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Kind 6 is checked before readBytes, because that read would consume the parcel data the
        // BooleanSavedState constructor reads for itself.
        if (this.kind == 6) {
            return new BooleanSavedState(parcel);
        }
        // Every kind except 6 reads the bytes before the switch, unknown kinds included, so an
        // unknown kind fails only after consuming them.
        byte[] bytes = ProtoParcelable.readBytes(parcel);
        switch (this.kind) {
            case 1:
                return new RequestInfo(ProtoParcelable.parse(RequestContextProto.DEFAULT_INSTANCE, bytes));
            case 2:
                return new InsertDataRequest(ProtoParcelable.parse(DataPointListProto.DEFAULT_INSTANCE, bytes));
            case 3:
                return new InsertDataResponse(ProtoParcelable.parse(UidListProto.DEFAULT_INSTANCE, bytes));
            case 4:
                return new ReadDataRequest(ProtoParcelable.parse(ReadDataRequestProto.DEFAULT_INSTANCE, bytes));
            case 5:
                return new ReadDataRangeRequest(ProtoParcelable.parse(ProfileSnapshot.DEFAULT_INSTANCE, bytes));
            // Kinds 7 and 8 parse the same message type, as do 9 and 10; only the wrapper class
            // tells them apart.
            case 7:
                return new UpsertExerciseRouteRequest(ProtoParcelable.parse(ExerciseRouteProto.DEFAULT_INSTANCE, bytes));
            case 8:
                return new ReadExerciseRouteRequest(ProtoParcelable.parse(ExerciseRouteProto.DEFAULT_INSTANCE, bytes));
            case 9:
                return new RegisterNotificationsRequest(ProtoParcelable.parse(ItemList.DEFAULT_INSTANCE, bytes));
            case 10:
                return new UnregisterNotificationsRequest(ProtoParcelable.parse(ItemList.DEFAULT_INSTANCE, bytes));
            case 11:
                return new AggregateResponse(ProtoParcelable.parse(ChunkList.DEFAULT_INSTANCE, bytes));
            case 12:
                return new DeleteRequest(ProtoParcelable.parse(ExpiringValue.DEFAULT_INSTANCE, bytes));
            case 13: {
                // The parsed message's code and message fields become the request's arguments, and
                // the message object itself is not kept.
                ProtoValueImpl error = ProtoParcelable.parse(ProtoValueImpl.DEFAULT_INSTANCE, bytes);
                return new ProtoParcelableRequest(error.errorCode, error.errorMessage);
            }
            case 14:
                return new InsertRequest(ProtoParcelable.parse(DataPointRecordProto.DEFAULT_INSTANCE, bytes));
            case 15:
                return new ReadResult(ProtoParcelable.parse(ReadRequestProto.DEFAULT_INSTANCE, bytes));
            case 16:
                return new ConfigHolder(ProtoParcelable.parse(AggregateRequestProto.DEFAULT_INSTANCE, bytes));
            case 17:
                return new FilterHolder(ProtoParcelable.parse(FilterProto.DEFAULT_INSTANCE, bytes));
            case 18: {
                // The two lists come from the message's fields first and second, passed in that
                // order.
                ListsProto lists = ProtoParcelable.parse(ListsProto.DEFAULT_INSTANCE, bytes);
                return new ListsHolder(lists.first, lists.second);
            }
            case 19:
                return new ItemHolder(ProtoParcelable.parse(ItemProto.DEFAULT_INSTANCE, bytes));
            case 20:
                return new GroupHolder(ProtoParcelable.parse(GroupProto.DEFAULT_INSTANCE, bytes));
            case 21:
                return new SettingsResult(ProtoParcelable.parse(Settings.DEFAULT_INSTANCE, bytes));
            // An unknown kind throws instead of returning null.
            default:
                throw new IllegalStateException("No parcelable of kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each case must name the same class as the case for that kind in createFromParcel.
        switch (this.kind) {
            case 1: return new RequestInfo[size];
            case 2: return new InsertDataRequest[size];
            case 3: return new InsertDataResponse[size];
            case 4: return new ReadDataRequest[size];
            case 5: return new ReadDataRangeRequest[size];
            case 6: return new BooleanSavedState[size];
            case 7: return new UpsertExerciseRouteRequest[size];
            case 8: return new ReadExerciseRouteRequest[size];
            case 9: return new RegisterNotificationsRequest[size];
            case 10: return new UnregisterNotificationsRequest[size];
            case 11: return new AggregateResponse[size];
            case 12: return new DeleteRequest[size];
            case 13: return new ProtoParcelableRequest[size];
            case 14: return new InsertRequest[size];
            case 15: return new ReadResult[size];
            case 16: return new ConfigHolder[size];
            case 17: return new FilterHolder[size];
            case 18: return new ListsHolder[size];
            case 19: return new ItemHolder[size];
            case 20: return new GroupHolder[size];
            case 21: return new SettingsResult[size];
            // An unknown kind gets a plain Parcelable array here, while createFromParcel throws
            // for it.
            default: return new Parcelable[size];
        }
    }
}
