/*
 * Multipurpose holder whose data field takes its type from the constructor, each method casting it
 * as needed. Most methods read a DeletionRequest: they derive start and end Instants from its time
 * range kind, take category, data type or app labels from its LogEvent details, and make changed
 * copies through a proto builder wrapped in a new DeletionParameters. Other constructors make data
 * a Provider for flags or random sampling, a context supplier, or a LinkedHashMap filled by
 * putEntry; lookupUriString reads nested LookupMaps. Using a method with the wrong constructor
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.time.Duration;
import java.time.Instant;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public final class DeletionParameters {

  public final Object data;

  public DeletionParameters(Context appContext) {
    this.data =
        Preconditions2.memoize(
            new ContextSupplier(
                appContext,
                8));
  }

  public DeletionParameters(Provider delegate) {
    // A null provider is rejected now, not at the first flag read.
    Objects.requireNonNull(delegate);
    this.data = delegate;
  }

  public boolean isAggregationEnabled() {
    // Each flag getter fetches the controller from the provider and reads its flag anew on every
    // call, returning the boolean or long as stored.
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45678141")
        .getBoolean();
  }

  public boolean isSyncEnabled() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45430848")
        .getBoolean();
  }

  public boolean isCategoryLabelEnabled() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45385427")
        .getBoolean();
  }

  public long getBackoffMillis() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45378637")
        .getLong();
  }

  public long getRetryDelayMillis() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45378714")
        .getLong();
  }

  public long getTimeoutMillis() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45378638")
        .getLong();
  }

  public boolean isAppDeleteEnabled() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45640224")
        .getBoolean();
  }

  public RandomSampler newSampler(float ratio) {
    // Here the provider must yield a Random; a null one fails immediately rather than later inside
    // RandomSampler.
    Random random = Objects.requireNonNull((Random) ((Provider) data).get());
    return new RandomSampler(random, ratio);
  }

  public TimeInterval toTimeRange() {
    // getStartTime derives its start from getEndTime, so the end is computed twice from the same
    // request.
    Instant startTime = getStartTime();
    Instant endTime = getEndTime();
    return TimeInterval.ofInstants(startTime, endTime);
  }

  public Instant getStartTime() {
    Instant endTime = getEndTime();
    int timeRange;
    DeletionRequest deletionRequest;
    deletionRequest = (DeletionRequest) data;
    timeRange = ContextLookup.timeRangeKindOf(deletionRequest.timeRangeType);
    // Kind 0 counts as 2. Traced: 0 or 2 gives case 1, one day before the end; 3 gives seven days;
    // 4 gives thirty days; 5 gives the epoch; kind 1 or anything above 5 reaches default and
    // throws.
    if (timeRange == 0) {
      timeRange = 2;
    }
    switch (timeRange - 1) {
      case 1:
        return endTime.minus(Duration.ofDays(1L));
      case 2:
        return endTime.minus(Duration.ofDays(7L));
      case 3:
        return endTime.minus(Duration.ofDays(30L));
      case 4:
        // Together with the unbounded end from getEndTime, kind 5 spans from the epoch to the
        // largest representable instant.
        return Instant.EPOCH;
      default:
        throw new UnsupportedOperationException("Time range selected by the user is not handled!");
    }
  }

  public Instant getEndTime() {
    DeletionRequest deletionRequest;
    deletionRequest = (DeletionRequest) data;
    // Time range kind 5 has no upper bound.
    if (ContextLookup.timeRangeKindOf(deletionRequest.timeRangeType) == 5) {
      return Instant.ofEpochMilli(Long.MAX_VALUE);
    }
    // Any other kind ends at the stored endTimeMillis, which withTimeRange writes.
    return Instant.ofEpochMilli(deletionRequest.endTimeMillis);
  }

  public String getCategoryLabel(Resources resources) {
    LogEvent logEvent;
    DeletionRequest deletionRequest;
    deletionRequest = (DeletionRequest) data;
    logEvent = deletionRequest.logEvent;
    // A request without a log event uses the default instance, and its detailsCase then decides
    // whether the check below throws.
    if (logEvent == null) {
      logEvent = LogEvent.DEFAULT_INSTANCE;
    }
    // Only detailsCase 3 carries category details; every other case fails this check.
    Preconditions2.checkArgument(
        logEvent.detailsCase == 3,
        "Category label is not supported for this DeletionParameter.");
    // The category name selects a DataCategory whose title resource is loaded and lower-cased in
    // the default locale.
    return resources
        .getString(
            DataCategory
                .fromName(
                    (logEvent.detailsCase == 3
                            ? (CategoryDetails) logEvent.details
                            : CategoryDetails.DEFAULT_INSTANCE)
                        .categoryName)
                .titleResId)
        .toLowerCase(Locale.getDefault());
  }

  public String getDataTypeLabel(Resources resources) {
    LogEvent logEvent;
    DeletionRequest deletionRequest;
    deletionRequest = (DeletionRequest) data;
    logEvent = deletionRequest.logEvent;
    if (logEvent == null) {
      logEvent = LogEvent.DEFAULT_INSTANCE;
    }
    int detailsCase = logEvent.detailsCase;
    // Cases 4 and 6 both carry a data type name, in DataTypeDetails and AppDataTypeDetails
    // respectively.
    Preconditions2.checkArgument(
        detailsCase == 4 || detailsCase == 6,
        "Data type label is not supported for this DeletionParameter.");
    // Name to HealthDataType to its permission group strings to the label resource, lower-cased in
    // the default locale.
    return resources
        .getString(
            PermissionGroupStrings.forGroup(
                    HealthDataType.fromName(
                        logEvent.detailsCase == 4
                            ? ((DataTypeDetails) logEvent.details).dataTypeName
                            : (logEvent.detailsCase == 6
                                    ? (AppDataTypeDetails) logEvent.details
                                    : AppDataTypeDetails.DEFAULT_INSTANCE)
                                .dataTypeName))
                .labelResId)
        .toLowerCase(Locale.getDefault());
  }

  public String getAppLabel(PackageManagerWrapper packageManagerWrapper) {
    LogEvent logEvent;
    DeletionRequest deletionRequest;
    deletionRequest = (DeletionRequest) data;
    logEvent = deletionRequest.logEvent;
    if (logEvent == null) {
      logEvent = LogEvent.DEFAULT_INSTANCE;
    }
    int detailsCase = logEvent.detailsCase;
    Preconditions2.checkArgument(
        detailsCase == 5 || detailsCase == 6,
        "App label is not supported for this DeletionParameter.");
    // Case 5 returns the stored app name when its presence bit (mask 2) is set, and otherwise
    // resolves the name from the package through the wrapper.
    if (logEvent.detailsCase == 5) {
      LogEventDetails logEventDetails = (LogEventDetails) logEvent.details;
      if ((logEventDetails.bitField0 & 2) != 0) {
        return logEventDetails.appName;
      }
      String packageName =
          logEventDetails.packageName;
      return packageManagerWrapper.getAppName(packageName);
    }
    AppDataTypeDetails appDataType =
        (logEvent.detailsCase == 6
            ? (AppDataTypeDetails) logEvent.details
            : AppDataTypeDetails.DEFAULT_INSTANCE);
    // Case 6 has no package fallback: its app name presence bit (mask 4) must be set or the check
    // throws.
    boolean z = (appDataType.bitField0 & 4) != 0;
    Preconditions2.checkArgument(
        z,
        "Deletion type DataTypeFromApp must be created by passing the app name.");
    return (logEvent.detailsCase == 6
        ? (AppDataTypeDetails) logEvent.details
        : AppDataTypeDetails.DEFAULT_INSTANCE).appName;
  }

  public boolean matchesDeletionType(int deletionType) {
    DeletionRequest request = (DeletionRequest) data;
    int kind;
    // A kind of 0 is counted as 2, so such a request matches deletionType 2.
    kind = ContextLookup.deletionTypeKindOf(request.deletionType);
    if (kind == 0) {
      kind = 2;
    }
    return kind == deletionType;
  }

  public DeletionParameters withTimeRange(int timeRange, Instant endTime) {
    DeletionRequest deletionRequest;
    deletionRequest = (DeletionRequest) data;
    ProtoBuilder builder = (ProtoBuilder) deletionRequest.a(5, null);
    // mergeFrom copies every field of the current request into the builder, so only the fields
    // written below differ in the copy.
    builder.mergeFrom(deletionRequest);
    // Each write is preceded by this check so the builder's instance is mutable first. The type is
    // stored as timeRange - 1, e.g. 3 is stored as 2, with mask 1 marking it set.
    if (!((ProtoBuilder) builder).instance.isMutable()) {
      ((ProtoBuilder) builder).makeMutable();
    }
    ((DeletionRequest) ((ProtoBuilder) builder).instance).timeRangeType = timeRange - 1;
    ((DeletionRequest) ((ProtoBuilder) builder).instance).bitField0 |= 1;
    // The end is stored as epoch millis with mask 4 marking it set; an Instant outside the long
    // millisecond range makes toEpochMilli throw.
    long endTimeMillis = endTime.toEpochMilli();
    if (!((ProtoBuilder) builder).instance.isMutable()) {
      ((ProtoBuilder) builder).makeMutable();
    }
    ((DeletionRequest) ((ProtoBuilder) builder).instance).bitField0 |= 4;
    ((DeletionRequest) ((ProtoBuilder) builder).instance).endTimeMillis = endTimeMillis;
    // The result wraps the newly built request in a new DeletionParameters.
    return new DeletionParameters(((DeletionRequest) ((ProtoBuilder) builder).build()));
  }

  // Spelling some callers use.
  public DeletionParameters withRange(int timeRange, Instant endTime) {
    return withTimeRange(timeRange, endTime);
  }

  public DeletionParameters withDeletionType(int deletionType) {
    DeletionRequest deletionRequest;
    deletionRequest = (DeletionRequest) data;
    ProtoBuilder builder = (ProtoBuilder) deletionRequest.a(5, null);
    builder.mergeFrom(deletionRequest);
    // deletionType is stored as deletionType - 1, with mask 16 marking it set; matchesDeletionType
    // compares against the kind derived from it.
    if (!((ProtoBuilder) builder).instance.isMutable()) {
      ((ProtoBuilder) builder).makeMutable();
    }
    ((DeletionRequest) ((ProtoBuilder) builder).instance).deletionType = deletionType - 1;
    ((DeletionRequest) ((ProtoBuilder) builder).instance).bitField0 |= 16;
    return new DeletionParameters(((DeletionRequest) ((ProtoBuilder) builder).build()));
  }

  public String lookupUriString(Uri respondToUri, String responseName, String responseParameter) {
    LookupMap map = null;
    // A null URI, or no map under the URI's string form, returns null.
    if (respondToUri != null) {
      Object obj = data;
      String key = respondToUri.toString();
      map = (LookupMap) ((LookupMap) obj).get(key);
    }
    if (map == null) {
      return null;
    }
    if (responseName != null) {
      // A given name is prefixed to the parameter, e.g. name "a" and parameter "b" look up "ab"; a
      // null name looks up the parameter alone.
      responseParameter = responseName.concat(responseParameter);
    }
    return (String) map.get(responseParameter);
  }

  public void putEntry(Object key, Provider value) {
    // Null keys and values are rejected before the put; a repeated key replaces its provider but
    // keeps its first insertion position.
    Objects.requireNonNull(key);
    Objects.requireNonNull(value);
    ((LinkedHashMap) data).put(key, value);
  }

  public DeletionParameters(Object data, byte[] unused) {
    this.data = data;
  }

  public DeletionParameters(Object data) {
    this.data = data;
  }

  public DeletionParameters(LogEvent logEvent, boolean isAutomaticDeletion) {
    // Starts from the default instance, then sets the log event (mask 8), deletionType 1 (mask 16)
    // and askForTimeRange (mask 32).
    ProtoBuilder deletionRequest = DeletionRequest.DEFAULT_INSTANCE.newBuilder();
    if (!((ProtoBuilder) deletionRequest).instance.isMutable()) {
      ((ProtoBuilder) deletionRequest).makeMutable();
    }
    ((DeletionRequest) ((ProtoBuilder) deletionRequest).instance).logEvent = logEvent;
    ((DeletionRequest) ((ProtoBuilder) deletionRequest).instance).bitField0 |= 8;
    if (!((ProtoBuilder) deletionRequest).instance.isMutable()) {
      ((ProtoBuilder) deletionRequest).makeMutable();
    }
    ((DeletionRequest) ((ProtoBuilder) deletionRequest).instance).deletionType = 1;
    ((DeletionRequest) ((ProtoBuilder) deletionRequest).instance).bitField0 |= 16;
    if (!((ProtoBuilder) deletionRequest).instance.isMutable()) {
      ((ProtoBuilder) deletionRequest).makeMutable();
    }
    ((DeletionRequest) ((ProtoBuilder) deletionRequest).instance).bitField0 |= 32;
    ((DeletionRequest) ((ProtoBuilder) deletionRequest).instance).askForTimeRange =
        isAutomaticDeletion;
    this.data = ((DeletionRequest) ((ProtoBuilder) deletionRequest).build());
  }

  public DeletionParameters(int data) {
    // The int is the map's initial capacity, not a stored value; putEntry then fills the map in
    // insertion order.
    this.data = new LinkedHashMap(data);
  }
}
