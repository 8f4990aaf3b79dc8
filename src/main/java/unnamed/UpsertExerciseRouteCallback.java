package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy of the client's IUpsertExerciseRouteCallback: answers an exercise route upsert. Transaction 1 carries a result, 2 an error.
 */
public final class UpsertExerciseRouteCallback extends Remote {
    public UpsertExerciseRouteCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IUpsertExerciseRouteCallback");
    }
}
