package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.time.Instant;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Permission reads that run on an executor or after a set of futures completes. The kind picks the
 * read, and with it what the two slots hold:
 * 0: two date-set futures, merged into one set;
 * 5: granted permissions by package, and each package's historic-access-limit future: one
 *    permission migration entity per package;
 * 6: granted permissions by package, and each package's declared-permissions future: the granted
 *    permissions each package still declares;
 * 7: token-check futures mapped to their app records, and the records' permission groups: the
 *    groups of the apps whose token check passed;
 * 8: a peer holding the package manager, and a package name: the app's denied-app identifier;
 * 9: the permission reader and a package name: the package's declared permissions;
 * 10: the permission reader and a package name: its full permission read;
 * 11: the permission reader and the rationale activities found: declared permissions by package.
 */
public final class PermissionQuery implements Callable {
    private final int kind;
    private final Object first;
    private final Object second;

    public PermissionQuery(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Same layout; the marker only selects this overload. */
    public PermissionQuery(Object first, Object second, int kind, byte[] marker) {
        this(first, second, kind);
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0: {
                PermissionSetBuilder dates = new PermissionSetBuilder();
                dates.addAll((Collection) Futures.getDone((Future) this.first));
                dates.addAll((Collection) Futures.getDone((Future) this.second));
                return dates.build();
            }
            case 5: {
                KeyedResults permissionsByPackage = (KeyedResults) this.first;
                ImmListBuilder entities = new ImmListBuilder();
                for (Map.Entry entry : ((Map<?, ?>) this.second).entrySet()) {
                    String packageName = (String) entry.getKey();
                    Instant grantTime = (Instant) Futures.getDone((Future) entry.getValue());
                    if (grantTime != null) {
                        new PermissionEntityHandler(entities, packageName, permissionsByPackage).accept(grantTime);
                    }
                }
                return entities.build();
            }
            case 6: {
                KeyedResults granted = (KeyedResults) this.first;
                KeyedResultsBuilder stillDeclared = new KeyedResultsBuilder();
                for (Map.Entry entry : ((Map<?, ?>) this.second).entrySet()) {
                    String packageName = (String) entry.getKey();
                    ReadPermissionResult declared = (ReadPermissionResult) Futures.getDone((Future) entry.getValue());
                    for (Object permission : granted.get(packageName)) {
                        if (declared.declaredPermissions.contains(permission)) {
                            stillDeclared.putAll(packageName, permission);
                        }
                    }
                }
                return stillDeclared.build();
            }
            case 7: {
                KeyedResults groupsByRecord = (KeyedResults) this.second;
                KeyedResultsBuilder valid = new KeyedResultsBuilder();
                for (Map.Entry entry : ((Map<?, ?>) this.first).entrySet()) {
                    Object matched;
                    try {
                        matched = Futures.getDone((Future) entry.getKey());
                    } catch (ExecutionException e) {
                        // The app's token could not be read (its client can't be bound, e.g. it was
                        // uninstalled): its grants are left out, and the other apps still load.
                        matched = false;
                    }
                    if (Boolean.TRUE.equals(matched)) {
                        Object record = entry.getValue();
                        valid.putAll(record, groupsByRecord.get(record));
                    }
                }
                return valid.build();
            }
            case 8: {
                String packageName = (String) this.second;
                PackageManagerWrapper wrapper = (PackageManagerWrapper) ((DataEntryDetailViewPeer) this.first).valueView;
                long versionCode;
                try {
                    versionCode = wrapper.packageManager.getPackageInfo(packageName, 0).getLongVersionCode();
                } catch (PackageManager.NameNotFoundException e) {
                    return Optional.empty();
                }
                // Package and version together: a denied app is shown again once it is updated.
                ProtoBuilder builder = Record3.DEFAULT_INSTANCE.newBuilder();
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                Record3 identifier = (Record3) builder.instance;
                identifier.flags_ |= 3;
                identifier.name_ = packageName;
                identifier.value_ = versionCode;
                return Optional.of(builder.build());
            }
            case 9:
                return ((PermissionReaderImpl) this.first).readPackagePermissions((String) this.second).declaredPermissions;
            case 10:
                return ((PermissionReaderImpl) this.first).readPackagePermissions((String) this.second);
            case 11: {
                PermissionReaderImpl reader = (PermissionReaderImpl) this.first;
                KeyedResultsBuilder declaredByPackage = new KeyedResultsBuilder();
                Iterator activities = ((Iterable) this.second).iterator();
                while (activities.hasNext()) {
                    String packageName = ((ResolveInfo) activities.next()).activityInfo.packageName;
                    declaredByPackage.putAll(packageName, reader.readPackagePermissions(packageName).declaredPermissions);
                }
                return declaredByPackage.build();
            }
            default:
                throw new IllegalStateException("Unknown permission query " + this.kind);
        }
    }
}
