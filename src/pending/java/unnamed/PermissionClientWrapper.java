/*
 * A PermissionStore that forwards each call to a ReadExerciseRoutesViews client. Updates and
 * inserts first expand the given groups into individual permissions. fetchAll queries with
 * QueryFilter(1).
 */
package unnamed;

import java.util.List;

public final class PermissionClientWrapper implements PermissionStore {
  private final ReadExerciseRoutesViews client;

  public PermissionClientWrapper(ReadExerciseRoutesViews client) {
    this.client = client;
  }

  @Override
	public final FutureResult fetchRecord(String packageName) {
    return client.fetchRecord(packageName);
  }

	@Override
	public final FutureResult fetchAll() {
		QueryFilter query = new QueryFilter(1);
		return client.fetchMatching(query);
	}

	@Override
	public final FutureResult updateRecords(String packageName, List permissions) {
		// The client receives the expanded permission list, not the groups the caller passed;
		// insertRecords does the same.
		ImmutableList expanded = PermissionGroupMapper.expandToPermissions(permissions);
		return client.updateRecords(packageName, expanded);
	}

	@Override
	public final FutureResult insertRecords(String packageName, List permissions) {
		ImmutableList expanded = PermissionGroupMapper.expandToPermissions(permissions);
		return client.insertRecords(packageName, expanded);
	}
}
