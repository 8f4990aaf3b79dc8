/*
 * Quick-settings tile service base that creates its component manager on first use and, in
 * onCreate, injects the concrete QuickSettingsService once before running the platform's onCreate.
 */
package unnamed;

import android.service.quicksettings.TileService;

import com.google.android.apps.healthdata.home.phone.quicksettings.QuickSettingsService;

public class HiltTileService extends TileService implements ComponentHolder3 {
    private volatile ComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    // Unlike the fragment bases, the manager is built here directly for this
                    // service instead of through an overridable factory method.
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag means a repeated onCreate does not inject again; the cast below requires this
        // instance to be a QuickSettingsService.
        if (!injected) {
            injected = true;
            generatedComponent();
            ((QuickSettingsService) this).injector = ServiceInjector.create();
        }
        // Called after injection, so the injector is already set when the platform's creation
        // logic runs.
        super.onCreate();
    }
}
