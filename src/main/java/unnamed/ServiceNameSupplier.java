/*
 * Returns one of several fixed values, chosen by the selector given at construction: worker names
 * as plain strings or wrapped in WorkerTag, a SharedDispatcher, a log backend configuration, or a
 * DefaultEntry. For selectors 5 to 18 each worker name appears twice, with the odd selector giving
 * the WorkerTag and the following even one the string. Selectors 0 and 1 give the string and the
 * tag the other way round. secureRandom is a static helper that does not depend on the selector.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Random;
import java.util.Set;
import java.util.logging.Level;

public final class ServiceNameSupplier implements Factory {
    private final int selector;

    public ServiceNameSupplier(int selector) {
        this.selector = selector;
    }

    public static Random secureRandom() {
        SecureRandom random = SecureRandomHolder.INSTANCE;
        // Throws NullPointerException if the holder's instance is null, instead of returning null.
        random.getClass();
        return random;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                return "com.google.android.apps.healthdata.data.ui.ExportData";

            case 1:
                return new WorkerTag("com.google.android.apps.healthdata.data.ui.ExportData");
            case 2:
                // The cast picks the constructor overload that takes a byte array.
                return new SharedDispatcher((byte[]) null);

            case 3:
                // Selector 3 always fails with a NullPointerException.
                throw null;

            case 4:
                LogBackendConfig defaults = LogBackendConfig.DEFAULT;
                int defaultFlags = defaults.f;
                Level defaultLevel = defaults.b;
                boolean defaultEnabled = defaults.c;
                Set defaultSet = defaults.d;
                LogBackendOptions defaultOptions = defaults.e;
                // The config is built as three copies. This one takes the defaults with prefix HC_
                // and 2, the next forces the enabled flag to true, and the last sets the level to
                // Level.OFF. The result has prefix HC_, 2, Level.OFF, true, and the default set
                // and options.
                LogBackendConfig prefixed = new LogBackendConfig("HC_", 2, defaultLevel, defaultEnabled, defaultSet, defaultOptions);
                String prefix = prefixed.a;
                Level prefixedLevel = prefixed.b;
                Set prefixedSet = prefixed.d;
                LogBackendOptions prefixedOptions = prefixed.e;
                LogBackendConfig enabled = new LogBackendConfig(prefix, 2, prefixedLevel, true, prefixedSet, prefixedOptions);
                String enabledPrefix = enabled.a;
                boolean enabledFlag = enabled.c;
                Set enabledSet = enabled.d;
                LogBackendOptions enabledOptions = enabled.e;
                Level level = Level.OFF;
                return new LogBackendConfig(enabledPrefix, 2, level, enabledFlag, enabledSet, enabledOptions);


            case 5:
                return new WorkerTag("com.google.android.apps.healthdata.maintenance.DailyMaintenance");
            case 6:
                return "com.google.android.apps.healthdata.maintenance.DailyMaintenance";
            case 7:
                return new WorkerTag("com.google.android.apps.healthdata.migration.MigrationHourlyWorker");
            case 8:
                return "com.google.android.apps.healthdata.migration.MigrationHourlyWorker";
            case 9:
                return new WorkerTag("com.google.android.apps.healthdata.migration.MigrationWorker");
            case 10:
                return "com.google.android.apps.healthdata.migration.MigrationWorker";
            case 11:
                return new WorkerTag("com.google.android.apps.healthdata.permissions.autorevoke");
            case 12:
                return "com.google.android.apps.healthdata.permissions.autorevoke";
            case 13:
                return new WorkerTag("com.google.android.apps.healthdata.storage.workers.Cleanup");
            case 14:
                return "com.google.android.apps.healthdata.storage.workers.Cleanup";
            case 15:
                return new WorkerTag("com.google.android.apps.healthdata.storage.workers.DailyRefreshDisplayData");
            case 16:
                return "com.google.android.apps.healthdata.storage.workers.DailyRefreshDisplayData";
            case 17:
                return new WorkerTag("com.google.android.apps.healthdata.storage.workers.DataAccessLogCleanup");
            case 18:
                return "com.google.android.apps.healthdata.storage.workers.DataAccessLogCleanup";
            case 19:
                return new DefaultEntry();

        }

        // Selectors below 0 or above 19 also get a DefaultEntry.
        return new DefaultEntry();
    }

}
