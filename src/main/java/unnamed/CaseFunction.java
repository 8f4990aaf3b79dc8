/*
 * One Function class that acts as many small lambdas: the kind chosen at construction selects a
 * branch of apply, and context is whatever that branch needs, cast on every call. Branches turn
 * categories into titles or list items, look apps up by key in a map, pick route points, compute
 * wrapped coordinate offsets, format measurements, and turn interval data into period entries.
 * andThen and compose run the interface defaults for every kind, so only apply depends on it.
 */
package unnamed;

import android.content.res.Resources;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.function.Function;

import java.util.Map;
import java.util.function.Function;

public final class CaseFunction implements Function {
  /**
   * Any int is accepted; values outside 0 to 19 take apply's default branch. The context must be
   * of the type the chosen branch casts to, or apply throws ClassCastException.
   */
  private final int kind;
  public final Object context;

  public CaseFunction(final Object context,
                               final int type) {
    this.kind = type;
    this.context = context;
  }

  /**
   * Every case, the default included, returns the same interface default, so the kind has no
   * effect here.
   */
  @Override
  public final Function andThen(final Function empty) {
    switch (this.kind) {
      case 0:
        return Function.super.andThen(empty);
      case 1:
        return Function.super.andThen(empty);
      case 2:
        return Function.super.andThen(empty);
      case 3:
        return Function.super.andThen(empty);
      case 4:
        return Function.super.andThen(empty);
      case 5:
        return Function.super.andThen(empty);
      case 6:
        return Function.super.andThen(empty);
      case 7:
        return Function.super.andThen(empty);
      case 8:
        return Function.super.andThen(empty);
      case 9:
        return Function.super.andThen(empty);
      case 10:
        return Function.super.andThen(empty);
      case 11:
        return Function.super.andThen(empty);
      case 12:
        return Function.super.andThen(empty);
      case 13:
        return Function.super.andThen(empty);
      case 14:
        return Function.super.andThen(empty);
      case 15:
        return Function.super.andThen(empty);
      case 16:
        return Function.super.andThen(empty);
      case 17:
        return Function.super.andThen(empty);
      case 18:
        return Function.super.andThen(empty);
      case 19:
        return Function.super.andThen(empty);
      default:
        return Function.super.andThen(empty);
    }
  }

