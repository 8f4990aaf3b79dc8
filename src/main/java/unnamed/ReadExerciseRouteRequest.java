package unnamed;

import android.os.Parcelable;

/**
 * A request to read the route of an exercise session.
 */
public final class ReadExerciseRouteRequest extends ProtoParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(8);
    public final ExerciseRouteProto route;

    public ReadExerciseRouteRequest(ExerciseRouteProto route) {
        route.getClass();
        this.route = route;
    }

    @Override
    public final ProtoValue getValue() {
        return this.route;
    }
}
