/*
 * Rebuilds a Sample from a Parcel written by Sample.writeToParcel. Fields are tagged with ids 1 to
 * 15 and may come in any order: the loop dispatches each header to the matching reader, skips
 * unknown ids, and then hands everything to Sample's parcel constructor, which resolves the type
 * name and turns millis, seconds and bundles back into typed values.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SampleCreator
        implements android.os.Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new Sample[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // The returned position bounds this object's data: the loop reads fields until the parcel
        // reaches it, and it is passed to validateObjectHeader afterwards.
        int startPos = ParcelWriter.readObjectHeader(source);
        String sampleType = null;
        String sampleUid = null;
        ApplicationId resource = null;
        Long time = null;
        Long endTime = null;
        Bundle longValues = null;
        Bundle doubleValues = null;
        Bundle stringValues = null;
        Bundle extraStringValues = null;
        Integer startZoneOffset = null;
        String originSeriesUid = null;
        String originSampleUid = null;
        // Absent fields keep these defaults: null for objects, 0 for the duration and the version.
        long durationMillis = 0L;
        DeviceInfo metadata = null;
        int version = 0;
        while (source.dataPosition() < startPos) {
            int header = source.readInt();
            switch (ParcelWriter.getFieldId(header)) {
                case 1:
                    sampleType = ParcelWriter.readString(source, header);
                    break;
                case 2:
                    sampleUid = ParcelWriter.readString(source, header);
                    break;
                case 3:
                    resource = (ApplicationId)ParcelWriter.readParcelable(
                            source, header, ApplicationId.CREATOR);
                    break;
                case 4:
                    time = ParcelWriter.readLongObject(source, header);
                    break;
                case 5:
                    endTime = ParcelWriter.readLongObject(source, header);
                    break;
                case 6:
                    longValues = ParcelWriter.readBundle(source, header);
                    break;
                case 7:
                    doubleValues = ParcelWriter.readBundle(source, header);
                    break;
                case 8:
                    stringValues = ParcelWriter.readBundle(source, header);
                    break;
                case 9:
                    extraStringValues = ParcelWriter.readBundle(source, header);
                    break;
                case 10:
                    startZoneOffset = ParcelWriter.readIntegerObject(source, header);
                    break;
                case 11:
                    originSeriesUid = ParcelWriter.readString(source, header);
                    break;
                case 12:
                    originSampleUid = ParcelWriter.readString(source, header);
                    break;
                case 13:
                    durationMillis = ParcelWriter.readLong(source, header);
                    break;
                case 14:
                    metadata = (DeviceInfo)ParcelWriter.readParcelable(
                            source, header, DeviceInfo.CREATOR);
                    break;
                case 15:
                    version = ParcelWriter.readInt(source, header);
                    break;
                // Unknown ids are skipped rather than rejected, so a parcel with extra fields
                // still reads.
                default:
                    ParcelWriter.skipUnknownField(source, header);
            }
        }
        ParcelWriter.validateObjectHeader(source, startPos);
        // time and endTime are unboxed here, so a parcel lacking field 4 or 5 throws
        // NullPointerException.
        return new Sample(sampleType, sampleUid, originSeriesUid, resource, startZoneOffset,
                time.longValue(), endTime.longValue(), longValues, doubleValues, stringValues,
                extraStringValues, originSampleUid, durationMillis, metadata, version);
    }
}
