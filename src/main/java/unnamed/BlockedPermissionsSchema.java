/*
 * Holds the map-entry description for string keys and BlockedPermissionsInfo message values.
 */
package unnamed;

final class BlockedPermissionsSchema {
    static final MapEntryLite SCHEMA = new MapEntryLite(FieldType.STRING, "", FieldType.MESSAGE, BlockedPermissionsInfo.DEFAULT_INSTANCE);
}
