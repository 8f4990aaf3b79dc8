/*
 * Subtype of DataTypeDefinition with no members of its own, used as the cast target for registry
 * lookups.
 */
package unnamed;

public interface ApplicationInfo2 extends DataTypeDefinition {}
