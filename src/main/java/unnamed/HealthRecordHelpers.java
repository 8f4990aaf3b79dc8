package unnamed;

import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Length;

import java.time.Instant;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the converters from stored records to platform records ({@link HealthRecordConverter},
 * {@link RawDataToPlatformRecordConverter}, {@link ExerciseSessionMapper}, {@link SleepSessionMapper}):
 * the platform metadata of a stored record, its field values, and the argument arrays the converters
 * unpack by position. Some callers name this class {@link RawDataConversions}, {@link RecordUtils}
 * or {@link RecordArgs}; those subclasses add nothing.
 */
public class HealthRecordHelpers {
    protected HealthRecordHelpers() {
    }

    /**
     * The platform metadata of a stored record: the writing app as data origin, the device, the
     * recording method, and the client record id and version when the app set an id.
     */
    public static Metadata metadataOf(IntervalDataRecord record) {
        Metadata.Builder builder = new Metadata.Builder();
        ApplicationId source = record.getSource();
        if (source != null && source.packageName != null) {
            builder.setDataOrigin(new DataOrigin.Builder().setPackageName(source.packageName).build());
        }
        DeviceInfo device = record.getMetadata();
        if (device != null) {
            Device.Builder deviceBuilder = new Device.Builder();
            if (device.manufacturer != null) {
                deviceBuilder.setManufacturer(device.manufacturer);
            }
            if (device.model != null) {
                deviceBuilder.setModel(device.model);
            }
            Integer type = device.type == null ? null : (Integer) HealthConnectMappings.deviceTypes.get(device.type);
            deviceBuilder.setType(type == null ? 0 : type);
            builder.setDevice(deviceBuilder.build());
        }
        builder.setRecordingMethod(record.getPriority());
        String clientRecordId = record.getSourceName();
        if (clientRecordId != null) {
            builder.setClientRecordId(clientRecordId);
            builder.setClientRecordVersion(record.getSequenceNumber());
        }
        return builder.build();
    }

    /** The sample's value of a double field; throws if the sample has none. */
    public static double doubleValueOf(Sample sample, LabeledRange field) {
        return HealthDataUtils.getDouble(sample.doubleValues, field);
    }

    /** The sample's value of a long field; throws if the sample has none. */
    public static long longValueOf(Sample sample, RangedField field) {
        return HealthDataUtils.getLong(sample.longValues, field);
    }

    /**
     * The platform code of the sample's value of an enum field, looked up in {@code codes} (value
     * name to code); 0 (unknown) when the sample has no value or the table no code for it.
     */
    public static int lookupCode(Sample sample, StringDefParameter field, Map codes) {
        String value = (String) sample.stringValues.get(field);
        if (value == null) {
            return 0;
        }
        Integer code = (Integer) codes.get(value);
        return code == null ? 0 : code;
    }

    /** The arguments of a record built from metadata, a time, a code and a value, in that order. */
    public static Object[] bundle(Metadata metadata, Instant time, int code, Object value) {
        return new Object[] {metadata, time, code, value};
    }

    /** The arguments of a record built from metadata, a time and a double value, in that order. */
    public static Object[] bundleDouble(Metadata metadata, Instant time, double value) {
        return new Object[] {metadata, time, value};
    }

    /** The arguments of a series record: metadata, its two times and the samples, in that order. */
    public static Object[] bundleSeries(Metadata metadata, Instant firstTime, Instant secondTime, List samples) {
        return new Object[] {metadata, firstTime, secondTime, samples};
    }

    /** The platform metadata of a stored interval record (see {@link #metadataOf}). */
    public static Metadata toMetadata(IntervalData data) {
        return metadataOf(data);
    }

    /**
     * The platform code of the record's value of an enum field, looked up in {@code codes} (value
     * name to code); 0 (unknown) when the record has no value or the table no code for it.
     */
    public static int typeCode(IntervalData data, StringDefParameter field, Map codes) {
        String value = (String) data.stringValues.get(field);
        Integer code = value == null ? null : (Integer) codes.get(value);
        return code == null ? 0 : code;
    }

    /** The arguments of an interval record: metadata, start, end and a type code, in that order. */
    public static Object[] interval(Metadata metadata, Instant start, Instant end, int typeCode) {
        return new Object[] {metadata, start, end, typeCode};
    }

    /** The arguments of a segment: start, end and its type code, in that order. */
    public static Object[] toSegmentArgs(Instant start, Instant end, int typeCode) {
        return new Object[] {start, end, typeCode};
    }

    /** The platform metadata of a stored interval record (see {@link #metadataOf}). */
    public static Metadata getMetadata(IntervalData data) {
        return metadataOf(data);
    }

    /** The record's value of a double field; throws if the record has none. */
    public static double getDoubleField(IntervalData data, LabeledRange field) {
        return HealthDataUtils.getDouble(data.doubleValues, field);
    }

    /** The record's value of a long field; throws if the record has none. */
    public static long getLongField(IntervalData data, RangedField field) {
        return HealthDataUtils.getLong(data.longValues, field);
    }

    /** The platform code of the record's value of an enum field (see {@link #typeCode}). */
    public static int getEnumField(IntervalData data, StringDefParameter field, Map codes) {
        return typeCode(data, field, codes);
    }

    /** The arguments of an interval record with an energy: metadata, start, end, energy. */
    public static Object[] energyArgs(Metadata metadata, Instant start, Instant end, Energy energy) {
        return new Object[] {metadata, start, end, energy};
    }

    /** The arguments of an interval record with a length: metadata, start, end, length. */
    public static Object[] lengthArgs(Metadata metadata, Instant start, Instant end, Length length) {
        return new Object[] {metadata, start, end, length};
    }

    /** The arguments of an interval record with a count: metadata, start, end, count. */
    public static Object[] countArgs(Metadata metadata, Instant start, Instant end, long count) {
        return new Object[] {metadata, start, end, count};
    }

    /** The arguments of an interval record with an int code (see {@link #interval}). */
    public static Object[] intArgs(Metadata metadata, Instant start, Instant end, int code) {
        return interval(metadata, start, end, code);
    }
}
