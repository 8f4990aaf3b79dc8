/*
 * Exposes a Releasable; ComponentReleaser looks this up as an entry point.
 */
package unnamed;

public interface ReleasableProvider {
	Releasable releasable();
}
