package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.Optional;
import java.util.concurrent.Executor;

/**
 * Names and icons of the apps the user sees. An installed app's label comes from the package
 * manager; an app that is gone keeps the name and icon last stored in its ApplicationInfo row, and
 * a package with neither shows its package name.
 */
public final class PermissionConfig {
    public static final ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/shared/packagemanager/AppDisplayInfoManager");

    /** Icons are stored as PNGs of this edge length when the drawable has no size of its own. */
    private static final int DEFAULT_ICON_SIZE = 96;

    public final PackageManagerWrapper packageManagerWrapper;
    public final AsyncDatabase database;
    public final Executor executor;

    public PermissionConfig(PackageManagerWrapper packageManagerWrapper, AsyncDatabase database, Executor executor) {
        this.packageManagerWrapper = packageManagerWrapper;
        this.database = database;
        this.executor = executor;
    }

    /** The name to show for one package; for no package (an empty name), no name. */
    public final FluentFuture load(String packageName) {
        if (packageName.isEmpty()) {
            return FluentFuture.from(Futures.immediateFuture(""));
        }
        if (this.packageManagerWrapper.isPackageInstalled(packageName)) {
            return FluentFuture.from(Futures.immediateFuture(this.packageManagerWrapper.getAppName(packageName)));
        }
        return this.database.readRecords(session -> displayName(ApplicationInfoTable.findOrPlaceholder(session, packageName)));
    }

    /**
     * Display data of each package, keyed by package name: an AppPermissionStatus whose
     * isConnected tells whether the app is still installed.
     */
    public final FluentFuture load(Collection packageNames) {
        ImmutableIntSet names = ImmutableIntSet.copyOf(packageNames);
        return this.database.readRecords(session -> {
            ImmutableMapBuilder builder = new ImmutableMapBuilder();
            for (Object name : names) {
                String packageName = (String) name;
                boolean installed = this.packageManagerWrapper.isPackageInstalled(packageName);
                String appName = installed
                        ? this.packageManagerWrapper.getAppName(packageName)
                        : displayName(ApplicationInfoTable.findOrPlaceholder(session, packageName));
                builder.put(packageName, new AppPermissionStatus(packageName, appName, installed, Optional.empty()));
            }
            return builder.build();
        });
    }

    private static String displayName(ApplicationInfoRecord record) {
        return record.appName != null ? record.appName : record.packageName;
    }

    /**
     * Stores the app's current name and icon in its ApplicationInfo row, so both stay available
     * once the app is uninstalled. A package without a row is left alone.
     */
    public final FutureResult setAppIcon(String packageName, String appName, Drawable appIcon) {
        return FluentFuture.from(Futures.immediateFuture(appIcon))
                .transform(PermissionConfig::toPng, this.executor)
                .transformAsync(new MigrationTask((Object) this, (Object) packageName, (Object) appName, 19, (byte[]) null), this.executor);
    }

    /** Refreshes the stored name and icon of each installed package; uninstalled ones keep theirs. */
    public final FutureResult refreshDisplayData(Collection packageNames) {
        ImmListBuilder updates = new ImmListBuilder();
        for (Object name : packageNames) {
            String packageName = (String) name;
            if (!this.packageManagerWrapper.isPackageInstalled(packageName)) {
                logger.atInfo().withInjectedLogSite("com/google/android/apps/healthdata/shared/packagemanager/AppDisplayInfoManager", "refreshDisplayData", 80, "AppDisplayInfoManager.java").log("Skipping updating app name and icon for package %s, as it's no longer installed", packageName);
                continue;
            }
            Drawable appIcon = this.packageManagerWrapper.getAppIcon(packageName);
            if (appIcon != null) {
                updates.add(setAppIcon(packageName, this.packageManagerWrapper.getAppName(packageName), appIcon));
            }
        }
        return Futures.allAsList(updates.build());
    }

    /** PNG bytes of the drawable, drawn at its own size (or DEFAULT_ICON_SIZE when it has none). */
    static ByteString toPng(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : DEFAULT_ICON_SIZE;
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DEFAULT_ICON_SIZE;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return ByteString.copyFrom(out.toByteArray());
    }
}
