/*
 * Reads a StatisticsRecord back from a Parcel in the layout StatisticsRecord.writeToParcel uses.
 * It validates the object header to find where the object ends, then reads tagged fields in any
 * order, routing each by field id to a local and skipping ids it does not know. After ensureAtEnd,
 * it passes the collected values to the raw StatisticsRecord constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatisticsRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // When its field is missing, dataVersion stays 0 and count stays 0; the object-typed
        // locals stay null.
        int dataVersion = 0;
        // The loop reads fields until the parcel position reaches this end offset.
        int end = ParcelWriter.validateObjectHeader(parcel);
        String dataType = null;
        String dataOrigin = null;
        String originId = null;
        ApplicationId metadata = null;
        Long startTimeMs = null;
        Long endTimeMs = null;
        Integer endOffsetSec = null;
        Long rangeStartMs = null;
        Integer rangeStartOffsetSec = null;
        ParcelCursor valuesCursor = null;
        AggregatedValue aggregatedValue = null;
        AggregatedValue aggregatedValue2 = null;
        AggregatedValue aggregatedValue3 = null;
        String title = null;
        long count = 0;
        DeviceInfo deviceInfo = null;
        while (parcel.dataPosition() < end) {
            // Each field begins with an int header. getFieldId takes the id from it, and the same
            // header is handed to the read helpers.
            int readInt = parcel.readInt();
            switch (ParcelWriter.getFieldId(readInt)) {
                case 1:
                    dataType = ParcelWriter.createString(parcel, readInt);
                    break;
                case 2:
                    dataOrigin = ParcelWriter.createString(parcel, readInt);
                    break;
                case 3:
                    metadata = (ApplicationId) ParcelWriter.createParcelable(parcel, readInt, ApplicationId.CREATOR);
                    break;
                case 4:
                    // Offsets are kept boxed, so an absent offset reaches toZoneOffset as null.
                    endOffsetSec = ParcelWriter.readIntegerObject(parcel, readInt);
                    break;
                case 5:
                    startTimeMs = ParcelWriter.readLongObject(parcel, readInt);
                    break;
                case 6:
                    endTimeMs = ParcelWriter.readLongObject(parcel, readInt);
                    break;
                case 7:
                    rangeStartMs = ParcelWriter.readLongObject(parcel, readInt);
                    break;
                case 8:
                    // If field 8 is absent the cursor stays null, and the constructor then uses an
                    // empty map.
                    valuesCursor = (ParcelCursor) ParcelWriter.createParcelable(parcel, readInt, ParcelCursor.CREATOR);
                    break;
                case 9:
                    aggregatedValue = (AggregatedValue) ParcelWriter.createParcelable(parcel, readInt, AggregatedValue.CREATOR);
                    break;
                case 10:
                    aggregatedValue2 = (AggregatedValue) ParcelWriter.createParcelable(parcel, readInt, AggregatedValue.CREATOR);
                    break;
                case 11:
                    aggregatedValue3 = (AggregatedValue) ParcelWriter.createParcelable(parcel, readInt, AggregatedValue.CREATOR);
                    break;
                case 12:
                    originId = ParcelWriter.createString(parcel, readInt);
                    break;
                case 13:
                    title = ParcelWriter.createString(parcel, readInt);
                    break;
                case 14:
                    count = ParcelWriter.readLong(parcel, readInt);
                    break;
                case 15:
                    deviceInfo = (DeviceInfo) ParcelWriter.createParcelable(parcel, readInt, DeviceInfo.CREATOR);
                    break;
                case 16:
                    rangeStartOffsetSec = ParcelWriter.readIntegerObject(parcel, readInt);
                    break;
                case 17:
                    dataVersion = ParcelWriter.readInt(parcel, readInt);
                    break;
                // Unknown ids are skipped using their header, so a parcel with extra fields still
                // reads.
                default:
                    ParcelWriter.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelWriter.ensureAtEnd(parcel, end);
        // The three time values are unboxed here, so a parcel missing field 5, 6 or 7 throws
        // NullPointerException. Fields 9, 10 and 11 go in as min, max and average, in that order.
        return new StatisticsRecord(dataType, dataOrigin, originId, metadata, startTimeMs.longValue(), endTimeMs.longValue(), endOffsetSec, rangeStartMs.longValue(), rangeStartOffsetSec, valuesCursor, aggregatedValue, aggregatedValue2, aggregatedValue3, title, count, deviceInfo, dataVersion);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an empty array of the requested length.
        return new StatisticsRecord[i];
    }
}
