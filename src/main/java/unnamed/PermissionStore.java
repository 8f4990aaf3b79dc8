/*
 * Per-package permission record store with asynchronous fetch, update, insert and fetch-all
 * operations.
 */
package unnamed;

import java.util.List;

public interface PermissionStore {

    FutureResult fetchRecord(String packageName);

    FutureResult updateRecords(String packageName, List records);

    FutureResult insertRecords(String packageName, List records);

    FutureResult fetchAll();
}
