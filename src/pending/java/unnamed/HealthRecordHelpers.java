package unnamed;

import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;

import java.time.Instant;
import java.util.List;
import java.util.Map;

/**
 * Helpers of {@link HealthRecordConverter}: the platform metadata of a stored record, its field
 * values, and the argument arrays the converter unpacks by position.
 */
public final class HealthRecordHelpers {
    private HealthRecordHelpers() {
    }

    /**
     * The platform metadata of a stored record: the writing app as data origin, the device, and
     * the client record id and version when the app set an id.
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
}
