package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy of the client's IReadExerciseRouteCallback: answers an exercise route read. Transaction 1 carries a result, 2 an error.
 */
public final class ReadExerciseRouteCallback extends Remote {
    public ReadExerciseRouteCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IReadExerciseRouteCallback");
    }
}
