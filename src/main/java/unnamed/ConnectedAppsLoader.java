/*
 * Starts the asynchronous loads behind a screen and returns the combined future wrapped in a
 * LoadedResult, picking one of three pipelines by variant. Variant 0, and any value other than 0
 * or 1, casts owner to DataEntryDetailViewPeer and treats argument as a package name. Variant 1
 * casts owner to DeleteDataFragmentPeer and argument to HealthDataType. Each pipeline starts its
 * futures, joins them with whenAllComplete, runs a combining step on the peer's executor, and
 * passes the result to the peer logger's scheduleTimeout.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ConnectedAppsLoader implements ResultLoader {
    /**
     * Selects the pipeline in load: 0, 1, or anything else. owner and argument must match the
     * types that pipeline casts them to, or load fails with ClassCastException.
     */
    private final int variant;
    public final Object owner;
    public final Object argument;

    public ConnectedAppsLoader(Object owner, Object argument, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final LoadedResult load(ProtoFieldWriter protoFieldWriter) {
        int variant = this.variant;
        if (variant != 0) {
            Object owner = this.owner;
            // Every variant other than 0 or 1 lands here: the application-details pipeline that
            // also reads the auto-revoke column.
            if (variant != 1) {
                DataEntryDetailViewPeer peer = (DataEntryDetailViewPeer) owner;
                Object permissionManager = peer.permissionManager;
                Object argument = this.argument;
                String packageName = (String) argument;
                FluentFuture applicationInfo = ((PermissionManager) permissionManager).getApplicationInfo(packageName);
                FutureResult declaredPermissions = ((PermissionReader) peer.permissionReader).getDeclaredPermissions(packageName);
                // Declared permissions are post-processed by MultiFunction2 variant 9 on the
                // peer's executor before the join.
                MultiFunction2 multiFunction2 = new MultiFunction2(owner, argument, 9);
                Object executor = peer.executor;
                FutureResult transformed = Futures.transformAsync(declaredPermissions, multiFunction2, (Executor) executor);
                Object database = peer.database;
                FluentFuture application = ApplicationInfoTable.findApplicationByPackageAsync((AsyncDatabase) database, packageName);
                FutureResult config = ((PermissionConfig) peer.permissionConfig).load(packageName);
                // The trace span covers building and issuing the query; attach links it to the
                // returned future.
                ResourceHandle checkpoint = Preconditions2.openTrace(182, "ApplicationInfoTable#getEnableAutoRevokePermissionsForPackage");
                FluentFuture autoRevokeEnabled;
                try {
                    SqlDatabaseSession query = new SqlDatabaseSession();
                    // The package name is bound to the ? placeholder by addString rather than
                    // spliced into the SQL text. CursorRowMapper(1) maps the returned rows on the
                    // executor.
                    query.appendString("SELECT enable_auto_revoke_column");
                    query.appendString(" FROM ApplicationInfo");
                    query.appendString(" WHERE package_name = ?");
                    query.addString((String) argument);
                    SqlDatabaseSession statement = query.build();
                    autoRevokeEnabled = ((AsyncDatabase) database).execSql(statement).mapRows(new CursorRowMapper(1), (Executor) executor).toFuture();
                    checkpoint.attach(autoRevokeEnabled);
                } catch (Throwable th) {
                    try {
                        checkpoint.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                checkpoint.close();
                // Joins the five futures and runs PermissionItemsCallable, which receives each
                // input future and the package name, on the peer's executor.
                FutureResult result = Futures.whenAllComplete(applicationInfo, transformed, application, config, autoRevokeEnabled)
                        .call(new PermissionItemsCallable(applicationInfo, transformed, config, autoRevokeEnabled, packageName, application), (Executor) peer.executor);
                ((CardBinder) peer.logger).scheduleTimeout(164722, result);
                return new LoadedResult(result);
            }
            // Variant 1 loads all permission groups and the packages linked to the data types of
            // the given HealthDataType. It then hands both futures to AsyncStep variant 1 through
            // callAsync, so that step returns a further future.
            DeleteDataFragmentPeer deletePeer = (DeleteDataFragmentPeer) owner;
            FluentFuture permissionGroups = ((PermissionManager) deletePeer.permissionManager).getAllPermissionGroups();
            Object argument = this.argument;
            ImmutableList dataTypes = PermissionGroupMapper.dataTypesOf((HealthDataType) argument);
            FluentFuture packages = ((PackageQueryHelper) deletePeer.packageQueryHelper).queryPackages(dataTypes);
            FutureResult result = Futures.whenAllComplete(permissionGroups, packages)
                    .callAsync(new AsyncStep(owner, argument, (Object) permissionGroups, (Object) packages, 1), (Executor) deletePeer.executor);
            ((CardBinder) deletePeer.logger).scheduleTimeout(165966, result);
            return new LoadedResult(result);
        }
        // Variant 0 works like the default pipeline without the auto-revoke query. It also starts
        // deleteApplication for the package, uses MultiFunction2 variant 7, and combines the
        // results in AutoRevokeCallable variant 0.
        Object owner = this.owner;
        DataEntryDetailViewPeer peer = (DataEntryDetailViewPeer) owner;
        Object permissionReader = peer.permissionReader;
        Object argument = this.argument;
        PermissionManager permissionManager = (PermissionManager) peer.permissionManager;
        String packageName = (String) argument;
        FluentFuture applicationInfo = permissionManager.getApplicationInfo(packageName);
        FutureResult declaredPermissions = ((PermissionReader) permissionReader).getDeclaredPermissions(packageName);
        MultiFunction2 multiFunction2 = new MultiFunction2(owner, argument, 7);
        Object executor = peer.executor;
        FutureResult transformed = Futures.transformAsync(declaredPermissions, multiFunction2, (Executor) executor);
        Object database = peer.database;
        Object permissionConfig = peer.permissionConfig;
        // The deletion future is started in the same pass as the reads and joined with them, so
        // its outcome reaches AutoRevokeCallable together with theirs.
        FutureResult deletion = permissionManager.deleteApplication(packageName);
        FutureResult config = ((PermissionConfig) permissionConfig).load(packageName);
        FluentFuture application = ApplicationInfoTable.findApplicationByPackageAsync((AsyncDatabase) database, packageName);
        FutureResult result = Futures.whenAllComplete(applicationInfo, transformed, deletion, application, config)
                .call(new AutoRevokeCallable(peer, applicationInfo, transformed, config, packageName, deletion, application, 0), (Executor) executor);
        ((CardBinder) peer.logger).scheduleTimeout(227768, result);
        return new LoadedResult(result);
    }
}
