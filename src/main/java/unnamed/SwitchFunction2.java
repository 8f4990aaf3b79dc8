/*
 * Packs many unrelated one-argument functions into one class: the kind given at construction picks
 * the branch of apply, and first and second hold the two captured values that branch needs. Every
 * branch casts the argument and the captured fields to the types it expects, so a caller must pair
 * each kind with matching objects, or apply throws ClassCastException. Kinds 0 to 5 serve
 * MeasureFormatter, with the formatter in first and UnitsPreferences in second. Any kind outside 0
 * to 13 runs the adapter-building code after the switch.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.function.Function;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class SwitchFunction2 implements Function {

  private final int kind;
  public final Object first;
  public final Object second;

  public SwitchFunction2(final Object object, final Object object2, final int id) {
    this.kind = id;
    this.first = object;
    this.second = object2;
  }

  @Override
  public final Function andThen(final Function function) {
    switch (this.kind) {
      default: {
        return Function.super.andThen(function);
      }
    }
  }

  @Override
  public final Object apply(final Object o) {
    switch (this.kind) {
      case 13: {
        final Uri uri = (Uri)o;
        return new ContentQuery((ContentResolver)this.first, (Uri)this.second);
      }
      case 12: {
        final String str = (String)o;
        final PermissionConfig permissionConfig = (PermissionConfig)this.first;
        final PackageManagerWrapper packageWrapper = permissionConfig.packageManagerWrapper;
        String appName;
        // An app that is not installed takes its name from the map when the map has it; an
        // installed app, or one missing from the map, gets its name from the package manager
        // wrapper.
        if (!packageWrapper.isPackageInstalled(str)) {
          final Map map = (Map)this.second;
          if (map.containsKey(str)) {
            appName = (String)map.get(str);
            return new NamedEntry(str, appName);
          }
        }
        appName = packageWrapper.getAppName(str);
        return new NamedEntry(str, appName);
      }
      case 11: {
        final Intent intent = (Intent)o;
        return new RecentAccessHandler((RecentDataAccessRepository)this.first, (AppPermissionStatus)this.second, intent);
      }
      case 10: {
        // Android's Intent.setClassName returns the same Intent, so each call rewrites the class
        // on the stored intent and returns that shared object, not a copy; second supplies the
        // package name.
        final ResolveInfo resolveInfo = (ResolveInfo)o;
        final String classNameValue = resolveInfo.activityInfo.name;
        return ((Intent)this.first).setClassName((String)this.second, classNameValue);
      }
      case 9: {
        final PermissionStore permissionStore = (PermissionStore)o;
        final ClassLookup logger = PermissionManager.logger;
        return permissionStore.updateRecords((String)this.first, (List)this.second);
      }
      case 8: {
        final PermissionStore permissionStore = (PermissionStore)o;
        final ClassLookup logger = PermissionManager.logger;
        return permissionStore.insertRecords((String)this.first, (List)this.second);
      }
      case 7: {
        // Copies the message and stores the value under the key in its map field
        final GeneratedMessageLite message = (MigrationStateProto)o;
        final ProtoBuilder builder = (ProtoBuilder)message.a(5, null);
        builder.mergeFrom(message);
        final Long value = (Long)this.first;
        value.longValue();
        // Protobuf-lite objects must be mutable before a write, so the instance and then its map
        // are replaced with mutable copies before the put.
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }
        final MigrationStateProto state = (MigrationStateProto)builder.instance;
        final MigrationStateProto defaultInstance = MigrationStateProto.DEFAULT_INSTANCE;
        final MapFieldLite entries = state.extraCounts;
        if (!entries.isMutable) {
          state.extraCounts = entries.mutableCopy();
        }
        state.extraCounts.put(this.second, value);
        return (MigrationStateProto)builder.build();
      }
      case 6: {
        final String productId = (String)o;
        // The query gets the argument as the product id and a one-element list built from the data
        // type held in first.
        final ImmutableList items = ImmutableList.of(PermissionGroupMapper.fromDataType((DataTypeDefinition)this.first));
        return ((DataReader)this.second).dataPointProvider.query(productId, items);
      }
      case 5: {
        final Double value = (Double)o;
        // Cases 4 and 5 resolve the unit code as MeasureFormatter.formatPoint does, falling back
        // to UNKNOWN_LENGTH_UNIT_SYSTEM when forNumber returns null. Case 4 then formats through
        // formatLengthMetric and case 5 through formatLengthImperial.
        final LengthUnitSystem forNumber = LengthUnitSystem.forNumber(((UnitsPreferences)this.second).distanceSystem);
        final LengthUnitSystem unitSystem = forNumber == null ? LengthUnitSystem.UNKNOWN_LENGTH_UNIT_SYSTEM : forNumber;
        final int unitCode = MeasureFormatter.toUnitCode(unitSystem);
        final double doubleValue = value;
        return MeasureFormatter.formatLengthImperial(((MeasureFormatter)this.first).context, unitCode, doubleValue);
      }
      case 4: {
        final Double value = (Double)o;
        final LengthUnitSystem forNumber = LengthUnitSystem.forNumber(((UnitsPreferences)this.second).distanceSystem);
        final LengthUnitSystem unitSystem = forNumber == null ? LengthUnitSystem.UNKNOWN_LENGTH_UNIT_SYSTEM : forNumber;
        final int unitCode = MeasureFormatter.toUnitCode(unitSystem);
        final double doubleValue = value;
        return MeasureFormatter.formatLengthMetric(((MeasureFormatter)this.first).context, unitCode, doubleValue);
      }
      // Kinds 0 and 3 both call formatPointValue, and kinds 1 and 2 both call formatPoint.
      // MeasureFormatter uses 0 and 1 on its secondary min/max path and 2 and 3 on the primary
      // one.
      case 3: {
        final SeriesStatistics statistics = (SeriesStatistics)o;
        return ((MeasureFormatter)this.first).formatPointValue(statistics, (UnitsPreferences)this.second);
      }
      case 2: {
        final SeriesStatistics statistics = (SeriesStatistics)o;
        return ((MeasureFormatter)this.first).formatPoint(statistics, (UnitsPreferences)this.second);
      }
      case 1: {
        final SeriesStatistics statistics = (SeriesStatistics)o;
        return ((MeasureFormatter)this.first).formatPoint(statistics, (UnitsPreferences)this.second);
      }
      case 0: {
        final SeriesStatistics statistics = (SeriesStatistics)o;
        return ((MeasureFormatter)this.first).formatPointValue(statistics, (UnitsPreferences)this.second);
      }
    }
    // Reached by any kind not listed above. The cast only checks the argument's type, and the
    // AdapterSource is built from first and the four fields of the AdapterDependencies in second.
    final Class clazz = (Class)o;
    final EventDispatcher eventDispatcher = ((AdapterDependencies)this.second).eventDispatcher;
    final EventLogger eventLogger = ((AdapterDependencies)this.second).eventLogger;
    return new AdapterSource((AdapterDataProvider)this.first, eventDispatcher, eventLogger, ((AdapterDependencies)this.second).services, ((AdapterDependencies)this.second).executor);
  }

  public final Function compose(final Function function) {
    switch (this.kind) {
      default: {
        return Function.super.compose(function);
      }
    }
  }

  /**
   * The marker only selects this overload and is never read. Unlike the three-argument
   * constructor, this one stores its first parameter in second and its second parameter in first.
   */
  public SwitchFunction2(final Object second, final Object first, final int id, final byte[] marker) {
    this.kind = id;
    this.second = second;
    this.first = first;
  }
}
