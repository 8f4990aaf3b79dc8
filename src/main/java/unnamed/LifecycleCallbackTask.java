/*
 * Runs one of several activity setup steps, picked by the kind fixed at construction, when
 * dispatch is called. Kind 0 installs the compat delegate's view factory and creates it, kind 1
 * registers a provider with its own registry, and kind 2 restores ActivityResultRegistry state
 * from the saved bundle. Kinds 3 to 10 and any other value cast the host to a specific activity
 * class and request its generated component once. The host must be of the class the kind expects,
 * or the cast throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.apps.healthdata.data.ui.routes.RequestRouteActivity;
import com.google.android.apps.healthdata.denylist.ui.DeniedAppActivity;
import com.google.android.apps.healthdata.devicesecurity.ui.DeviceSecurityEducationActivity;
import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.apps.healthdata.onboarding.ui.phone.OnboardingActivity;
import com.google.android.apps.healthdata.permissions.ui.requestpermissions.RequestPermissionsActivity;
import com.google.android.apps.healthdata.permissions.ui.requestpermissionsblocked.RequestPermissionsAppUpdateNeededActivity;
import com.google.apps.tiktok.nav.gateway.AnimatedGatewayActivity;
import com.google.apps.tiktok.nav.gateway.GatewayActivity;

import java.util.ArrayList;
import java.util.Map;

public final class LifecycleCallbackTask implements TaskCallback {
    private final int kind;
    final HostActivity host;

    /**
     * Sets the same fields as the two-argument constructor; the byte array only selects this
     * overload.
     */
    public LifecycleCallbackTask(HostActivity holder, int kind, byte[] data) {
        this.kind = kind;
        host = holder;
    }

    @Override
    public final void dispatch() {
        // Any value outside 0 to 10, negatives included, falls through to the default gateway
        // branch.
        switch (this.kind) {
            case 0:
                {
                    HostActivity host = this.host;
                    CompatDelegateImpl delegate = ((HostActivity) host).getDelegate();
                    // The view factory is installed before delegate.onCreate so views inflated
                    // during creation go through it; consuming the "androidx:appcompat" key takes
                    // that saved state out of the registry.
                    delegate.installViewFactory();
                    host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                    delegate.onCreate();
                }
                break;
            case 1:
                {
                    Object provider;
                    // provider and o are the same object, so the host is registered as its own
                    // entry.
                    Object o = provider = ((ComponentHolder) this.host).registry.value;
                    ProviderHost providerHost = (ProviderHost) provider;
                    providerHost.registry.register(providerHost, (ProviderEntry) o, null);
                }
                break;
            case 2:
                {
                    HostActivity host = this.host;
                    // Consuming the key means this state is restored only once.
                    Bundle bundle = host.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result");
                    if (bundle != null) {
                        ActivityResultRegistry registry = host.resultRegistry;
                        ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS");
                        ArrayList<String> stringArrayList = bundle.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS");
                        // Both parallel lists must be present; if either is null, no keys or
                        // results are restored at all.
                        if (stringArrayList != null && integerArrayList != null) {
                            ArrayList<String> stringArrayList1 = bundle.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS");
                            if (stringArrayList1 != null) {
                                // Launched keys and pending results are restored before the
                                // rebinding loop, because the loop checks pendingResults when
                                // deciding whether to keep an old request code.
                                registry.launchedKeys.addAll(stringArrayList1);
                            }
                            Bundle bundle1 = bundle.getBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT");
                            if (bundle1 != null) {
                                registry.pendingResults.putAll(bundle1);
                            }
                            // Index i of the integer list pairs with index i of the key list; keys
                            // ["a","b"] with codes [5,7] give bindRcKey(5,"a") then
                            // bindRcKey(7,"b").
                            int size = stringArrayList.size();
                            for (int i = 0; i < size; i++) {
                                String key = stringArrayList.get(i);
                                Map keyToRc = registry.keyToRc;
                                // Any binding already made for this key is dropped first; its old
                                // request code stays in rcToKey only if a pending result still
                                // waits under the key.
                                if (keyToRc.containsKey(key)) {
                                    Integer integer = (Integer) keyToRc.remove(key);
                                    if (!registry.pendingResults.containsKey(key)) {
                                        registry.rcToKey.remove(integer);
                                    }
                                }
                                Object o = integerArrayList.get(i);
                                // getClass() acts as a null check on each saved code and key
                                // before they are bound.
                                o.getClass();
                                int intValue = ((Number) o).intValue();
                                Object o1 = stringArrayList.get(i);
                                o1.getClass();
                                registry.bindRcKey(intValue, (String) o1);
                            }
                        }
                    }
                }
                break;
            case 3:
                {
                    HostActivity host = this.host;
                    RouteRequestComponent routeComponent = (RouteRequestComponent) host;
                    // The injected flag makes the generated component get requested only once per
                    // activity; cases 4 to 10 and the default branch repeat this pattern for their
                    // own activity classes.
                    if (!routeComponent.injected) {
                        routeComponent.injected = true;
                        routeComponent.generatedComponent();
                        RequestRouteActivity activity = (RequestRouteActivity) host;
                    }
                }
                break;
            case 4:
                {
                    HostActivity host = this.host;
                    InjectableBaseActivity injectableActivity = (InjectableBaseActivity) host;
                    if (!injectableActivity.injected) {
                        injectableActivity.injected = true;
                        injectableActivity.generatedComponent();
                        DeniedAppActivity activity = (DeniedAppActivity) host;
                    }
                }
                break;
            case 5:
                {
                    HostActivity host = this.host;
                    HiltComponentActivity componentActivity = (HiltComponentActivity) host;
                    if (!componentActivity.injected) {
                        componentActivity.injected = true;
                        componentActivity.generatedComponent();
                        DeviceSecurityEducationActivity activity = (DeviceSecurityEducationActivity) host;
                    }
                }
                break;
            case 6:
                {
                    HostActivity host = this.host;
                    HiltActivityBase activityBase = (HiltActivityBase) host;
                    if (!activityBase.injected) {
                        activityBase.injected = true;
                        activityBase.generatedComponent();
                        RootActivity activity = (RootActivity) host;
                    }
                }
                break;
            case 7:
                {
                    HostActivity host = this.host;
                    HiltBaseActivity baseActivity = (HiltBaseActivity) host;
                    if (!baseActivity.injected) {
                        baseActivity.injected = true;
                        baseActivity.generatedComponent();
                        OnboardingActivity activity = (OnboardingActivity) host;
                    }
                }
                break;
            case 8:
                {
                    HostActivity host = this.host;
                    BaseComponentActivity baseComponentActivity = (BaseComponentActivity) host;
                    if (!baseComponentActivity.injected) {
                        baseComponentActivity.injected = true;
                        baseComponentActivity.generatedComponent();
                        RequestPermissionsActivity activity = (RequestPermissionsActivity) host;
                    }
                }
                break;
            case 9:
                {
                    HostActivity host = this.host;
                    HiltBaseActivity2 baseActivity2 = (HiltBaseActivity2) host;
                    if (!baseActivity2.injected) {
                        baseActivity2.injected = true;
                        baseActivity2.generatedComponent();
                        RequestPermissionsAppUpdateNeededActivity activity = (RequestPermissionsAppUpdateNeededActivity) host;
                    }
                }
                break;
            case 10:
                {
                    HostActivity host = this.host;
                    AnimatedGatewayComponent animatedGateway = (AnimatedGatewayComponent) host;
                    if (!animatedGateway.injected) {
                        animatedGateway.injected = true;
                        animatedGateway.generatedComponent();
                        AnimatedGatewayActivity activity = (AnimatedGatewayActivity) host;
                    }
                }
                break;
            default:
                {
                    HostActivity host = this.host;
                    GatewayComponent gateway = (GatewayComponent) host;
                    if (!gateway.injected) {
                        gateway.injected = true;
                        gateway.generatedComponent();
                        GatewayActivity activity = (GatewayActivity) host;
                    }
                }
                break;
        }
    }

    /**
     * Dispatch chooses its branch from kind, so kind must match the runtime class of host.
     */
    public LifecycleCallbackTask(HostActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
