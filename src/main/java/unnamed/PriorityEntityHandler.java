/*
 * A Consumer whose behaviour is chosen by the mode fixed at construction; the meaning of its three
 * untyped slots also depends on that mode. Mode 0 filters a package's permission groups against a
 * read result and stores the survivors in a keyed builder. Mode 1 sorts parameter descriptors into
 * required and optional sets while recording every name. Any other mode builds a priority
 * migration entity for a data category from a list of data types and appends it to a list builder.
 * Each constructor fills the slots with one mode's types, so a mismatched mode throws
 * ClassCastException in accept.
 */
package unnamed;

import android.health.connect.migration.MigrationEntity;
import android.health.connect.migration.PriorityMigrationPayload;

import java.util.function.Consumer;
import java.util.stream.Stream;

import java.util.function.Consumer;

public final class PriorityEntityHandler implements Consumer {
    /**
     * Selects the branch of accept: 0 and 1 are explicit cases, and every other value takes the
     * priority-entity branch.
     */
    private final int mode;
    public final Object first;

    public final Object second;
    public final Object third;

    /**
     * Constructor for a mode other than 0 and 1, since only that branch reads a list builder and a
     * category from these slots.
     */
    public PriorityEntityHandler(ImmListBuilder entities, DataCategory category, int i) {
        this.mode = i;
        this.first = entities;
        this.second = "PriorityMigrationEntityHandler";
        this.third = category;
    }

    @Override
    public final void accept(Object obj) {
        int i = mode;
        if (i != 0) {
            if (i != 1) {
                ImmutableList dataType = (ImmutableList) obj;
                Object category = third;
                // The entity id is the fixed handler name keyed by the category's enum name.
                String entityId = ((DataCategory) category).name();
                String verbId = MigrationEntityUtils.buildKey((String) second, entityId);
                PriorityMigrationPayload.Builder builder = new PriorityMigrationPayload.Builder();
                // Throws NullPointerException early if no category was given.
                category.getClass();
                Integer categoryType = (Integer) HealthConnectMappings.recordCategories.get(category);
                // A category missing from the mapping falls back to category id 0 instead of
                // failing.
                int catId = categoryType != null ? categoryType.intValue() : 0;
                Object entities = first;
                PriorityMigrationPayload.Builder categoryBuilder = builder.setDataCategory(catId);
                // Each data type goes to a DispatchConsumer in mode 19 that holds the category
                // builder. build() runs only after the stream has passed every type.
                dataType.stream().forEach(new DispatchConsumer(categoryBuilder, 19));
                MigrationEntity migrationEntity = new MigrationEntity(verbId,
                        categoryBuilder.build());
                ((ImmListBuilder) entities).add(migrationEntity);
                return;
            }
            // Mode 1 records each descriptor's name in third. The descriptor itself then goes to
            // first if required and to second otherwise, so it lands in exactly one of the two
            // sets.
            ParameterDescriptor declaredSessionTimeout = (ParameterDescriptor) obj;
            String permissionName =
                    declaredSessionTimeout.getName();
            ((PermissionSetBuilder) third).add(permissionName);
            if (declaredSessionTimeout.isRequired()) {
                ((PermissionSetBuilder) first).add(declaredSessionTimeout);
                return;
            }
            ((PermissionSetBuilder) second).add(declaredSessionTimeout);
            return;
        }
        // Mode 0 takes the package's groups from the map in first and keeps those that a
        // SwitchPredicate in mode 4 accepts for this read result. The survivors are stored under
        // the package name in the keyed builder.
        ReadPermissionResult results = (ReadPermissionResult) obj;
        Object packageName = second;
        Stream stream = ((KeyedResults) first).get(packageName).stream();
        stream = stream.filter(new SwitchPredicate(results, 4));
        int ignored = ImmutableList.INIT_FLAG;
        ImmutableList entities = (ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST);
        ((KeyedResultsBuilder) third).putAll(packageName, entities);
    }

    /**
     * Every mode gives the standard Consumer.andThen composition; the branches differ only in
     * form.
     */
    public final Consumer andThen(Consumer after) {
        int i = mode;
        if (i != 0) {
            if (i != 1) {
                return Consumer.super.andThen(after);
            }
            return Consumer.super.andThen(after);
        }
        return Consumer.super.andThen(after);
    }

    /**
     * Mode-1 constructor. The arguments are stored crosswise: the first becomes third (all names),
     * the second becomes first (required), and the third becomes second (optional).
     */
    public PriorityEntityHandler(PermissionSetBuilder hasClientId, PermissionSetBuilder hasMeaningfulClientId, PermissionSetBuilder attachedObjectNames, int i) {
        this.mode = i;
        this.third = hasClientId;
        this.first = hasMeaningfulClientId;
        this.second = attachedObjectNames;
    }

    /**
     * Mode-0 constructor: the group map, the package to look up, and the keyed builder to fill.
     */
    public PriorityEntityHandler(KeyedResults permissionGroupsByPackage, String packageName, KeyedResultsBuilder entityStore, int i) {
        this.mode = i;
        this.first = permissionGroupsByPackage;
        this.second = packageName;
        this.third = entityStore;
    }
}
