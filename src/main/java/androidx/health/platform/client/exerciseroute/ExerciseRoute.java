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
 * ExerciseRouteData in a ProtoParcelable. The parcel holds 0 and the message bytes, whatever the
 * route's length: it travels in a result intent, which may carry no file descriptor (SharedMemory).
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
    protected boolean isSmall() {
        return true;
    }

    @Override
    public final ProtoValue getValue() {
        return proto;
    }
}
