/*
 * Rebuilds Parcelable objects from a Parcel, choosing the class by the type number given at
 * construction; DataFetchRequest, DataTypeSelection and IdPair use 5, 3 and 4. Types 17, 18 and 19
 * read plain strings in a fixed order, and type 16 reads nothing. The rest walk a block of field
 * headers, dispatching each field on the value dmf.H returns for its header, so fields may arrive
 * in any order. newArray uses the same numbers to size typed arrays, and both methods fall back to
 * FallbackParcelable for any number without a case.
 */
package unnamed;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.healthdata.client.permission.Permission;

import java.util.ArrayList;

public final class ParcelCreator
  implements Parcelable.Creator
{
  /**
   * Fixed per instance, it selects one of the cases 0 to 19 in both createFromParcel and newArray.
   */
  private final int type;

  public ParcelCreator(int type)
  {
    this.type = type;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int i = this.type;

    switch (i)
    {
    case 17:
        // Reads the data type name, then the access mode name. Enum.valueOf throws
        // IllegalArgumentException for an unknown name and NullPointerException for a null one.
        return new AccessRequest(Enum.valueOf(HealthDataType.class, parcel.readString()), Enum.valueOf(DataAccessMode.class, parcel.readString()));
    case 8:
    {
        // The value from dmf.L bounds the loop: fields are read while the parcel position is below
        // it, and the same value is passed to dmf.W afterward. Field 1 fills the first constructor
        // argument and field 2 the second. Other ids go to dmf.Y, and an absent field leaves null.
        i = dmf.L(parcel);
        String dataType = null;
        String str2 = null;
        while (parcel.dataPosition() < i) {
            int fieldHeader = parcel.readInt();
            int fieldId = dmf.H(fieldHeader);
            if (fieldId != 1)
                if (fieldId == 2)
                    str2 = dmf.S(parcel, fieldHeader);
                else
                    dmf.Y(parcel, fieldHeader);
            else
                dataType = dmf.S(parcel, fieldHeader);
        }

        dmf.W(parcel, i);
        return new TrackKey(dataType, str2);
    }
    case 18:
        // The two strings are read in a fixed order with no field ids, so they must be written in
        // the same order.
        return new StringPair(parcel.readString(), parcel.readString());
    case 16:
    {
        // Reads nothing from the parcel and always starts the decorator with the empty set.
        EmptyImmutableSet set = EmptyImmutableSet.EMPTY;

        return new DateHighlightDecorator(set);
    }
    case 19:
        // Reads two strings, then an access mode name, in that fixed order; an unknown mode name
        // throws IllegalArgumentException.
        return new StringPairWithMode(parcel.readString(), parcel.readString(), Enum.valueOf(DataAccessMode.class, parcel.readString()));
    case 7:
    {
        i = dmf.L(parcel);
        String dataType = null;
        String str2 = null;
        while (parcel.dataPosition() < i) {
            int fieldHeader = parcel.readInt();
            int fieldId = dmf.H(fieldHeader);
            if (fieldId != 1)
                if (fieldId == 2)
                    str2 = dmf.S(parcel, fieldHeader);
                else
                    dmf.Y(parcel, fieldHeader);
            else
                dataType = dmf.S(parcel, fieldHeader);
        }

        dmf.W(parcel, i);
        // Same layout as type 8; only the created class differs.
        return new ItemKey(dataType, str2);
    }
    case 6:
    {
        i = dmf.L(parcel);
        String dataType = null;
        String str2 = null;
        while (parcel.dataPosition() < i) {
            int fieldHeader = parcel.readInt();
            int fieldId = dmf.H(fieldHeader);
            if (fieldId != 1)
                if (fieldId == 2)
                    str2 = dmf.S(parcel, fieldHeader);
                else
                    dmf.Y(parcel, fieldHeader);
            else
                dataType = dmf.S(parcel, fieldHeader);
        }

        dmf.W(parcel, i);
        // Same layout again; DataBuilderImpl also builds AssetKey, from a data type and UID.
        return new AssetKey(dataType, str2);
    }
    case 0:
    {
        i = dmf.L(parcel);
        String[] columnNames = null;
        CursorWindow[] parcelCursors2 = null;
        int j;
        while (parcel.dataPosition() < i) {
            int fieldHeader = parcel.readInt();
            switch (dmf.H(fieldHeader))
            {
            default:
                dmf.Y(parcel, fieldHeader);
                break;
            case 1:
                // Field 1 holds the column names and field 2 the cursor windows. If either is
                // absent it stays null, and the length reads below throw NullPointerException.
                columnNames = dmf.ad(parcel, fieldHeader);
                break;
            case 2:
                parcelCursors2 = (CursorWindow[])dmf.ac(parcel, fieldHeader, CursorWindow.CREATOR);
            }
        }

        dmf.W(parcel, i);
        // i is reused here as the window index after serving as the loop bound.
        i = 0;
        ParcelCursor cursor = new ParcelCursor(columnNames, parcelCursors2);
        // Maps each column name to its position. With duplicate names the later position
        // overwrites the earlier one, since Bundle.putInt replaces existing keys.
        cursor.columnIndexes = new Bundle();
        for (j = 0; j < cursor.columnNames.length; j++)
            cursor.columnIndexes.putInt(cursor.columnNames[j], j);
        CursorWindow[] windows = cursor.windows;
        cursor.rowStartPositions = new int[windows.length];
        j = 0;
        // Each window's first row in the combined numbering is the running total j, and rows a
        // window shares with earlier windows are not counted again. Example: window 0 starts at 0
        // with 50 rows and window 1 starts at 40 with 30 rows. That gives start[0]=0 and j=50;
        // then start[1]=50, offset 50-40=10, and j=50+30-10=70, so count is 70.
        while (i < windows.length) {
            cursor.rowStartPositions[i] = j;
            int offset = j - windows[i].getStartPosition();
            j += windows[i].getNumRows() - offset;
            i++;
        }
        // The count is the total of distinct rows across all windows, 0 when there are none.
        cursor.count = j;
        return cursor;
    }
    case 1:
    {
        int j = dmf.L(parcel);
        String name = null;
        ArrayList permissions = null;
        // Field 1 is read by dmf.J into k, which stays 0 when absent; field 2 gives the name and
        // field 3 a list of Permission.
        int k = 0;
        while (parcel.dataPosition() < j) {
            int fieldHeader = parcel.readInt();
            int fieldId = dmf.H(fieldHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3)
                        dmf.Y(parcel, fieldHeader);
                    else
                        permissions = dmf.V(parcel, fieldHeader, Permission.CREATOR);
                }
                else
                    name = dmf.S(parcel, fieldHeader);
            }
            else
                k = dmf.J(parcel, fieldHeader);
        }

        dmf.W(parcel, j);
        return new TypedValue(k, name, permissions);
    }
    case 15:
    {
        i = dmf.L(parcel);
        // Field 1 is read with dmf.U and field 2 as a list of ApplicationId; either stays null
        // when absent.
        ArrayList dataTypes = null;
        ArrayList dataTypeList = null;
        while (parcel.dataPosition() < i) {
            int fieldHeader = parcel.readInt();
            int fieldId = dmf.H(fieldHeader);
            if (fieldId != 1) {
                if (fieldId != 2)
                    dmf.Y(parcel, fieldHeader);
                else
                    dataTypeList = dmf.V(parcel, fieldHeader, ApplicationId.CREATOR);
            }
            else
                dataTypes = dmf.U(parcel, fieldHeader);
        }

        dmf.W(parcel, i);
        return new DataTypeListParcelable(dataTypes, dataTypeList);
    }
    case 14:
    {
        i = dmf.L(parcel);
        // Only field 1 is used; any other id goes to dmf.Y, and a missing record reaches the
        // constructor as null.
        StatisticsRecord record = null;
        while (parcel.dataPosition() < i) {
            int fieldHeader = parcel.readInt();
            if (dmf.H(fieldHeader) != 1)
                dmf.Y(parcel, fieldHeader);
            else
                record = (StatisticsRecord)dmf.P(parcel, fieldHeader, StatisticsRecord.CREATOR);
        }

        dmf.W(parcel, i);
        return new DataChangeParcelable(record);
    }
    case 13:
    {
        i = dmf.L(parcel);
        // Same single-field layout as type 14, holding a Sample.
        Sample sample = null;
        while (parcel.dataPosition() < i) {
            int fieldHeader = parcel.readInt();
            if (dmf.H(fieldHeader) != 1)
                dmf.Y(parcel, fieldHeader);
            else
                sample = (Sample)dmf.P(parcel, fieldHeader, Sample.CREATOR);
        }

        dmf.W(parcel, i);
        return new DataTypeHolder(sample);
    }
    case 5:
    {
        // Mirrors DataFetchRequest.writeToParcel: ids 1 to 3 and 5 are its four lists in
        // constructor order, and id 4 is the time interval. A missing list stays null, and
        // DataFetchRequest then throws NullPointerException when wrapping it as unmodifiable.
        int j = dmf.L(parcel);
        ArrayList deleteResults = null;
        ArrayList aggregateSpecs = null;
        ArrayList readResults = null;
        ArrayList dataSets = null;
        TimeInterval timeInterval = null;
        while (parcel.dataPosition() < j) {
            // Here i holds each field header while j holds the loop bound.
            i = parcel.readInt();
            switch (dmf.H(i))
            {
            default:
                dmf.Y(parcel, i);
                break;
            case 5:
                dataSets = dmf.V(parcel, i, ApplicationDataSet.CREATOR);
                break;
            case 4:
                timeInterval = (TimeInterval)dmf.P(parcel, i, TimeInterval.CREATOR);
                break;
            case 3:
                readResults = dmf.V(parcel, i, DataReadResult.CREATOR);
                break;
            case 2:
                aggregateSpecs = dmf.V(parcel, i, StatisticalAggregateSpec.CREATOR);
                break;
            case 1:
                deleteResults = dmf.V(parcel, i, DataDeleteResult.CREATOR);
            }
        }

        dmf.W(parcel, j);
        return new DataFetchRequest(deleteResults, aggregateSpecs, readResults, dataSets, timeInterval);
    }
    case 9:
    {
        // Same ids as type 5, but field 4 is read as a TimeSpec and the result is a MetricsBatch.
        int j = dmf.L(parcel);
        ArrayList deleteResults = null;
        ArrayList aggregateSpecs = null;
        ArrayList readResults = null;
        ArrayList dataSets = null;
        TimeSpec timeSpec = null;
        while (parcel.dataPosition() < j) {
            i = parcel.readInt();
            switch (dmf.H(i))
            {
            default:
                dmf.Y(parcel, i);
                break;
            case 5:
                dataSets = dmf.V(parcel, i, ApplicationDataSet.CREATOR);
                break;
            case 4:
                timeSpec = (TimeSpec)dmf.P(parcel, i, TimeSpec.CREATOR);
                break;
            case 3:
                readResults = dmf.V(parcel, i, DataReadResult.CREATOR);
                break;
            case 2:
                aggregateSpecs = dmf.V(parcel, i, StatisticalAggregateSpec.CREATOR);
                break;
            case 1:
                deleteResults = dmf.V(parcel, i, DataDeleteResult.CREATOR);
            }
        }

        dmf.W(parcel, j);
        return new MetricsBatch(deleteResults, aggregateSpecs, readResults, dataSets, timeSpec);
    }
    case 12:
    {
        // Reads four list fields, ids 1 to 4, each with its own element CREATOR, and passes them
        // in id order.
        int j = dmf.L(parcel);
        ArrayList seriesSessions = null;
        ArrayList statisticalDataSets = null;
        ArrayList intervalSeries = null;
        ArrayList sessionSeries = null;
        while (parcel.dataPosition() < j) {
            i = parcel.readInt();
            switch (dmf.H(i))
            {
            default:
                dmf.Y(parcel, i);
                break;
            case 4:
                sessionSeries = dmf.V(parcel, i, SessionSeries.CREATOR);
                break;
            case 3:
                intervalSeries = dmf.V(parcel, i, IntervalSeries.CREATOR);
                break;
            case 2:
                statisticalDataSets = dmf.V(parcel, i, StatisticalDataSet.CREATOR);
                break;
            case 1:
                seriesSessions = dmf.V(parcel, i, SeriesSession.CREATOR);
            }
        }

        dmf.W(parcel, j);
        return new ParcelableDataSets(seriesSessions, statisticalDataSets, intervalSeries, sessionSeries);
    }
    case 11:
    {
        // Same four-list layout as type 12, with id 4 holding SessionRecord elements for the last
        // argument.
        int j = dmf.L(parcel);
        ArrayList cumulativeAggregates = null;
        ArrayList statisticals = null;
        ArrayList countAggregates = null;
        ArrayList durationItems = null;
        while (parcel.dataPosition() < j) {
            i = parcel.readInt();
            switch (dmf.H(i))
            {
            default:
                dmf.Y(parcel, i);
                break;
            case 4:
                durationItems = dmf.V(parcel, i, SessionRecord.CREATOR);
                break;
            case 3:
                countAggregates = dmf.V(parcel, i, CountAggregate.CREATOR);
                break;
            case 2:
                statisticals = dmf.V(parcel, i, Statistical.CREATOR);
                break;
            case 1:
                cumulativeAggregates = dmf.V(parcel, i, CumulativeAggregate.CREATOR);
            }
        }

        dmf.W(parcel, j);
        return new StatisticsBundle(cumulativeAggregates, statisticals, countAggregates, durationItems);
    }
    case 10:
    {
        i = dmf.L(parcel);
        // Fields 1 to 3 are each a ParcelCursor read through ParcelCursor.CREATOR and passed in id
        // order; absent ones stay null.
        ParcelCursor cursor1 = null;
        ParcelCursor cursor2 = null;
        ParcelCursor cursor3 = null;
        while (parcel.dataPosition() < i) {
            int fieldHeader = parcel.readInt();
            int fieldId = dmf.H(fieldHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3)
                        dmf.Y(parcel, fieldHeader);
                    else
                        cursor3 = (ParcelCursor)dmf.P(parcel, fieldHeader, ParcelCursor.CREATOR);
                }
                else
                    cursor2 = (ParcelCursor)dmf.P(parcel, fieldHeader, ParcelCursor.CREATOR);
            }
            else
                cursor1 = (ParcelCursor)dmf.P(parcel, fieldHeader, ParcelCursor.CREATOR);
        }

        dmf.W(parcel, i);
        return new ContentRecords(cursor1, cursor2, cursor3);
    }
    case 3:
    {
        // Mirrors DataTypeSelection.writeToParcel: id 1 is the time interval and id 2 the list
        // read with dmf.U.
        i = dmf.L(parcel);
        TimeInterval timeInterval = null;
        ArrayList dataTypes = null;
        while (parcel.dataPosition() < i) {
            int fieldHeader = parcel.readInt();
            int fieldId = dmf.H(fieldHeader);
            if (fieldId != 1) {
                if (fieldId != 2)
                    dmf.Y(parcel, fieldHeader);
                else
                    dataTypes = dmf.U(parcel, fieldHeader);
            }
            else
                timeInterval = (TimeInterval)dmf.P(parcel, fieldHeader, TimeInterval.CREATOR);
        }

        dmf.W(parcel, i);
        return new DataTypeSelection(timeInterval, dataTypes);
    }
    case 4:
    {
        i = dmf.L(parcel);
        // Mirrors IdPair.writeToParcel: ids 1 and 2 are the first and second bundles. A missing
        // one stays null, and IdPair's bundle constructor then calls keySet on it, throwing
        // NullPointerException.
        Bundle firstIds = null;
        Bundle secondIds = null;
        while (parcel.dataPosition() < i) {
            int fieldHeader = parcel.readInt();
            int fieldId = dmf.H(fieldHeader);
            if (fieldId != 1) {
                if (fieldId != 2)
                    dmf.Y(parcel, fieldHeader);
                else
                    secondIds = dmf.N(parcel, fieldHeader);

            }
            else
                firstIds = dmf.N(parcel, fieldHeader);
        }

        dmf.W(parcel, i);
        return new IdPair(firstIds, secondIds);
    }
    case 2:
    {
        i = dmf.L(parcel);
        // Field 1 becomes the first Permission argument and field 2 the second.
        String str1 = null;
        String id = null;
        while (parcel.dataPosition() < i) {
            int fieldHeader = parcel.readInt();
            int fieldId = dmf.H(fieldHeader);
            if (fieldId != 1) {
                if (fieldId != 2)
                    dmf.Y(parcel, fieldHeader);
                else
                    id = dmf.S(parcel, fieldHeader);
            }
            else
                str1 = dmf.S(parcel, fieldHeader);
        }

        dmf.W(parcel, i);
        return new Permission(str1, id);
    }
    }

    // Any type number outside 0 to 19 hands the whole parcel to FallbackParcelable.
    return new FallbackParcelable(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    int i = this.type;

    switch (i)
    {
    // The default matches the fallback in createFromParcel, so unknown types still get an array of
    // the class they create.
    default:
        return new FallbackParcelable[size];
    case 19:
        return new StringPairWithMode[size];
    case 18:
        return new StringPair[size];
    case 17:
        return new AccessRequest[size];
    case 16:
        return new DateHighlightDecorator[size];
    case 15:
        return new DataTypeListParcelable[size];
    case 14:
        return new DataChangeParcelable[size];
    case 13:
        return new DataTypeHolder[size];
    case 12:
        return new ParcelableDataSets[size];
    case 11:
        return new StatisticsBundle[size];
    case 10:
        return new ContentRecords[size];
    case 9:
        return new MetricsBatch[size];
    case 8:
        return new TrackKey[size];
    case 7:
        return new ItemKey[size];
    case 6:
        return new AssetKey[size];
    case 5:
        return new DataFetchRequest[size];
    case 4:
        return new IdPair[size];
    case 3:
        return new DataTypeSelection[size];
    case 2:
        return new Permission[size];
    case 1:
        return new TypedValue[size];
    case 0:
        return new ParcelCursor[size];
    }

  }
}
