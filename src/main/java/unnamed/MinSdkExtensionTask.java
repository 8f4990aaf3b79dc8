/*
 * Asks Health Connect to store a minimum data-migration SDK extension version and completes the
 * bound future through MigrationCallback, which carries the same version for its log lines.
 * bindAndComplete returns a label with the version, so a value of 7 yields one ending in
 * requiredSdkExtension = 7.
 */
package unnamed;

public final class MinSdkExtensionTask implements FutureResolver
{
    public final MigrationApiImpl migrationApis;
    public final int requiredSdkExtension;
    
    public MinSdkExtensionTask(final MigrationApiImpl migrationApis, final int requiredSdkExtension) {
        this.migrationApis = migrationApis;
        this.requiredSdkExtension = requiredSdkExtension;
    }
    
    @Override
    public final Object bindAndComplete(final FutureCompleter completer) {
        final MigrationApiImpl migrationApis = this.migrationApis;
        final int requiredSdkExtension = this.requiredSdkExtension;
        migrationApis.store.healthConnectManager().insertMinDataMigrationSdkExtensionVersion(requiredSdkExtension, migrationApis.executor, new MigrationCallback(requiredSdkExtension, completer));
        return "MigrationApis#insertMinDataMigrationSdkExtensionVersion(): requiredSdkExtension = " + requiredSdkExtension;
    }
}
