/*
 * Turns one package's granted permission groups into a permission migration entity. accept
 * receives the grant time, looks up the package's groups in the shared map, and appends the built
 * entity to the shared list builder, which the caller reads afterwards.
 */
package unnamed;

import android.health.connect.migration.MigrationEntity;
import android.health.connect.migration.PermissionMigrationPayload;

import java.time.Instant;
import java.util.function.Consumer;

import java.util.Iterator;
import java.util.function.Consumer;

public final class PermissionEntityHandler implements Consumer {
    public final ImmListBuilder entities;
    public final String handlerName;

    public final String packageName;
    public final KeyedResults permissionsByPackage;

    public PermissionEntityHandler
            (ImmListBuilder entities, String packageName,
             KeyedResults permissionsByPackage) {
        this.entities = entities;
        // Fixed name used as the key part of every entity id this handler builds.
        this.handlerName = "PermissionMigrationEntityHandler";
        this.packageName = packageName;
        this.permissionsByPackage = permissionsByPackage;
    }

    @Override
    public final void accept(Object obj) {
        String handlerName = this.handlerName;
        KeyedResults permissionsByPackage = this.permissionsByPackage;
        String packageName = this.packageName;
        Instant grantTime = (Instant) obj;
        ImmutableIntSet permissionGroups = permissionsByPackage.get(packageName);
        // The id depends only on the handler name and the package, so calling accept twice for one
        // package adds two entities with the same id.
        String entityId = MigrationEntityUtils.buildKey(handlerName, packageName);
        PermissionMigrationPayload.Builder builder = new PermissionMigrationPayload.Builder(packageName,
                grantTime);
        // Permission strings are added to the payload in the order the group set iterates.
        Iterator iterator = permissionGroups.iterator();
        while (iterator.hasNext()) {
            String permissionString = ((PermissionGroup) iterator.next()).toPermissionString();
            // A group with no permission string is skipped rather than failing the whole payload.
            if (permissionString != null) {
                builder.addPermission(permissionString);
            }
        }
        MigrationEntity entity = new MigrationEntity(entityId, builder.build());
        entities.add(entity);
    }

    public final Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
