/*
 * A client-side handle that binds a binder to the in-app trainer descriptor without adding calls.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class InAppTrainerProxy extends Remote implements IInterface {
    public InAppTrainerProxy(IBinder obj) {
        super(obj, "com.google.android.gms.learning.internal.training.IInAppTrainer");
    }
}
