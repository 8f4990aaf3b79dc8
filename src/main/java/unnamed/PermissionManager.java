/*
 * Keeps each app's health-data grants as one access_types bit mask per permission group in the
 * PermissionGroup table, and keeps the app's permission token in ApplicationInfo. The static
 * helpers and the methods that take a SqlDatabaseSession run SQL directly in the caller's session.
 * The public asynchronous methods wrap work in database reads or writes and chain FluentFuture
 * stages on the shared executor. Grant and revoke requests are queued through lastChange, so each
 * one starts after the earlier ones complete. Token checks compare the stored UUID with the
 * caller's token, and a mismatch revokes the app's grants and clears its token in a separate
 * write. After grants are rewritten or deleted, historic_access_time_limit is nulled if no granted
 * bit remains.
 */
package unnamed;

import android.database.Cursor;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.function.Function;

public final class PermissionManager {

    public static final ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/permissions/PermissionManager");
    public final PermissionFlags permissionCache;
    /**
     * Permission stores that applyToAll and runUpdate pass to their function, collecting one
     * future per store.
     */
    public final Set handlers;
    public final Executor executor;
    public final AsyncDatabase database;
    public final PermissionConfig sequencer;
    /**
     * Read by fetchTokenRecords to get a package's token; generatePermissionToken stores newly
     * made tokens through it.
     */
    private final HealthDataSdkClient tokenStore; // token service
    // Bit stored in access_types for each access mode
    public static final ImmutableMap permissionBits;

    static {
        ImmutableMapBuilder builder = new ImmutableMapBuilder();
        // READ is bit 1 and WRITE is bit 2, so a stored access_types of 3 grants both modes.
        // getAccessLevel also reads bit 4 of the EXERCISE_ROUTES_READ row, as NOT_ALLOWED.
        builder.put(DataAccessMode.READ, 1L);
        builder.put(DataAccessMode.WRITE, 2L);
        permissionBits = builder.build();
    }

    public PermissionManager(HealthDataSdkClient tokenStore, AsyncDatabase database, Set handlers, Executor executor, PermissionConfig sequencer, PermissionFlags permissionCache) {
        this.tokenStore = tokenStore;
        this.database = database;
        this.handlers = handlers;
        this.executor = executor;
        this.sequencer = sequencer;
        this.permissionCache = permissionCache;
    }

    /**
     * Expands one stored row into the requests it grants: each mode whose bit is fully set in
     * accessTypes yields an AccessRequest for the row's data type. For example, accessTypes 2
     * yields only a WRITE request, and 0 yields an empty set.
     */
    public static ImmutableIntSet grantedPermissions(PermissionGroupRecord groupRecord) {
        PermissionSetBuilder builder = new PermissionSetBuilder();
        Iterator iter = PermissionManager.permissionBits.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            DataAccessMode accessMode = (DataAccessMode) entry.getKey();
            long permBit = (Long) entry.getValue();
            if ((groupRecord.accessTypes & permBit) == permBit) {
                int groupId = groupRecord.permissionGroupId;
                int defaultValue = RestrictedTypes.DEFAULT_VALUE;
                // An id with no known HealthDataType is kept as UNKNOWN rather than dropped, so
                // hasNoPermissions still counts its bits as a grant.
                HealthDataType dataType = HealthDataType.fromCode(groupId);
                if (dataType == null) {
                    dataType = HealthDataType.UNKNOWN;
                }
                PermissionGroup fallbackGroup = PermissionGroup.HEALTH_DATA_IN_BACKGROUND_READ;
                AccessRequest accessRequest = new AccessRequest(dataType, accessMode);
                builder.add(accessRequest);
            }
        }

