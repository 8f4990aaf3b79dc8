/*
 * OutcomeReceiver for a minimum data-migration SDK extension version request: success logs and
 * completes the held FutureCompleter with null, failure logs with the cause and fails it with the
 * same MigrationException. The stored version only feeds the log lines.
 */
package unnamed;

import android.health.connect.migration.MigrationException;
import android.os.OutcomeReceiver;

final class MigrationCallback implements OutcomeReceiver
{
    final int sdkExtensionVersion;
    final FutureCompleter completer;
    
    public MigrationCallback(final int sdkExtensionVersion, final FutureCompleter completer) {
        this.sdkExtensionVersion = sdkExtensionVersion;
        this.completer = completer;
    }
    
    public final void onError(final Throwable t) {
        // The error is cast to MigrationException, so the platform is expected to report only that
        // type here.
        final MigrationException ex = (MigrationException)t;
        ((LogApi)((LogApi)((LogApi)MigrationApiImpl.logger.d()).withCause(ex)).withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationApisImpl$2", "onError", 98, "MigrationApisImpl.java")).log("MigrationApis#insertMinDataMigrationSdkExtensionVersion(%s): FAILED", this.sdkExtensionVersion);
        this.completer.setFailure(ex);
    }
    
    public final void onResult(final Object obj) {
        final Void void1 = (Void)obj;
        ((LogApi)((LogApi)MigrationApiImpl.logger.d()).withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationApisImpl$2", "onResult", 90, "MigrationApisImpl.java")).log("MigrationApis#insertMinDataMigrationSdkExtensionVersion(%s): SUCCEEDED", this.sdkExtensionVersion);
        this.completer.set(null);
    }
}
