package androidx.health.platform.client.exerciseroute;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ExerciseRouteData;
import unnamed.GeneratedMessageLite;
import unnamed.ProtoExtensionRegistry;
import unnamed.ProtoParcelable;
import unnamed.ProtoValue;

/**
 * An exercise route as the client protocol hands it to an app (the route request's result): an
 * ExerciseRouteData in a ProtoParcelable. The parcel holds 0 and the message bytes, or, for a long
 * route, 1 and a SharedMemory region.
 */
public final class ExerciseRoute extends ProtoParcelable {
    public static final Parcelable.Creator<ExerciseRoute> CREATOR = new Parcelable.Creator<ExerciseRoute>() {
        @Override
        public ExerciseRoute createFromParcel(Parcel source) {
            byte[] bytes = ProtoParcelable.readBytes(source);
            return new ExerciseRoute(GeneratedMessageLite.parseFrom(
                    ExerciseRouteData.DEFAULT_INSTANCE, bytes, 0, bytes.length, ProtoExtensionRegistry.getEmptyRegistry()));
        }

        @Override
        public ExerciseRoute[] newArray(int size) {
            return new ExerciseRoute[size];
        }
    };

    public final ExerciseRouteData proto;

    public ExerciseRoute(ExerciseRouteData proto) {
        proto.getClass();
        this.proto = proto;
    }

    @Override
    public final ProtoValue getValue() {
        return proto;
    }
}
