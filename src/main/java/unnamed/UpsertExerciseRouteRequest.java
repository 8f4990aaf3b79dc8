package unnamed;

import android.os.Parcelable;

/**
 * A request to write the route of an exercise session.
 */
public final class UpsertExerciseRouteRequest extends ProtoParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(7);
    public final ExerciseRouteProto route;

    public UpsertExerciseRouteRequest(ExerciseRouteProto route) {
        route.getClass();
        this.route = route;
    }

    @Override
    public final ProtoValue getValue() {
        return this.route;
    }
}