        return builder.build();
    }

    /**
     * Looks up the package's ApplicationInfo row asynchronously and continues with a
     * MultiFunction2 stage on the executor. replacePermissions and updatePermissionStatus both
     * start from this future.
     */
    private final FluentFuture loadApplicationInfo(String packageName) {
        Executor executor = this.executor;
        return ApplicationInfoTable.findApplicationAsync(this.database, packageName, executor)
                .transformAsync(new MultiFunction2(this, packageName, 2), executor);
    }

    // Spelling some callers use for load: the permission groups granted to the package, read once
    // refreshApplication has checked its token as App permissions does (a reinstalled app's are revoked).
    public final FluentFuture getApplicationInfo(String packageName) {
        // whenAllComplete waits for refreshApplication whether it succeeds or fails, so a failed
        // token refresh does not stop load from running. Only load's own result or failure reaches
        // the caller.
        return FluentFuture.from(Futures.whenAllComplete(refreshApplication(packageName)).callAsync(() -> load(packageName), executor));
    }

    // Spelling some callers use for getAllPermissionGroups: the permission state of every app.
    public final FluentFuture loadPermissionState() {
        return getAllPermissionGroups();
    }

    /**
     * Inside the caller's session, writes one row for each group code found in permissions. Each
     * row starts from the stored bits (0 when the row is missing) and clears the bit of every
     * listed group's access mode. For example, stored 3 with a READ group for that code is written
     * back as 2. Codes not in the list are left alone.
     */
    public final void updatePermissionGroups(SqlDatabaseSession session, long applicationId, List permissions) {
        ListMultimap groupsByKey = indexByKey(permissions);
        ImmutableMap grantedBits = Converters.readPermissionBits(session, applicationId, ImmutableIntSet.copyOf(groupsByKey.keySet()));
        int initFlag = ImmutableList.INIT_FLAG;
        ImmListBuilder builder = new ImmListBuilder();
        for (Integer key : (Set<Integer>) groupsByKey.keySet()) {
            int code = key;
            List permissionGroups = groupsByKey.get(key);
            long current = (Long) grantedBits.getOrDefault(key, 0L);
            for (PermissionGroup group : (List<PermissionGroup>) permissionGroups) {
                DataAccessMode accessMode = group.accessMode;
                Long permBit = (Long) PermissionManager.permissionBits.get(accessMode);
                // A mode missing from permissionBits throws a NullPointerException here instead of
                // clearing nothing.
                Objects.requireNonNull(permBit);
                current &= ~permBit;
            }
            builder.add(new PermissionGroupRecord(applicationId, code, current));
        }
        Converters.writePermissionGroups(session, builder.build());
        // Runs after the write, so the emptiness check sees the new bits.
        clearHistoricAccessTimeLimit(session, applicationId);
    }

    /**
     * Groups keep their input order within each code and duplicates are kept. Clearing the same
     * bit twice in updatePermissionGroups has the same effect as clearing it once.
     */
    public static ListMultimap indexByKey(List permissions) {
        ListMultimap groupsByKey = new ListMultimap();
        for (PermissionGroup group : (List<PermissionGroup>) permissions) {
            groupsByKey.put(group.groupType.code, group);
        }
        return groupsByKey;
    }

    /**
     * Gets the package's token from the token store, then continues on the executor with a
     * MigrationTask holding this manager, the record and the package name.
     */
    public final FluentFuture fetchTokenRecords(ApplicationInfoRecord record) {
        HealthDataSdkClient tokenStore = this.tokenStore;
        String packageName = record.packageName;
        return FluentFuture.from(tokenStore.getPermissionToken(packageName))
                .transformAsync(new MigrationTask((Object) this, (Object) record, (Object) packageName, 16, (byte[]) null), executor);
    }

    /**
     * Calls function on every handler synchronously, one after another, and completes when all
     * returned futures succeed. The first failure fails the result, and an empty handler set
     * completes at once.
     */
    public final FutureResult applyToAll(Function function) {
        List results = new ArrayList<>();
        for (PermissionStore store : (Set<PermissionStore>) handlers) {
            results.add((FutureResult) function.apply(store));
        }
        return Futures.whenAllSucceed(results).callAsync(new NoOpCallable(0), executor);
    }

    public final FutureResult generatePermissionToken(String packageName) {
        // The same UUID is sent to the token store as a string through the TokenTask and is also
        // passed, as an object, to the follow-up stage.
        UUID uuid = UUID.randomUUID();
        String token = uuid.toString();
        HealthDataSdkClient tokenStore = this.tokenStore;
        return Futures.transformAsync(tokenStore.createTask(packageName, new TokenTask(tokenStore, token), "setPermissionToken"),
                new MigrationFunction2(uuid, 18), executor);
    }

    /**
     * Deletes every PermissionGroup row of the application inside the caller's session. With no
     * rows left, the follow-up call always nulls the historic access limit.
     */
    public final void removePermissions(SqlDatabaseSession session, long applicationId) {
        ResourceHandle timer = Preconditions2.openTrace(198, "PermissionGroupTable#removePermissions");

        try {
            SqlDatabaseSession statement = new SqlDatabaseSession();
            statement.appendString("DELETE FROM PermissionGroup WHERE application_info_id = ?");
            statement.addLong(applicationId);
            session.execSqlWithArgs(statement.build());
        } catch (Throwable throwable) {
            try {
                timer.close();
            } catch (Throwable suppressed) {
                throwable.addSuppressed(suppressed);
            }

            throw throwable;
        }

        timer.close();
        clearHistoricAccessTimeLimit(session, applicationId);
    }

    /**
     * Nulls ApplicationInfo.historic_access_time_limit only when hasNoPermissions finds no granted
     * bit left for the application; otherwise no statement runs.
     */
    private static final void clearHistoricAccessTimeLimit(SqlDatabaseSession session, long applicationId) {
        if (hasNoPermissions(session, applicationId)) {
            Duration historicAccessDuration = ApplicationInfoTable.historicAccessDuration;
            ResourceHandle trace = Preconditions2.openTrace(184, "ApplicationInfoTable#removeHistoricAccessTimeLimit");

            try {
                SqlDatabaseSession statement = new SqlDatabaseSession();
                statement.appendString("UPDATE ");
                statement.appendString("ApplicationInfo");
                statement.appendString(" SET ");
                statement.appendString("historic_access_time_limit = ?");
                statement.appendString(" WHERE id = ?");
                // Arguments follow the placeholder order: null for the limit first, then the id.
                statement.addNull();
                statement.addLong(applicationId);
                session.execSqlWithArgs(statement.build());
            } catch (Throwable throwable) {
                try {
                    trace.close();
                } catch (Throwable suppressed) {
                    throwable.addSuppressed(suppressed);
                }

                throw throwable;
            }

            trace.close();
        }
    }

    /**
     * Chains three stages on the executor: find the app row, then a MigrationFunction2 stage built
     * with 15, then one built with 16. A failure in any stage fails the returned future.
     */
    public final FluentFuture refreshApplication(String packageName) {
        FluentFuture appFuture = ApplicationInfoTable.findApplicationAsync(this.database, packageName, this.executor);
        MigrationFunction2 tokenFn = new MigrationFunction2(this, 15);
        FluentFuture tokenFuture = appFuture.transformAsync(tokenFn, this.executor);
        MigrationFunction2 writeFn = new MigrationFunction2(this, 16);
        FluentFuture result = tokenFuture.transformAsync(writeFn, this.executor);

        return result;
    }

    /**
     * Reads every group row together with its app's id, package name, token and historic limit,
     * six columns that CursorRowMapper maps per row. The rows then go to a MigrationFunction2
     * stage, and errors anywhere in the chain are handled by a MigrationResultMapper through
     * catching.
     */
    public final FluentFuture getAllPermissionGroups() {
        AsyncDatabase db = this.database;
        Executor exec = this.executor;
        ResourceHandle trace = Preconditions2.openTrace(194, "PermissionGroupTable#getAllPermissionRecords");
        FluentFuture queryFuture;
        try {
            SqlDatabaseSession session = new SqlDatabaseSession();
            session.appendString("SELECT ");
            session.appendString("permission_group_id,");
            session.appendString("access_types,");
            session.appendString("id,");
            session.appendString("package_name,");
            session.appendString("permission_token,");
            session.appendString("historic_access_time_limit");
            session.appendString(" FROM PermissionGroup");
            session.appendString(" INNER JOIN ApplicationInfo");
            // The inner join drops group rows whose application row is missing.
            session.appendString(" ON PermissionGroup.application_info_id = ");
            session.appendString("ApplicationInfo.id");
            queryFuture = db.execSql(session.build())
                    .transform(new CursorRowMapper(6), exec).build();
            trace.attach(queryFuture);
        } catch (Throwable t) {
            try {
                trace.close();
            } catch (Throwable suppressed) {
                t.addSuppressed(suppressed);
            }
            throw t;
        }
        trace.close();
        MigrationFunction2 mergeFn = new MigrationFunction2(this, 19);
        Executor executor = this.executor;
        FluentFuture mergedFuture = queryFuture.transformAsync(mergeFn, executor);
        return mergedFuture.catching(new MigrationResultMapper(11), executor);
    }

    /**
     * Logs the cause, at info level for an empty token and at warning level for a differing one.
     * It then deletes the app's grants and sets cert_hash and permission_token to null, so the
     * next tokenMatchStatus for this app returns 2.
     */
    public final void revokePermissionsOnTokenMismatch(SqlDatabaseSession session, String token, ApplicationInfoRecord record) {
        if (Preconditions2.isNullOrEmpty(token)) {
            ((LogApi) ((LogApi) PermissionManager.logger.atInfo())
                    .withInjectedLogSite("com/google/android/apps/healthdata/permissions/PermissionManager",
                    "revokePermissionsInDbOnTokenMismatch", 299, "PermissionManager.java"))
                    .log("Token from SDK is empty, revoking permissions");
        } else {
            ((LogApi) ((LogApi) PermissionManager.logger.atWarning())
                    .withInjectedLogSite("com/google/android/apps/healthdata/permissions/PermissionManager",
                    "revokePermissionsInDbOnTokenMismatch", 301, "PermissionManager.java"))
                    .log("Token from SDK doesn't match DB, revoking permissions");
        }

        long applicationId = record.id;
        removePermissions(session, applicationId);
        updatePermissionToken(session, applicationId, null);
    }

    public final FutureResult updatePermissions(String packageName, Collection collection) {
        DataMigrationTask taskEnvelope = new DataMigrationTask(packageName, collection, 10);
        // Reads through a DataMigrationTask built from the package and collection, then continues
        // with a MigrationFunction2 stage built with 16.
        return this.database.readRecords(taskEnvelope).transformAsync(new MigrationFunction2(this, 16), this.executor);
    }

    /** Every permission group granted to the package (none for an unknown package). */
    public final FluentFuture load(String packageName) {
        // An unknown package gets a placeholder record and an empty list. Otherwise each of the
        // app's rows is expanded by grantedPermissions in cursor order.
        return this.database.readRecords(session -> {
            ApplicationInfoRecord record = ApplicationInfoTable.findOrPlaceholder(session, packageName);
            ImmListBuilder granted = new ImmListBuilder();
            if (!record.isPlaceholder()) {
                // try-with-resources closes the cursor even when reading a row throws.
                try (Cursor cursor = session.query(Converters.permissionGroupsQuery(record.id))) {
                    while (cursor.moveToNext()) {
                        granted.addAll(grantedPermissions(Converters.readPermissionGroupRecord(cursor)));
                    }
                }
            }
            return granted.build();
        });
    }

    /** The groups among {@code groups} that the package has been granted, in their order. */
    public final FluentFuture query(String packageName, ImmutableList groups) {
        // With checkToken false the token is never compared, so this query cannot trigger a
        // revoke.
        return this.database.readRecords(session -> filterPermissionsChecked(session, packageName, null, false, groups));
    }

    // Spelling some callers use: the request screens grant the chosen permissions with it.
    public final FutureResult loadAdapterData(String packageName, List permissions) {
        return grantPermissions(packageName, permissions);
    }

    /** Grants the groups to the package: their access bits are added to the stored ones. */
    public final FutureResult grantPermissions(String packageName, List groups) {
        // replacePermissions does the work, queued behind every earlier grant and revoke.
        return afterEarlierChanges(() -> replacePermissions(packageName, groups));
    }

    /** Revokes the groups from the package: their access bits are cleared. */
    public final FutureResult revokePermissions(String packageName, List groups) {
        // insertPermissions does the work, queued in the same chain as grants.
        return afterEarlierChanges(() -> insertPermissions(packageName, groups));
    }

    /** The last grant or revoke asked for; each starts once the earlier ones are done, so they land in the order asked. */
    private FutureResult lastChange = Futures.immediateVoidFuture();

    /**
     * Synchronized so two callers cannot both chain onto the same previous change. whenAllComplete
     * lets a failed change still release the next one, and the returned future carries only this
     * change's outcome.
     */
    private synchronized FutureResult afterEarlierChanges(FutureCallable change) {
        lastChange = Futures.whenAllComplete(lastChange).callAsync(change, executor);
        return lastChange;
    }

    public final FutureResult insertPermissions(String packageName, List permissions) {
        // Writes through a HealthDbTask, then runs a MigrationTask built with 13 that holds the
        // same package and list.
        HealthDbTask task = new HealthDbTask((Object) this, (Object) packageName, (Object) permissions, 3);
        MigrationTask callback = new MigrationTask((Object) this, (Object) packageName, (Object) permissions, 13, (byte[]) null);
        return FluentFuture.from(this.database.writeRecords(task)).transformAsync(callback, executor);
    }

    public final FutureResult replacePermissions(String packageName, List permissions) {
        // Starts from the app lookup, applies a MultiFunction2 built with the list, then runs a
        // MigrationTask built with 14.
        FluentFuture appFuture = loadApplicationInfo(packageName);
        MultiFunction2 replacer = new MultiFunction2(this, permissions, 3);
        Executor executor = this.executor;
        return appFuture.transformAsync(replacer, executor)
                .transformAsync(new MigrationTask((Object) this, (Object) packageName, (Object) permissions, 14, (byte[]) null), executor);
    }

    public final FutureResult deleteApplication(String packageName) {
        DatabaseTaskAdapter adapter = new DatabaseTaskAdapter(packageName, 3);
        // Runs a DatabaseTaskAdapter built for the package through readRecords and returns its
        // future.
        return database.readRecords(adapter);
    }

    /**
     * Loads all of the app's rows and returns false at the first row that grants any mode. It
     * returns true when there are no rows or every row's bits are clear. For example, rows with 0
     * and 0 give true, while one row with 2 gives false.
     */
    public static final boolean hasNoPermissions(SqlDatabaseSession session, long applicationId) {
        ResourceHandle trace = Preconditions2.openTrace(195, "PermissionGroupTable#getAllPermissionRecords");
        List records;
        try {
            int initFlag = ImmutableList.INIT_FLAG;
            ImmListBuilder builder = new ImmListBuilder();
            try (Cursor cursor = session.query(Converters.permissionGroupsQuery(applicationId))) {
                while (cursor.moveToNext()) {
                    builder.add(Converters.readPermissionGroupRecord(cursor));
                }
            }
            records = builder.build();
        } catch (Throwable throwable) {
            try {
                trace.close();
            } catch (Throwable suppressed) {
                throwable.addSuppressed(suppressed);
            }
            throw throwable;
        }
        trace.close();
        int size = ((EmptyList) records).size;
        int i = 0;
        while (i < size) {
            boolean empty = grantedPermissions((PermissionGroupRecord) records.get(i)).isEmpty();
            i++;
            if (!empty) {
                return false;
            }
        }
        return true;
    }

    public final FutureResult updatePermissionStatus(String packageName, AccessLevel level) {
        PermissionGroup exerciseRoutesGroup = PermissionGroup.EXERCISE_ROUTES_READ;
        // Only NOT_ALLOWED marks EXERCISE_ROUTES_READ as denied, and every other level passes
        // false to the StatusUpdater. The follow-up MigrationTask receives the level itself.
        boolean isDenied = level.equals(AccessLevel.NOT_ALLOWED);
        FluentFuture appInfoFuture = loadApplicationInfo(packageName);
        StatusUpdater statusUpdater = new StatusUpdater(this, exerciseRoutesGroup, isDenied, 2);
        Executor executor = this.executor;
        FutureResult transformed = Futures.transform(appInfoFuture, statusUpdater, executor);
        MigrationTask task = new MigrationTask((Object) this, (Object) level, (Object) packageName, 15, (short[]) null);
        return Futures.transformAsync(transformed, task, executor);
    }

    public final ImmutableList filterPermissionsByToken(SqlDatabaseSession session, String packageName, String token, Collection collection) {
        // The same filter with token checking switched on.
        return filterPermissionsChecked(session, packageName, token, true, collection);
    }

    /**
     * Returns an empty list for an unknown package. With checkToken, it also returns empty unless
     * the status is 1, so an app with no stored token gets nothing. Otherwise it keeps the
     * requested items whose access bit is set, in request order and with duplicates kept.
     */
    public final ImmutableList filterPermissionsChecked(SqlDatabaseSession session, String packageName, String token, boolean checkToken, Collection collection) {
        ApplicationInfoRecord record = ApplicationInfoTable.findOrPlaceholder(session, packageName);
        if (record.isPlaceholder()) {
            int initFlag = ImmutableList.INIT_FLAG;
            return EmptyList.EMPTY;
        }
        if (checkToken) {
            int status = tokenMatchStatus(token, record);
            // On a mismatch, grants are revoked in a write of their own (a refused call rolls this
            // session back), so the next call gets status 2.
            if (status == 3) {
                // The record is looked up again inside the new write session. The write's future
                // is not awaited, so this read returns empty before the revoke lands.
                this.database.writeRecords(own -> revokePermissionsOnTokenMismatch(own, token, ApplicationInfoTable.findOrPlaceholder(own, packageName)));
                int initFlag = ImmutableList.INIT_FLAG;
                return EmptyList.EMPTY;
            }
            if (status != 1) {
                int initFlag = ImmutableList.INIT_FLAG;
                return EmptyList.EMPTY;
            }
        }
        ImmutableList grantable = filterGrantable(session, record, collection);
        int initFlag = ImmutableList.INIT_FLAG;
        ImmListBuilder builder = new ImmListBuilder();
        for (Object perm : collection) {
            if (grantable.contains(perm)) {
                builder.add(perm);
            }
        }
        return builder.build();
    }

    // 1: token matches, 2: no token to compare, 3: token mismatch
    public static final int tokenMatchStatus(String token, ApplicationInfoRecord record) {
        // A placeholder record and a record without a token both give 2. A null or empty caller
        // token against a stored UUID gives 3, and a token equal to the UUID's string form gives
        // 1.
        if (!record.isPlaceholder()) {
            UUID permissionToken = record.permissionToken;
            if (permissionToken != null) {
                if (permissionToken.toString().equals(token)) {
                    return 1;
                }
                return 3;
            }
        }

        return 2;
    }

    /**
     * Reads the stored bits of all requested codes in one call, then keeps each group whose mode
     * bit is set; codes with no row count as 0. For example, stored 1 keeps a READ group and drops
     * a WRITE group for that code.
     */
    public static final ImmutableList filterGrantable(SqlDatabaseSession session, ApplicationInfoRecord record, Collection permissions) {
        PermissionSetBuilder builder = new PermissionSetBuilder();
        for (PermissionGroup group : (Collection<PermissionGroup>) permissions) {
            builder.add(group.groupType.code);
        }
        ImmutableMap grantedBits = Converters.readPermissionBits(session, record.id, builder.build());

        int initFlag = ImmutableList.INIT_FLAG;
        ImmListBuilder grantable = new ImmListBuilder();
        for (PermissionGroup group : (Collection<PermissionGroup>) permissions) {
            long bits = (Long) grantedBits.getOrDefault(group.groupType.code, 0L);
            DataAccessMode accessMode = group.accessMode;
            Long requiredBit = (Long) PermissionManager.permissionBits.get(accessMode);
            Objects.requireNonNull(requiredBit);
            long requiredFlag = requiredBit;
            if ((bits & requiredFlag) == requiredFlag) {
                grantable.add(group);
            }
        }

        return grantable.build();
    }

    /**
     * Only the EXERCISE_ROUTES_READ row is read, and bit 4 wins over bit 1. Bits 5 give
     * NOT_ALLOWED, 1 gives ALLOWED_ALWAYS, and 0 or 2 give ASK_ALWAYS, as does an unknown package.
     */
    public static final AccessLevel getAccessLevel(String packageName, SqlDatabaseSession session) {
        ApplicationInfoRecord record = ApplicationInfoTable.findOrPlaceholder(session, packageName);
        if (record.isPlaceholder()) {
            return AccessLevel.ASK_ALWAYS;
        }
        int groupCode = PermissionGroup.EXERCISE_ROUTES_READ.groupType.code;
        long applicationId = record.id;
        Integer key = groupCode;
        long bits = (Long) Converters.readPermissionBits(session, applicationId, new DataPermissionSet(key)).getOrDefault(key, 0L);
        if ((bits & 4L) == 4L) {
            return AccessLevel.NOT_ALLOWED;
        }
        if ((bits & 1L) == 1L) {
            return AccessLevel.ALLOWED_ALWAYS;
        }
        return AccessLevel.ASK_ALWAYS;
    }

    // Spelling some callers use.
    public static final AccessLevel getPermissionStatus(String packageName, SqlDatabaseSession session) { return getAccessLevel(packageName, session); }

    /**
     * Always sets cert_hash to null, and sets permission_token to the token's bytes, or null when
     * token is null, for the row with this id.
     */
    public static final void updatePermissionToken(SqlDatabaseSession session, long applicationId, UUID token) {
        Duration historicAccessDuration = ApplicationInfoTable.historicAccessDuration;
        ResourceHandle timer = Preconditions2.openTrace(186, "ApplicationInfoTable#updateApplicationRecord");
        try {
            SqlDatabaseSession statement = new SqlDatabaseSession();
            statement.appendString("UPDATE ");
            statement.appendString("ApplicationInfo");
            statement.appendString(" SET ");
            statement.appendString("cert_hash = ?");
            statement.appendString(", ");
            statement.appendString("permission_token = ?");
            statement.appendString(" WHERE id = ?");
            statement.addNull();
            if (token == null) {
                statement.addNull();
            } else {
                // Stored as bytes through Converters.uuidToBytes; tokenMatchStatus later compares
                // it as the record's UUID.
                statement.addBytes(Converters.uuidToBytes(token));
            }

            statement.addLong(applicationId);
            session.execSqlWithArgs(statement.build());
        } catch (Throwable throwable) {
            try {
                timer.close();
            } catch (Throwable suppressed) {
                throwable.addSuppressed(suppressed);
            }

            throw throwable;
        }

        timer.close();
    }

    public final FutureResult clearPermissions(String packageName) {
        // Writes through a DeletionAction for the package, then continues with a
        // DispatchingCallback built with 18.
        DeletionAction deletionAction = new DeletionAction(this, packageName, 1);
        DispatchingCallback callback = new DispatchingCallback(this, packageName, 18);
        return FluentFuture.from(database.writeRecords(deletionAction)).transformAsync(callback, executor);
    }


    // Spelling some callers use: the permission state of every app.
    public final FluentFuture load() { return loadPermissionState(); }

    // Spelling some callers use: every permission group granted to the package.
    public final FluentFuture fetch(String packageName) { return load(packageName); }

    /**
     * Hands every registered permission store to {@code update} (a function of the store to the
     * future of its update) and completes, with null, when all of them have; the first failure
     * fails it.
     */
    public final FutureResult runUpdate(java.util.function.Function update) {
        java.util.List futures = new java.util.ArrayList();
        // Each store's update is started synchronously in iteration order before any future is
        // combined.
        for (Object store : this.handlers) {
            futures.add(update.apply(store));
        }
        return Futures.whenAllSucceed(futures).callAsync(new NoOpCallable(0), this.executor);
    }

    /**
     * For a package the enforced allowlist does not name: it may hold no health permission, so
     * every permission it holds is removed.
     */
    public final FutureResult checkUnlisted(String packageName) { return clearPermissions(packageName); }

    // Spelling some callers use: every permission group granted to the package.
    public final FluentFuture lookup(String packageName) { return load(packageName); }
}