  @Override
  public final Object apply(final Object arg) {
    switch (this.kind) {
      case 0:
        {
          final int titleResId = ((DataCategory) arg).titleResId;
          // Kind 0: context is a Resources, and the result is the category's title string.
          return ((Resources) this.context).getString(titleResId);
        }
      case 1:
        {
          final int titleResId = ((CategoryItem) arg).dataCategory.titleResId;
          // Kind 1: the same title lookup for a CategoryItem, reached through the peer's fragment
          // resources.
          return ((AllCategoriesPeer) this.context).fragment.getResources().getString(titleResId);
        }
      case 2:
        {
          final DataCategory dataCategory = (DataCategory) arg;
          final int defaultMode = DataCategoryProvider.DEFAULT_MODE;
          // Kind 2: context is an int set; the new item is flagged by whether the set contains
          // this category.
          final boolean contains = ((ImmutableIntSet) this.context).contains(dataCategory);
          return new CategoryItem(dataCategory, contains);
        }
      case 3:
        {
          final String key = (String) arg;
          final ClassLookup peerName = PeerLookups.PEER_NAME;
          final AppPermissionStatus appInfo = (AppPermissionStatus) ((Map) this.context).get(key);
          // Kinds 3 and 4: getClass() on the map's result throws NullPointerException when the key
          // is absent, so a missing package fails here instead of returning null.
          appInfo.getClass();
          return appInfo;
        }
      case 4:
        {
          final String key = (String) arg;
          final ClassLookup peerName = PeerLookups.PEER_NAME;
          final AppPermissionStatus appInfo = (AppPermissionStatus) ((Map) this.context).get(key);
          appInfo.getClass();
          return appInfo;
        }
      case 5:
        {
          final ApplicationId applicationId = (ApplicationId) arg;
          final ClassLookup peerName = PeerLookups.PEER_NAME;
          final String packageName = applicationId.packageName;
          // Kind 5 does the same lookup with the ApplicationId's package name as key.
          final AppPermissionStatus appInfo = (AppPermissionStatus) ((Map) this.context).get(packageName);
          appInfo.getClass();
          return appInfo;
        }
      case 6:
        {
          final HealthDataType dataType = (HealthDataType) arg;
          // Kind 6: context is a DataTypesFragmentPeer; the label resource of the type's
          // permission group is resolved through the fragment's context.
          return ((DataTypesFragmentPeer) this.context).fragment.requireContext().getResources().getString(PermissionGroupStrings.forGroup(dataType).labelResId);
        }
      case 7:
        {
          final TimeSpanSource sample = (TimeSpanSource) arg;
          // Kinds 7 and 13: context is a Class, and cast throws ClassCastException when the sample
          // is not an instance of it.
          return (RoutePoint) ((Class) this.context).cast(sample);
        }
      case 8:
        {
          final RoutePoint point = (RoutePoint) arg;
          final double latitude = point.latitude;
          final KeyValue origin = (KeyValue) this.context;
          // Offsets from the origin, wrapped into signed degree ranges.
          final double latitudeOffset = (latitude - (Double) origin.first + 180.0) % 180.0;
          // Values above 90 are moved down by 180: point 80 with origin 10 gives (70 + 180) % 180
          // = 70, kept; point 10 with origin 20 gives 170, which becomes -10.
          final double latitudeDelta = latitudeOffset > 90.0 ? latitudeOffset + -180.0 : latitudeOffset;
          final double longitudeOffset = (point.longitude - (Double) origin.second + 360.0) % 360.0;
          // Longitude wraps across the antimeridian: point 170 with origin -170 gives (340 + 360)
          // % 360 = 340, above 180, so -20. The added 360 keeps the dividend non-negative for
          // longitudes in -180 to 180, since Java's % keeps the sign.
          final double longitudeDelta = longitudeOffset > 180.0 ? longitudeOffset + -360.0 : longitudeOffset;
          final Double boxedLatitude = latitudeDelta;
          final Double boxedLongitude = longitudeDelta;
          return new KeyValue(boxedLatitude, boxedLongitude);
        }
      case 9:
        {
          final Double value = (Double) arg;
          // Kinds 9 to 12 differ only in the string resource; each formats the value through the
          // MeasureFormatter's context under the argument name value.
          return HealthFormatUtils.formatResource(((MeasureFormatter) this.context).context, 2132018266, "value", value);
        }
      case 10:
        {
          final Double value = (Double) arg;
          return HealthFormatUtils.formatResource(((MeasureFormatter) this.context).context, 2132018265, "value", value);
        }
      case 11:
        {
          final Double value = (Double) arg;
          return HealthFormatUtils.formatResource(((MeasureFormatter) this.context).context, 2132018134, "value", value);
        }
      case 12:
        {
          final Double value = (Double) arg;
          return HealthFormatUtils.formatResource(((MeasureFormatter) this.context).context, 2132018133, "value", value);
        }
      case 13:
        {
          final TimeSpanSource sample = (TimeSpanSource) arg;
          return (RoutePoint) ((Class) this.context).cast(sample);
        }
      case 14:
        {
          final AppPermissionStatus appInfo = (AppPermissionStatus) arg;
          final String packageName = appInfo.packageName;
          final String appName = appInfo.appName;
          final Object accessMode = this.context;
          // Kind 14: context is the access mode attached to the app's package and name.
          return new AppAccessEntry(packageName, appName, (DataAccessMode) accessMode);
        }
      case 15:
        {
          final String key = (String) arg;
          final AppPermissionStatus appInfo = (AppPermissionStatus) ((ImmutableMap) this.context).get(key);
          appInfo.getClass();
          return appInfo;
        }
      case 16:
        {
          // Kind 16 uses the entry's key; kinds 15, 17, 19 and the default branch look a string
          // key up directly, each failing through getClass() when it is absent.
          final Object key = ((Map.Entry) arg).getKey();
          final AppPermissionStatus appInfo = (AppPermissionStatus) ((ImmutableMap) this.context).get(key);
          appInfo.getClass();
          return appInfo;
        }
      case 17:
        {
          final String key = (String) arg;
          final AppPermissionStatus appInfo = (AppPermissionStatus) ((ImmutableMap) this.context).get(key);
          appInfo.getClass();
          return appInfo;
        }
      case 18:
        {
          final IntervalData item = (IntervalData) arg;
          final Instant startTime = item.startTime;
          final DataKey dataKey = DataReader.DATA_POINT_KEY;
          final ChronoUnit unit = ChronoUnit.DAYS;
          final LocalDate startDate = startTime.atZone(ZoneId.systemDefault()).toLocalDate();
          final Object today = this.context;
          final ZoneId zone = ZoneId.systemDefault();
          // Kind 18: context is today's instant. Both counts use local dates in the system zone
          // and include both end days: a start two days before today gives 3, and an interval
          // starting and ending on the same day gives a duration of 1.
          final int daysUntilToday = (int) unit.between(startDate, ((Instant) today).atZone(zone).toLocalDate().plusDays(1L));
          final int durationDays = (int) ChronoUnit.DAYS.between(startTime.atZone(ZoneId.systemDefault()).toLocalDate(),
              item.endTime.atZone(ZoneId.systemDefault()).toLocalDate().plusDays(1L));
          return new MenstruationPeriodData(item, daysUntilToday, durationDays);
        }
      case 19:
        {
          final String key = (String) arg;
          final AppPermissionStatus appInfo = (AppPermissionStatus) ((ImmutableMap) this.context).get(key);
          appInfo.getClass();
          return appInfo;
        }
      default:
        {
          final String key = (String) arg;
          final AppPermissionStatus appInfo = (AppPermissionStatus) ((ImmutableMap) this.context).get(key);
          appInfo.getClass();
          return appInfo;
        }
    }
  }

  /**
   * As with andThen, every kind yields the interface default.
   */
  public final Function compose(final Function f) {
    switch (this.kind) {
      case 0:
        return Function.super.compose(f);
      case 1:
        return Function.super.compose(f);
      case 2:
        return Function.super.compose(f);
      case 3:
        return Function.super.compose(f);
      case 4:
        return Function.super.compose(f);
      case 5:
        return Function.super.compose(f);
      case 6:
        return Function.super.compose(f);
      case 7:
        return Function.super.compose(f);
      case 8:
        return Function.super.compose(f);
      case 9:
        return Function.super.compose(f);
      case 10:
        return Function.super.compose(f);
      case 11:
        return Function.super.compose(f);
      case 12:
        return Function.super.compose(f);
      case 13:
        return Function.super.compose(f);
      case 14:
        return Function.super.compose(f);
      case 15:
        return Function.super.compose(f);
      case 16:
        return Function.super.compose(f);
      case 17:
        return Function.super.compose(f);
      case 18:
        return Function.super.compose(f);
      case 19:
        return Function.super.compose(f);
      default:
        return Function.super.compose(f);
    }
  }
}
