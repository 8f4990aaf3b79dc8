package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.UserManager;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * Helpers of the aggregation and change-log readers: column aliases, change tokens, bucket bounds
 * and conversions to client messages.
 */
public final class AggregateUtils {
    private AggregateUtils() {}

    /** Appends "table.column AS table$column", so joined tables' columns keep distinct names. */
    public static void appendColumn(SqlDatabaseSession query, String table, String column) {
        query.appendString(table + "." + column + " AS " + table + "$" + column);
    }

    public static void appendPlaceholders(SqlDatabaseSession query, int count) {
        Converters.appendPlaceholders(query, count);
    }

    /** The newest row id the ChangeLog gave, also once the cleanup emptied it; 0 before any. */
    public static long readMaxRowId(SqlDatabaseSession session) {
        return Converters.latestChangeLogRowId(session);
    }

    public static String encodeToken(ReadAccessLogEntry token) {
        return Converters.serializeReadAccessLog(token);
    }

    public static ReadAccessLogEntry parseToken(String token) {
        return Converters.toDataTypeInfo(token);
    }

    public static void recordAccess(SqlDatabaseSession session, String packageName, Collection dataTypes, DataAccessType accessType, Instant time) {
        Converters.logDataAccess(session, packageName, dataTypes, accessType, time);
    }

    public static PermissionGroupRecord readFromCursor(Cursor cursor) {
        return Converters.readPermissionGroupRecord(cursor);
    }

    public static UUID toUuid(byte[] bytes) {
        return Converters.bytesToUuid(bytes);
    }

    public static UUID uuidFromBytes(byte[] bytes) {
        return Converters.bytesToUuid(bytes);
    }

    /** The request interval with open bounds filled (see Converters.normalize). */
    public static TimeInterval toTimeInterval(TimeInterval interval) {
        return Converters.normalize(interval);
    }

    public static void validateInterval(TimeInterval interval) {
        Converters.validate(interval);
    }

    public static boolean usesLocalTime(TimeInterval interval) {
        return !Converters.isInstantBased(interval);
    }

    /** Whether the record time lies in the interval; local bounds use the record's offset. */
    public static boolean containsInstant(TimeInterval interval, Instant time, ZoneOffset offset) {
        return Converters.isInRange(interval, time, offset);
    }

    public static void applyInterval(CountAggregateBuilder builder, TimeInterval interval) {
        Converters.setIntervalFields(builder, interval);
    }

    public static void applyInterval(StatisticalItemBuilder builder, TimeInterval interval) {
        Converters.applyInterval(builder, interval);
    }

    public static void applyInterval(DataUpdateBuilder builder, TimeInterval interval) {
        Converters.applyInterval(builder, interval);
    }

    public static void applyInterval(SessionRecordBuilder builder, TimeInterval interval) {
        Converters.applyInterval(builder, interval);
    }

    public static DataFilterProto toProtoApplicationId(ApplicationId applicationId) {
        return Converters.toProto(applicationId);
    }

    /** The message naming the data type. */
    public static DataTypeProto toProtoDataType(DataTypeDefinition dataType) {
        ProtoBuilder builder = DataTypeProto.DEFAULT_INSTANCE.newBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        DataTypeProto proto = (DataTypeProto) builder.instance;
        proto.bitField0_ |= 1;
        proto.name = dataType.getName();
        return (DataTypeProto) builder.build();
    }

    public static DataTypeProto toProtoDataType(IntervalDataType dataType) {
        return toProtoDataType((DataTypeDefinition) dataType);
    }

    /** A stored record as the client reads it: the exact inverse of Converters.toDataPoint. */
    public static DataPointProto toProtoPoint(Sample sample) {
        return DataPointConverter.toProto(sample);
    }

    public static DataPointProto toProtoPoint(IntervalData data) {
        return DataPointConverter.toProto(data);
    }

    public static DataPointProto toProtoPoint(StatisticsRecord record) {
        return DataPointConverter.toProto(record);
    }

    /** The app's permissions (granted ones) as the client's Permission parcelables. */
    public static List toProtoList(List permissions) {
        return DataPointConverter.toClientPermissions(permissions);
    }

    /** The long saturated to the int range (kept a long: the callers store it in long fields). */
    public static long convert(long value) {
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }

    /** Whether background work must wait: the user's credential storage is still locked. */
    public static boolean isRestricted(Context context) {
        UserManager userManager = context.getSystemService(UserManager.class);
        return userManager != null && !userManager.isUserUnlocked();
    }

    public static boolean hasDrawableAttribute(Context context, int attr) {
        return Converters.hasAttr(context, attr);
    }

    public static Drawable getAttributeDrawable(Context context, int attr) {
        return Converters.resolveDrawableAttr(context, attr);
    }

    /** An error for a client callback. */
    public static ProtoParcelableRequest toProtoRequest(TypedValue error) {
        return Converters.toParcelableRequest(error);
    }

    /** Writes the record's values into an aggregate answer's chunk (see Converters.populateStatistical). */
    public static void addStatisticalItem(Statistical record, Chunk.Builder builder) {
        Converters.populateStatistical(record, builder);
    }

    public static void addCumulativeAggregate(CumulativeAggregate record, Chunk.Builder builder) {
        Converters.populateCumulative(record, builder);
    }

    public static void addCountAggregate(CountAggregate record, Chunk.Builder builder) {
        Converters.populateCount(record, builder);
    }

    public static void addSessionRecord(SessionRecord record, Chunk.Builder builder) {
        Converters.populateSession(record, builder);
    }

    /**
     * Applies the exercise-route access rules to an interval read by {@code requesterPackage}: see
     * {@link Converters#applyAccessFilter}.
     */
    public static void applyAccessRules(IntervalDataBuilder builder, java.util.Map subtypes, String ownerPackage,
            java.util.Optional requesterPackage, AccessLevel accessLevel, boolean routesEnabled) {
        Converters.applyAccessFilter(builder, subtypes, ownerPackage, requesterPackage, accessLevel, routesEnabled);
    }
}
