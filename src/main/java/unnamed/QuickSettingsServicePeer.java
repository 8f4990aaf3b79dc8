/*
 * Refreshes the quick-settings tile for its service. updateTile and updateTileState both read the
 * current tile; when one exists, a result is loaded through the provider's stored object, mapped,
 * and applied to that tile in a callback. Both the transform and the callback use an inline
 * executor, so they run on whichever thread completes the load.
 */
package unnamed;

import android.content.Context;
import android.service.quicksettings.Tile;

import com.google.android.apps.healthdata.home.phone.quicksettings.QuickSettingsService;

public final class QuickSettingsServicePeer extends QuickSettingsServiceHolder {
    public static final ClassLookup logger;
    public final QuickSettingsService tileService;
    private final PackageInfoProvider provider;
    public final Context context;
    // Spellings some callers use (QuickSettingsService).
    public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/home/phone/quicksettings/QuickSettingsServicePeer");
    public final QuickSettingsService service;
    /** The service whose inherited onBind the peer's onBind returns; set by the service after creating the peer. */
    public QuickSettingsService host;

    static {
        logger = ClassLookup.forName("com/google/android/apps/healthdata/home/phone/quicksettings/QuickSettingsServicePeer");
    }

    public QuickSettingsServicePeer(PackageInfoProvider provider, QuickSettingsService tileService, Context context) {
        this.tileService = tileService;
        // tileService and service are assigned the same instance, so either field reaches the same
        // service.
        this.service = tileService;
        this.provider = provider;
        this.context = context;
    }

    /**
     * If there is no tile, this logs a warning and returns without loading anything.
     */
    // Spelling some callers use.
    public final void updateTile() {
        updateTileState();
    }

    public final void updateTileState() {
        Tile qsTile = tileService.getQsTile();
        if (qsTile == null) {
            ((LogApi) ((LogApi) logger.atWarning())
                    .withLogSite("com/google/android/apps/healthdata/home/phone/quicksettings/QuickSettingsServicePeer",
                    "updateTileState", 102, "QuickSettingsServicePeer.java"))
                    .log("Tile is null. Not able to update tile state");
            return;
        }
        // The provider's stored object is cast to DataEntryDetailViewPeer here, so this peer needs
        // a provider built with such an object and not with a Context.
        FutureResult rationale = ((DataEntryDetailViewPeer) provider.context).loadPermissionRationale();
        MappingFunction mapping = new MappingFunction(17);
        InlineExecutor executor = InlineExecutor.INSTANCE;
        // The tile is captured now and passed to the callback together with this peer, so the
        // result is applied to the tile that was current when the update started.
        Futures.addCallback(Futures.transform(rationale, mapping, executor), new FutureCallbackAdapter(this, qsTile, 1), executor);
    }
}
