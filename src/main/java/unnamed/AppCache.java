package unnamed;

import android.content.pm.PackageManager;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Tells whether a package is denied: on the deny list, or (remembering the signing certificates
 * of each package the first time it calls) back signed differently, a different app under the
 * same name. A denied package's permissions are cleared and lookup answers true.
 */
public final class AppCache {
    public final Object permissionManager;
    public final ObjectRegistry signatures;
    public final Object coordinator;
    public final Object executor;
    public final Lazy firstLazy;
    public final Lazy secondLazy;
    private final Map<String, byte[]> knownSignatures = new ConcurrentHashMap<>();

    public AppCache(PermissionManager permissionManager, ObjectRegistry signatures, Object coordinator,
            Executor executor, Lazy firstLazy, Lazy secondLazy) {
        this.permissionManager = permissionManager;
        this.signatures = signatures;
        this.coordinator = coordinator;
        this.executor = executor;
        this.firstLazy = firstLazy;
        this.secondLazy = secondLazy;
    }

    /** True when packageName is denied, after its permissions have been cleared. */
    public final FutureResult lookup(String packageName) {
        Executor executor = (Executor) this.executor;
        return FluentFuture.from(Futures.submit(() -> signatureChanged(packageName) | isDenied(packageName), executor))
                .transformAsync(new DispatchingCallback(this, packageName, 3), executor);
    }

    /** Whether the deny list (an {@link AppDenylist} held as the coordinator, where given) has the package. */
    private boolean isDenied(String packageName) {
        return this.coordinator instanceof AppDenylist denylist && denylist.contains(packageName);
    }

    private Boolean signatureChanged(String packageName) {
        byte[] hash;
        try {
            hash = this.signatures.getSignatureHash(packageName);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException | RuntimeException e) {
            // A package that isn't installed (or can't be read) has nothing to compare.
            return false;
        }
        byte[] known = this.knownSignatures.putIfAbsent(packageName, hash);
        if (known == null || Arrays.equals(known, hash)) {
            return false;
        }
        this.knownSignatures.put(packageName, hash);
        return true;
    }
}
