/*
 * Bundles many unrelated one-argument functions behind the Mapper interface, where the int kind
 * picks the branch of apply and target supplies the object that branch reads or updates. Kinds 0
 * to 19 have their own branches, and any other kind delegates to target as a Transformer. Branches
 * filter and look up config packages, persist snapshots, open a SQLite database with recovery, and
 * rebuild account badge and meter switch settings. Both arg and target must have the types the
 * chosen kind casts to, or apply fails with ClassCastException.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Pair;

import java.util.Collections;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchFunction implements Mapper {
    // Selects which of the functions below this instance performs.
    private final int kind;
    /**
     * Its required type depends on kind, ranging from a plain key to a database helper or a
     * holder.
     */
    public final Object target;

    public DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes target to a constant string, which suits only branches that use target as a plain key
     * or value.
     */
    public DispatchFunction(int kind) {
        this.kind = kind;
        this.target = "accountmanager";
    }

    @Override
    public final Object apply(Object arg) {
        switch (this.kind) {
            case 0:
                String emptyPrefix = "";
                String entryKey = (String) arg;
                // Kind 0 looks the key up in the target's titleView map and wraps the stored bytes
                // in an entry with an empty prefix; an absent key passes null bytes.
                return AppInfoViews.newEntry(emptyPrefix, entryKey, (byte[])((ConcurrentMap) ((AppInfoViews) this.target).titleView).get(entryKey));
            case 1:
                // Kind 1 treats access levels 1 and 3 as allowed and both stores the answer in the
                // target's status and returns it. Example: level 2 stores and returns false.
                int accessLevel = ((PackageVersionCache) arg).getAccessLevel();
                boolean allowed = accessLevel == 1 || accessLevel == 3 ? true : false;
                ((StatusHolder) this.target).status.set(Boolean.valueOf(allowed));
                return Boolean.valueOf(allowed);
            case 2:
                // Kind 2 rebuilds every config package entry with target removed, both as primary
                // package and from the name list. Example: with target P, an entry with primary P
                // and names [P, Q] becomes one with no primary set and names [Q].
                ConfigPackages otherResults = (ConfigPackages) arg;
                int marker = ExperimentStore.initMarker;
                ProtoBuilder prot = ConfigPackages.DEFAULT_INSTANCE.newBuilder();
                for (Map.Entry<String, ConfigPackageData> addition : Collections.unmodifiableMap(otherResults.packagesByKey).entrySet()) {
                    ConfigPackageData data = addition.getValue();
                    ProtoBuilder protoBuilder = ConfigPackageData.DEFAULT_INSTANCE.newBuilder();
                    Object excluded = this.target;
                    if (!data.primaryPackage.equals(excluded)) {
                        String primary = data.primaryPackage;
                        if (!protoBuilder.instance.isMutable()) {
                            protoBuilder.copyOnWrite();
                        }
                        ConfigPackageData packageData = (ConfigPackageData) protoBuilder.instance;
                        // getClass() acts as a null check: a null primary package throws
                        // NullPointerException before any field is written.
                        primary.getClass();
                        // Bit 0 of bitField0 is set together with the primary package value.
                        packageData.bitField0 |= 1;
                        packageData.primaryPackage = primary;
                    }
                    for (String name : data.packageNames) {
                        if (!name.equals(excluded)) {
                            protoBuilder.addString(name);
                        }
                    }
                    // Each rebuilt entry goes back under its original key, so the key set is
                    // unchanged even when an entry ends up empty.
                    prot.putEntry(addition.getKey(), (ConfigPackageData) protoBuilder.build());
                }
                return (ConfigPackages) prot.build();
            case 3:
                ConfigPackages otherResults2 = (ConfigPackages) arg;
                int marker2 = ExperimentStore.initMarker;
                // Kind 3 returns the name list of target's entry, falling back to the default
                // instance's list when the key is absent.
                ConfigPackageData dataByPkg = (ConfigPackageData) otherResults2.packagesByKey.get(this.target);
                if (dataByPkg == null) {
                    dataByPkg = ConfigPackageData.DEFAULT_INSTANCE;
                }
                return dataByPkg.packageNames;
            case 4:
                ConfigPackages otherResults3 = (ConfigPackages) arg;
                int marker3 = ExperimentStore.initMarker;
                Object packageKey = this.target;
                // Kind 4 does the same lookup as kind 3, but null-checks target first and returns
                // the primary package.
                packageKey.getClass();
                ConfigPackageData dataByPkg2 = (ConfigPackageData) otherResults3.packagesByKey.get(packageKey);
                if (dataByPkg2 == null) {
                    dataByPkg2 = ConfigPackageData.DEFAULT_INSTANCE;
                }
                return dataByPkg2.primaryPackage;
            case 5:
                // Kind 5 writes the config and state snapshots to storage, each under its own
                // lock, and caches them on the target store; a null snapshot is replaced by its
                // default instance both in the write and in the cache.
                SnapshotUpdate results = (SnapshotUpdate) arg;
                Pair2 pair = new Pair2();
                StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
                // Disk writes are permitted for this thread only around the writes; the finally
                // block restores the previous policy even when a write throws.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy).permitDiskWrites().build());
                try {
                    SnapshotStore dataCache = (SnapshotStore) this.target;
                    // Config is handled before state, and each lock spans both the write and the
                    // cache update, so the cached copy changes only after its write succeeds.
                    synchronized (SnapshotStore.CONFIG_LOCK) {
                        ProtoStorage storage = (ProtoStorage) dataCache.storageProvider.get();
                        Uri configUri = dataCache.configUri;
                        ConfigSnapshot config = results.config;
                        if (config == null) {
                            config = ConfigSnapshot.DEFAULT_INSTANCE;
                        }
                        WriteRequest request = new WriteRequest(config);
                        Pair2[] paramArr = new Pair2[1];
                        // The same newly created Pair2 is the sole option of both write requests.
                        paramArr[0] = pair;
                        request.options = paramArr;
                        storage.write(configUri, request);
                        ConfigSnapshot storedConfig = results.config;
                        if (storedConfig == null) {
                            storedConfig = ConfigSnapshot.DEFAULT_INSTANCE;
                        }
                        dataCache.config = storedConfig;
                    }
                    synchronized (SnapshotStore.STATE_LOCK) {
                        ProtoStorage stateStorage = (ProtoStorage) dataCache.storageProvider.get();
                        Uri stateUri = dataCache.stateUri;
                        StateSnapshot state = results.state;
                        if (state == null) {
                            state = StateSnapshot.DEFAULT_INSTANCE;
                        }
                        WriteRequest stateRequest = new WriteRequest(state);
                        Pair2[] paramArr2 = new Pair2[1];
                        paramArr2[0] = pair;
                        stateRequest.options = paramArr2;
                        stateStorage.write(stateUri, stateRequest);
                        StateSnapshot storedState = results.state;
                        if (storedState == null) {
                            storedState = StateSnapshot.DEFAULT_INSTANCE;
                        }
                        dataCache.state = storedState;
                    }
                    return null;
                } catch (IOException e) {
                    // An IOException from storage surfaces unchecked; if the config write fails,
                    // the state is never written.
                    throw new RuntimeException(e);
                } finally {
                    StrictMode.setThreadPolicy(oldPolicy);
                }
            case 6:
                // Kind 6 opens the named database for the target helper: it registers the path
                // once, refuses to open while an earlier handle is still open, and retries or
                // deletes the files when an upgrade fails.
                String dbName = (String) arg;
                DatabaseOpener helper = (DatabaseOpener) this.target;
                Context context = helper.context;
                File databasePath = context.getDatabasePath(dbName);
                if (!helper.pathRegistered) {
                    AppDataHelper registry = helper.pathRegistry;
                    String path = databasePath.getPath();
                    // If the path is already in the registry set, add returns false and the branch
                    // throws instead of registering.
                    if (((Set) registry.data).add(path)) {
                        helper.pathRegistered = true;
                        // inCacheDir starts from the options and, when true, is narrowed to
                        // whether the canonical database path lies under the canonical cache
                        // directory.
                        helper.inCacheDir = DatabaseOpener.mayUseCacheDir(context, helper.options);
                        if (helper.inCacheDir) {
                            try {
                                File cacheDir = context.getCacheDir();
                                if (cacheDir != null) {
                                    helper.inCacheDir = databasePath.getCanonicalPath().startsWith(cacheDir.getCanonicalPath());
                                }
                            } catch (IOException pathError) {
                                // Keeps the earlier value when the paths cannot be resolved.
                            }
                        }
                    } else {
                        throw new IllegalStateException(DateFormatter.formatMessage(path, "DB ", " opened from different AsyncSQLiteOpenHelper. Are you missing a scope on your binding?"));
                    }
                }
                Set<WeakReference<SQLiteDatabase>> set = helper.openDatabases;
                // Cleared weak references are pruned on the way; any live reference to a
                // still-open database aborts the open.
                if (!set.isEmpty()) {
                    Iterator<WeakReference<SQLiteDatabase>> it = set.iterator();
                    while (it.hasNext()) {
                        SQLiteDatabase existing = (SQLiteDatabase) it.next().get();
                        if (existing == null) {
                            it.remove();
                        } else if (existing.isOpen()) {
                            throw new IllegalStateException("Open database reference to " + existing.getPath() + " already exists. Follow instructions in source to file a bug against TikTok.");
                        }
                    }
                }
                SQLiteDatabase database;
                try {
                    // Any of the three caught exceptions leads to exactly one retry with the same
                    // settings read again from target; a DatabaseOpenException on the retry
                    // propagates unchanged.
                    database = DatabaseOpener.openDatabase(helper.context, databasePath, helper.options, helper.openCallback, helper.upgradeSteps, helper.openSettings);
                } catch (DatabaseOpenException | RecoverableUpgradeException | FatalUpgradeException e) {
                    try {
                        database = DatabaseOpener.openDatabase(((DatabaseOpener) this.target).context, databasePath, ((DatabaseOpener) this.target).options, ((DatabaseOpener) this.target).openCallback, ((DatabaseOpener) this.target).upgradeSteps, ((DatabaseOpener) this.target).openSettings);
                    } catch (RecoverableUpgradeException upgradeError) {
                        throw new DatabaseOpenException("Probably-recoverable database upgrade failure.", upgradeError);
                    } catch (FatalUpgradeException fatalError) {
                        // After logging, the -wal, -journal and -shm side files are deleted when
                        // present and then the main file; a failed delete raises
                        // DatabaseCleanupException.
                        LogSupport.logWithCause(DatabaseOpener.logger.atError(), "Fatal Exception when trying to upgrade database. Proceeding to delete.", "com/google/android/libraries/storage/sqlite/AsyncSQLiteOpenHelper", "innerOpenDatabase", '\u01bf', "AsyncSQLiteOpenHelper.java", fatalError);
                        try {
                            File databaseWalFile = new File(String.valueOf(databasePath.getPath()).concat("-wal"));
                            File databaseJournalFile = new File(String.valueOf(databasePath.getPath()).concat("-journal"));
                            File databaseShmFile = new File(String.valueOf(databasePath.getPath()).concat("-shm"));
                            try {
                                // Short-circuit order means the first failed delete skips the
                                // rest, and the main file is deleted only once every present side
                                // file is gone.
                                if ((databaseWalFile.exists() && !databaseWalFile.delete()) || ((databaseJournalFile.exists() && !databaseJournalFile.delete()) || ((databaseShmFile.exists() && !databaseShmFile.delete()) || !databasePath.delete()))) {
                                    throw new DatabaseCleanupException(String.format("Unable to clean up database %s", databasePath.getAbsolutePath()));
                                }
                            } catch (Throwable cleanupError) {
                                throw new DatabaseCleanupException(String.format("Unable to clean up database %s", databasePath.getAbsolutePath()), cleanupError);
                            }
                        } catch (Throwable deletionError) {
                            // A cleanup failure is wrapped as DatabaseOpenException; a successful
                            // cleanup still throws below, so the caller's next open creates a
                            // fresh database.
                            throw new DatabaseOpenException("Recovery by deletion failed.", deletionError);
                        }
                        throw new DatabaseOpenException("Failed to open the database with an unrecoverable Exception. Deleted its files so the next open attempt will create a new instance.", fatalError);
                    }
                }
                // Tracking the handle weakly lets the open-handle check above see it without
                // keeping it alive, and target is registered for component callbacks on every
                // successful open.
                helper.openDatabases.add(new WeakReference(database));
                helper.context.registerComponentCallbacks((ComponentCallbacks) this.target);
                return database;
            case 7:
                // Kind 7 pairs target with the argument, target first.
                return Pair.create(this.target, arg);
            case 8:
                Intent intent = (Intent) arg;
                // Kind 8 builds a selection result for the intent while the handle from openTrace
                // is open, closing it on both paths; a close failure during an error is attached
                // as suppressed so the original error still propagates.
                ResourceHandle rpcTraceHandle = Preconditions2.openTrace(236, "AccountUiService useIntent");
                SelectionResult createResponse;
                try {
                    createResponse = new SelectionResult(null, AccountInfo.DEFAULT_INSTANCE, null, intent, (SelectionOptions) this.target);
                } catch (Throwable error) {
                    try {
                        rpcTraceHandle.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                rpcTraceHandle.close();
                return createResponse;
            case 9:
                // Kind 9 returns the account id only when the session's optional name is present
                // and equals the account name, and null otherwise.
                AccountInfo account = ((BadgeSetting) arg).account;
                SqlDatabaseSession session = (SqlDatabaseSession) this.target;
                OptionalValue optionalValue = (OptionalValue) session.second;
                if (optionalValue.isPresent() && ((String) optionalValue.get()).equals(account.accountName)) {
                    return account.accountId;
                }
                return null;
            case 10:
                boolean shared = false;
                AccountRef account2 = (AccountRef) this.target;
                // Kind 10 yields true only for a resolved sharing status of 2.
                int status = DateFormatter.resolveStatus(SqlDatabaseSession.lookupEntry((AccountBadgeSettings) arg, account2).sharingSetting);
                if (status != 0 && status == 2) {
                    shared = true;
                }
                return Boolean.valueOf(shared);
            case 11:
                AccountRef account3 = (AccountRef) this.target;
                // Kind 11 converts the settings entry looked up for target's account.
                return SqlDatabaseSession.fromEntry(SqlDatabaseSession.lookupEntry((AccountBadgeSettings) arg, account3));
            case 12:
                AccountBadgeSettings oldBuilder = (AccountBadgeSettings) arg;
                // Kind 12 copies the settings, sets state 1 and bit 4 on the badge setting for
                // target's id, and returns the rebuilt message; an id absent from the map throws
                // IllegalArgumentException.
                ProtoBuilder prot2 = (ProtoBuilder) oldBuilder.a(5, null);
                prot2.mergeFrom(oldBuilder);
                Map emailToType = Collections.unmodifiableMap(((AccountBadgeSettings) prot2.instance).badgeSettings);
                int accountId = ((AccountRef) this.target).id;
                Integer boxedId = Integer.valueOf(accountId);
                if (emailToType.containsKey(boxedId)) {
                    BadgeSetting badgeInfo = (BadgeSetting) emailToType.get(boxedId);
                    ProtoBuilder typeToBadgeSetting = (ProtoBuilder) badgeInfo.a(5, null);
                    typeToBadgeSetting.mergeFrom(badgeInfo);
                    if (!typeToBadgeSetting.instance.isMutable()) {
                        typeToBadgeSetting.copyOnWrite();
                    }
                    BadgeSetting setting = (BadgeSetting) typeToBadgeSetting.instance;
                    setting.state = 1;
                    setting.bitField0 |= 4;
                    // The updated setting replaces the old one under the same integer id.
                    prot2.putIndexedEntry(accountId, (BadgeSetting) typeToBadgeSetting.build());
                    return (AccountBadgeSettings) prot2.build();
                }
                throw new IllegalArgumentException();
            case 13:
                Void ignored = (Void) arg;
                // Kind 13 ignores the Void argument and returns the reference's current value.
                return ((AtomicReference) this.target).get();
            case 14:
                boolean flag = false;
                MeterSwitchSettingsV2 meterSwitchSettingsV2 = (MeterSwitchSettingsV2) arg;
                // Kind 14 counts a missing flag as false, so the result is true unless target's
                // flag is stored as true. Example: no entry gives true, a stored true gives false.
                Boolean flagVal = (Boolean) meterSwitchSettingsV2.flags.get(this.target);
                if (flagVal != null) {
                    flag = flagVal.booleanValue();
                }
                return Boolean.valueOf(!flag);
            case 15:
                // Kind 15 copies the settings and sets target's flag to true, first copying the
                // flag map when it is not mutable.
                MeterSwitchSettingsV2 oldFlags = (MeterSwitchSettingsV2) arg;
                ProtoBuilder prot3 = (ProtoBuilder) oldFlags.a(5, null);
                prot3.mergeFrom(oldFlags);
                if (!prot3.instance.isMutable()) {
                    prot3.copyOnWrite();
                }
                MeterSwitchSettingsV2 newFlags = (MeterSwitchSettingsV2) prot3.instance;
                MapFieldLite flagMap = newFlags.flags;
                if (!flagMap.isMutable) {
                    newFlags.flags = flagMap.mutableCopy();
                }
                newFlags.flags.put(this.target, true);
                return (MeterSwitchSettingsV2) prot3.build();
            case 16:
                Void ignored2 = (Void) arg;
                // Kinds 16 to 19 behave identically, each ignoring the Void argument and returning
                // the target holder's result.
                return ((ResultHolder) this.target).result;
            case 17:
                Void ignored3 = (Void) arg;
                return ((ResultHolder) this.target).result;
            case 18:
                Void ignored4 = (Void) arg;
                return ((ResultHolder) this.target).result;
            case 19:
                Void ignored5 = (Void) arg;
                return ((ResultHolder) this.target).result;
            default:
                // Any kind outside 0 to 19 delegates to target as a Transformer.
                return ((Transformer) this.target).transform(arg);
        }
    }
}
