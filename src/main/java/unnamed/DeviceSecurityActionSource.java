package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * What the launch gate of a request screen reads ({@link ChainedTask} of this source): the device's
 * security status, then whether the user finished onboarding.
 */
public final class DeviceSecurityActionSource {
    /** The device's security status, as a code (1: the device is secured). */
    public interface SecurityState {
        int getStatus();
    }

    public final Context context;
    public final SecurityState securityState;
    /** Whether this user finished onboarding (its load() answers a Boolean). */
    public final OnboardingDataService statusStore;
    public final Executor executor;

    public DeviceSecurityActionSource(Context context, SecurityState securityState, OnboardingDataService statusStore, Executor executor) {
        this.context = context;
        this.securityState = securityState;
        this.statusStore = statusStore;
        this.executor = executor;
    }
}
