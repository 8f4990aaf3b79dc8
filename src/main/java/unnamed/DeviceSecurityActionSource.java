package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * What the device-security gate of a screen reads: the device's security status, and the store of
 * whether the user has already seen the security education screen.
 */
public final class DeviceSecurityActionSource {
    /** The device's security status, as a code (1: the device is secured). */
    public interface SecurityState {
        int getStatus();
    }

    public final Context context;
    public final SecurityState securityState;
    /** The stored education status. */
    public final StoreAccessor statusStore;
    public final Executor executor;

    public DeviceSecurityActionSource(Context context, SecurityState securityState, StoreAccessor statusStore, Executor executor) {
        this.context = context;
        this.securityState = securityState;
        this.statusStore = statusStore;
        this.executor = executor;
    }
}
