/*
 * Base type holding a mutable QuickSettingsService reference, which QuickSettingsServicePeer
 * extends.
 */
package unnamed;

import com.google.android.apps.healthdata.home.phone.quicksettings.QuickSettingsService;

public class QuickSettingsServiceHolder {
    public QuickSettingsService service;
}
