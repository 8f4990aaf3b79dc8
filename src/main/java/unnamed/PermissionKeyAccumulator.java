/*
 * A BiConsumer whose behaviour is fixed by mode at construction. Mode 0 adds a key for each
 * permission in a list to a builder. Mode 1 writes incremented per-key counts into a
 * PermissionCountsMessage builder. Any other mode puts one map entry derived from the element. In
 * modes 0 and 1 the two Object fields hold an ImmutableList of permissions and a package name;
 * otherwise they hold two Functions.
 */
package unnamed;

import com.google.android.apps.healthdata.client.permission.Permission;

import java.util.function.BiConsumer;
import java.util.stream.Collector;

import java.util.Iterator;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class PermissionKeyAccumulator implements BiConsumer {
  private final int mode;
  public final Object permissions;
  public final Object packageName;

  public PermissionKeyAccumulator(Object x, Object y, int mode) {
    this.mode = mode;
    permissions = x;
    packageName = y;
  }

  @Override
	public final void accept(Object obj, Object obj2) {
    switch (mode) {
      // Keys come from ReadExerciseRoutesViews.permissionKey applied to the package name and each
      // permission, in list order. In this mode obj is cast but never read.
      case 0:
        PermissionCountsMessage permissionCounts = (PermissionCountsMessage) obj;
        ProtoBuilder builder = (ProtoBuilder) obj2;
        Iterator i = ((ImmutableList) permissions).listIterator();
        while (i.hasNext()) {
          Object obj3 = packageName;
          Permission permission = (Permission) i.next();
          builder.addEntry(ReadExerciseRoutesViews.permissionKey((String) obj3, permission));
        }
        return;
			// For each permission, reads the current count for its key from obj's map, treating a
			// missing key as 0, and writes count + 1 into the builder's message. For example, a
			// stored 2 becomes 3 and an absent key becomes 1.
			case 1:
				Object obj4 = permissions;
				PermissionCountsMessage permissionCounts2 = (PermissionCountsMessage) obj;
				ProtoBuilder builder2 = (ProtoBuilder) obj2;
				Iterator i2 = ((ImmutableList) obj4).listIterator();
				while (i2.hasNext()) {
					Object obj5 = packageName;
					Permission permission = (Permission) i2.next();
					String str = ReadExerciseRoutesViews.permissionKey((String) obj5, permission);
					MapFieldLite map = permissionCounts2.counts;
					Object obj6 = map.get(str);
					Integer num = (Integer) obj6;
					int intValue = num != null ? num.intValue() : 0;
					// copyOnWrite is called whenever the builder's instance is not mutable, so the
					// instance is mutable before its counts map is written.
					if (!builder2.instance.isMutable()) {
						builder2.copyOnWrite();
					}
					PermissionCountsMessage counts = (PermissionCountsMessage) builder2.instance;
					int i5 = intValue + 1;
					MapFieldLite counts2 = counts.getMutableCounts();
					counts2.put(str, i5);
				}
				return;
			// The key comes from the Function held in permissions and the value from the Function
			// held in packageName, both applied to obj2.
			default:
				ImmutableMapBuilder builder3 = (ImmutableMapBuilder) obj;
				Collector collector = ImmutableSetCollector.TO_LIST;
				Object apply = ((Function) permissions).apply(obj2);
				Object apply2 = ((Function) packageName).apply(obj2);
				builder3.put(apply, apply2);
    }
  }

  @Override
	public final BiConsumer andThen(BiConsumer biConsumer) {
    // Every mode takes the same path, the default BiConsumer.andThen.
    switch (mode) {
      case 0:
        return BiConsumer.super.andThen(biConsumer);
      case 1:
        return BiConsumer.super.andThen(biConsumer);
      default:
        return BiConsumer.super.andThen(biConsumer);
    }
  }
}
