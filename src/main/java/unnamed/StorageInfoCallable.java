/*
 * Callable whose selector picks its result. Selector 0 returns the free bytes on the data
 * directory's filesystem, 1 returns EmptyResult.INSTANCE and 7 returns true. Selector 2 and every
 * other value return null.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.util.concurrent.Callable;

public final class StorageInfoCallable implements Callable {
  private final int selector;

  public StorageInfoCallable(int i) {
    this.selector = i;
  }

  @Override
  public final Object call() {
    int selector = this.selector;
    if (selector != 0) {
      if (selector != 1) {
        if (selector != 2) {
          if (selector != 7) {
            return null;
          }
          return true;
        }
        return null;
      }
      return EmptyResult.INSTANCE;
    }
    return new StatFs(Environment.getDataDirectory().getPath()).getFreeBytes();
  }
}
