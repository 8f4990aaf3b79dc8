/*
 * Rebuilds the program's parcelable value objects from an Android Parcel and allocates typed
 * arrays of them. The int fixed at construction picks the class in both createFromParcel and
 * newArray. Apart from type 1, which hands the whole parcel to the androidx ParcelImpl
 * constructor, each branch follows one ParcelWriter protocol. validateObjectHeader yields an end
 * position, and a loop reads an int header per field and dispatches on getFieldId. ensureAtEnd is
 * then called with that end. Fields go into locals first and the constructor runs only after the
 * loop, so fields may arrive in any order. Nested values are read through other classes' CREATOR
 * fields, such as ApplicationId.CREATOR for typed lists.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;

/**
 * One creator shared by several parcelable classes; {@code type} selects the class to read or allocate.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
   /**
    * Set once in the constructor and never changed. Both createFromParcel and newArray switch on
    * it, so a given instance always builds and allocates one class.
    */
   private final int type;

   /**
    * No range check is made. Values 0 to 19 select specific classes, and every other value,
    * negative ones included, falls through to the TimeInterval branch in both methods.
    */
   public TypedParcelCreator(int type) {
      this.type = type;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int type = this.type;
      // Each case reads exactly one object, and its case number is the same type code that
      // newArray maps to the matching array class.
      switch (type) {
         case 0: {
            // The returned end marks where this object's fields stop. The loop below compares the
            // parcel's data position against it, so reading goes on only while this object's field
            // data remains.
            int end = ParcelWriter.validateObjectHeader(parcel);
            // Locals start as null, so a field id absent from the parcel reaches the constructor
            // as null.
            Bundle field1 = null;
            Bundle field2 = null;
            String field3 = null;
            // If the position is already at end, the loop body never runs and every local keeps
            // its initial value.
            while (parcel.dataPosition() < end) {
               // Each field begins with an int header. getFieldId takes the id from it, and the
               // same header is passed with the parcel to whichever reader the id selects.
               int header = parcel.readInt();
               // Ids 1 and 2 are Bundles and id 3 is a String. Each case simply reassigns its
               // local, so if an id repeats, the later value replaces the earlier one.
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createBundle(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.createBundle(parcel, header);
                     break;
                  case 3:
                     field3 = ParcelWriter.createString(parcel, header);
                     break;
                  default:
                     // Ids without a case are not stored. They go to skipUnknownField with their
                     // header, and that is the only call made for them.
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            // Called after the loop with the same end, so it sees the position the field reads
            // left behind.
            ParcelWriter.ensureAtEnd(parcel, end);
            // The type resolved from the String at id 3 is passed to both bundle conversions and
            // as the third constructor argument. The Bundle from id 1 is therefore read as long
            // values and the one from id 2 as double values for that same named type. An absent id
            // 3 means fromName receives null.
            return new AggregatedValue(HealthDataUtils.fromLongBundle(SampleChecks.fromName(field3), field1), HealthDataUtils.fromDoubleBundle(SampleChecks.fromName(field3), field2), SampleChecks.fromName(field3));
         }
         case 1:
            // Type 1 reads no header or fields here; the androidx ParcelImpl constructor is given
            // the parcel directly.
            return new ParcelImpl(parcel);
         case 2: {
            // Types 2, 5, 10 and 16 share this layout: id 1 is a String and id 2 is a list of
            // ApplicationId. Only the constructed class differs between them.
            int end = ParcelWriter.validateObjectHeader(parcel);
            String field1 = null;
            ArrayList field2 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createString(parcel, header);
                     break;
                  case 2:
                     // ApplicationId.CREATOR builds each element, so the raw ArrayList holds
                     // ApplicationId objects.
                     field2 = ParcelWriter.createTypedList(parcel, header, ApplicationId.CREATOR);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            return new ApplicationSelection(field1, field2);
         }
         case 3: {
            int end = ParcelWriter.validateObjectHeader(parcel);
            // field4 is a primitive int, so when id 4 is missing the constructor gets 0, whereas
            // the boxed Long and Integer fields stay null.
            int field4 = 0;
            String field1 = null;
            Long field2 = null;
            Long field3 = null;
            String field5 = null;
            String field6 = null;
            Integer field7 = null;
            ArrayList field8 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createString(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 3:
                     field3 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 4:
                     field4 = ParcelWriter.readInt(parcel, header);
                     break;
                  case 5:
                     field5 = ParcelWriter.createString(parcel, header);
                     break;
                  case 6:
                     field6 = ParcelWriter.createString(parcel, header);
                     break;
                  case 7:
                     field7 = ParcelWriter.readIntegerObject(parcel, header);
                     break;
                  case 8:
                     field8 = ParcelWriter.createTypedList(parcel, header, ApplicationId.CREATOR);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            // The argument order differs from the id order: ids 1, 2, 3, 5, 6, 4, 7, 8. For
            // example, a parcel holding only id 1 = "a" and id 4 = 3 yields CountAggregate("a",
            // null, null, null, null, 3, null, null).
            return new CountAggregate(field1, field2, field3, field5, field6, field4, field7, field8);
         }
         case 4: {
            // Types 4, 7, 12 and 18 share this layout: a String at id 1, Longs at ids 2 and 3,
            // Strings at ids 4 and 5, and a ParcelCursor at id 6. The constructor takes them in id
            // order.
            int end = ParcelWriter.validateObjectHeader(parcel);
            String field1 = null;
            Long field2 = null;
            Long field3 = null;
            String field4 = null;
            String field5 = null;
            ParcelCursor field6 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createString(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 3:
                     field3 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 4:
                     field4 = ParcelWriter.createString(parcel, header);
                     break;
                  case 5:
                     field5 = ParcelWriter.createString(parcel, header);
                     break;
                  case 6:
                     // The cast holds because ParcelCursor.CREATOR is the creator passed in, so
                     // the cast and the creator must change together.
                     field6 = (ParcelCursor) ParcelWriter.createParcelable(parcel, header, ParcelCursor.CREATOR);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            return new IntervalSeries(field1, field2, field3, field4, field5, field6);
         }
         case 5: {
            int end = ParcelWriter.validateObjectHeader(parcel);
            String field1 = null;
            ArrayList field2 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createString(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.createTypedList(parcel, header, ApplicationId.CREATOR);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            return new DataDeleteResult(field1, field2);
         }
         case 6: {
            // Like type 3, except that id 4 is a nested AggregatedValue read through
            // AggregatedValue.CREATOR instead of an int, so it stays null rather than 0 when
            // absent.
            int end = ParcelWriter.validateObjectHeader(parcel);
            String field1 = null;
            Long field2 = null;
            Long field3 = null;
            String field5 = null;
            String field6 = null;
            AggregatedValue field4 = null;
            Integer field7 = null;
            ArrayList field8 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createString(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 3:
                     field3 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 4:
                     field4 = (AggregatedValue) ParcelWriter.createParcelable(parcel, header, AggregatedValue.CREATOR);
                     break;
                  case 5:
                     field5 = ParcelWriter.createString(parcel, header);
                     break;
                  case 6:
                     field6 = ParcelWriter.createString(parcel, header);
                     break;
                  case 7:
                     field7 = ParcelWriter.readIntegerObject(parcel, header);
                     break;
                  case 8:
                     field8 = ParcelWriter.createTypedList(parcel, header, ApplicationId.CREATOR);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            // As in type 3, the value from id 4 is passed sixth, after the Strings from ids 5 and
            // 6.
            return new CumulativeAggregate(field1, field2, field3, field5, field6, field4, field7, field8);
         }
         case 7: {
            // The field layout is identical to type 4; only the resulting class, SeriesSession,
            // differs.
            int end = ParcelWriter.validateObjectHeader(parcel);
            String field1 = null;
            Long field2 = null;
            Long field3 = null;
            String field4 = null;
            String field5 = null;
            ParcelCursor field6 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createString(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 3:
                     field3 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 4:
                     field4 = ParcelWriter.createString(parcel, header);
                     break;
                  case 5:
                     field5 = ParcelWriter.createString(parcel, header);
                     break;
                  case 6:
                     field6 = (ParcelCursor) ParcelWriter.createParcelable(parcel, header, ParcelCursor.CREATOR);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            return new SeriesSession(field1, field2, field3, field4, field5, field6);
         }
         case 8: {
            int end = ParcelWriter.validateObjectHeader(parcel);
            String field1 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // With a single known id, an if stands in for the switch: id 1 is read as a String
               // and every other id goes to skipUnknownField.
               if (ParcelWriter.getFieldId(header) != 1) {
                  ParcelWriter.skipUnknownField(parcel, header);
               } else {
                  field1 = ParcelWriter.createString(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            // ApplicationId is also the element type of the lists read through
            // ApplicationId.CREATOR in types 2, 3, 5, 6, 10, 11, 16 and 17.
            return new ApplicationId(field1);
         }
         case 9: {
            // Four String fields with ids 1 to 4, passed to DeviceInfo in id order.
            int end = ParcelWriter.validateObjectHeader(parcel);
            String field1 = null;
            String field2 = null;
            String field3 = null;
            String field4 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createString(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.createString(parcel, header);
                     break;
                  case 3:
                     field3 = ParcelWriter.createString(parcel, header);
                     break;
                  case 4:
                     field4 = ParcelWriter.createString(parcel, header);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            return new DeviceInfo(field1, field2, field3, field4);
         }
         case 10: {
            int end = ParcelWriter.validateObjectHeader(parcel);
            String field1 = null;
            ArrayList field2 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createString(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.createTypedList(parcel, header, ApplicationId.CREATOR);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            // ApplicationDataSet receives the same String and ApplicationId list pair that type 2
            // gives ApplicationSelection.
            return new ApplicationDataSet(field1, field2);
         }
         case 11: {
            // Nine fields: ids 1, 4, 5 and 9 are Strings, ids 2, 3 and 6 are Longs, id 7 is an
            // Integer and id 8 is an ApplicationId list. Unlike types 3, 6 and 17, SessionRecord
            // takes them in plain id order.
            int end = ParcelWriter.validateObjectHeader(parcel);
            String field1 = null;
            Long field2 = null;
            Long field3 = null;
            String field4 = null;
            String field5 = null;
            Long field6 = null;
            Integer field7 = null;
            ArrayList field8 = null;
            String field9 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createString(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 3:
                     field3 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 4:
                     field4 = ParcelWriter.createString(parcel, header);
                     break;
                  case 5:
                     field5 = ParcelWriter.createString(parcel, header);
                     break;
                  case 6:
                     field6 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 7:
                     field7 = ParcelWriter.readIntegerObject(parcel, header);
                     break;
                  case 8:
                     field8 = ParcelWriter.createTypedList(parcel, header, ApplicationId.CREATOR);
                     break;
                  case 9:
                     field9 = ParcelWriter.createString(parcel, header);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            return new SessionRecord(field1, field2, field3, field4, field5, field6, field7, field8, field9);
         }
         case 12: {
            int end = ParcelWriter.validateObjectHeader(parcel);
            String field1 = null;
            Long field2 = null;
            Long field3 = null;
            String field4 = null;
            String field5 = null;
            ParcelCursor field6 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createString(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 3:
                     field3 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 4:
                     field4 = ParcelWriter.createString(parcel, header);
                     break;
                  case 5:
                     field5 = ParcelWriter.createString(parcel, header);
                     break;
                  case 6:
                     field6 = (ParcelCursor) ParcelWriter.createParcelable(parcel, header, ParcelCursor.CREATOR);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            // Reading matches type 4; only the resulting class, SessionSeries, differs.
            return new SessionSeries(field1, field2, field3, field4, field5, field6);
         }
         case 13: {
            // The locals are declared in constructor order. SampleSeries takes ids 1, 2, 3, 6 and
            // 7, then the String from id 4, and last the ParcelCursor from id 5.
            int end = ParcelWriter.validateObjectHeader(parcel);
            String field1 = null;
            Long field2 = null;
            Long field3 = null;
            String field6 = null;
            String field7 = null;
            String field4 = null;
            ParcelCursor field5 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createString(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 3:
                     field3 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 4:
                     field4 = ParcelWriter.createString(parcel, header);
                     break;
                  case 5:
                     field5 = (ParcelCursor) ParcelWriter.createParcelable(parcel, header, ParcelCursor.CREATOR);
                     break;
                  case 6:
                     field6 = ParcelWriter.createString(parcel, header);
                     break;
                  case 7:
                     field7 = ParcelWriter.createString(parcel, header);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            return new SampleSeries(field1, field2, field3, field6, field7, field4, field5);
         }
         case 14: {
            // Same ids and argument order as type 13, except that id 5 is a list of
            // StatisticsRecord read through StatisticsRecord.CREATOR instead of a single
            // ParcelCursor.
            int end = ParcelWriter.validateObjectHeader(parcel);
            String field1 = null;
            Long field2 = null;
            Long field3 = null;
            String field6 = null;
            String field7 = null;
            String field4 = null;
            ArrayList field5 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createString(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 3:
                     field3 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 4:
                     field4 = ParcelWriter.createString(parcel, header);
                     break;
                  case 5:
                     field5 = ParcelWriter.createTypedList(parcel, header, StatisticsRecord.CREATOR);
                     break;
                  case 6:
                     field6 = ParcelWriter.createString(parcel, header);
                     break;
                  case 7:
                     field7 = ParcelWriter.createString(parcel, header);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            return new SeriesRecord(field1, field2, field3, field6, field7, field4, field5);
         }
         case 15: {
            // Ids 1 and 2 are Bundles as in type 0, but here they go to the constructor as read,
            // together with the Long from id 3 and the String from id 4.
            int end = ParcelWriter.validateObjectHeader(parcel);
            Bundle field1 = null;
            Bundle field2 = null;
            Long field3 = null;
            String field4 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createBundle(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.createBundle(parcel, header);
                     break;
                  case 3:
                     field3 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 4:
                     field4 = ParcelWriter.createString(parcel, header);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            // field3 is unboxed with longValue, so id 3 must be present. If it is missing, the
            // null Long throws NullPointerException before SeriesStatistics is built. The Bundles
            // and the String may still be null.
            return new SeriesStatistics(field1, field2, field3.longValue(), field4);
         }
         case 16: {
            int end = ParcelWriter.validateObjectHeader(parcel);
            String field1 = null;
            ArrayList field2 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createString(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.createTypedList(parcel, header, ApplicationId.CREATOR);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            return new StatisticalAggregateSpec(field1, field2);
         }
         case 17: {
            // Three AggregatedValue fields sit at ids 4, 5 and 6, each read separately through
            // AggregatedValue.CREATOR. Any of them that is absent stays null.
            int end = ParcelWriter.validateObjectHeader(parcel);
            String field1 = null;
            Long field2 = null;
            Long field3 = null;
            String field7 = null;
            String field8 = null;
            AggregatedValue field4 = null;
            AggregatedValue field5 = null;
            AggregatedValue field6 = null;
            Integer field9 = null;
            ArrayList field10 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createString(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 3:
                     field3 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 4:
                     field4 = (AggregatedValue) ParcelWriter.createParcelable(parcel, header, AggregatedValue.CREATOR);
                     break;
                  case 5:
                     field5 = (AggregatedValue) ParcelWriter.createParcelable(parcel, header, AggregatedValue.CREATOR);
                     break;
                  case 6:
                     field6 = (AggregatedValue) ParcelWriter.createParcelable(parcel, header, AggregatedValue.CREATOR);
                     break;
                  case 7:
                     field7 = ParcelWriter.createString(parcel, header);
                     break;
                  case 8:
                     field8 = ParcelWriter.createString(parcel, header);
                     break;
                  case 9:
                     field9 = ParcelWriter.readIntegerObject(parcel, header);
                     break;
                  case 10:
                     field10 = ParcelWriter.createTypedList(parcel, header, ApplicationId.CREATOR);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            // The argument order moves the Strings from ids 7 and 8 ahead of the three
            // AggregatedValue fields: ids 1, 2, 3, 7, 8, 4, 5, 6, 9, 10. For example, only id 4 =
            // v and id 7 = "s" gives (null, null, null, "s", null, v, null, null, null, null).
            return new Statistical(field1, field2, field3, field7, field8, field4, field5, field6, field9, field10);
         }
         case 18: {
            int end = ParcelWriter.validateObjectHeader(parcel);
            String field1 = null;
            Long field2 = null;
            Long field3 = null;
            String field4 = null;
            String field5 = null;
            ParcelCursor field6 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.createString(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 3:
                     field3 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 4:
                     field4 = ParcelWriter.createString(parcel, header);
                     break;
                  case 5:
                     field5 = ParcelWriter.createString(parcel, header);
                     break;
                  case 6:
                     field6 = (ParcelCursor) ParcelWriter.createParcelable(parcel, header, ParcelCursor.CREATOR);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            // Reading matches type 4; only the resulting class, StatisticalDataSet, differs.
            return new StatisticalDataSet(field1, field2, field3, field4, field5, field6);
         }
         case 19: {
            // Ids 1 to 4 match the default TimeInterval branch, and ids 9 and 10 add a Long and a
            // String. Ids 5 to 8 have no case here, so they go to skipUnknownField like any other
            // unknown id.
            int end = ParcelWriter.validateObjectHeader(parcel);
            Long field1 = null;
            Long field2 = null;
            String field3 = null;
            String field4 = null;
            Long field9 = null;
            String field10 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 3:
                     field3 = ParcelWriter.createString(parcel, header);
                     break;
                  case 4:
                     field4 = ParcelWriter.createString(parcel, header);
                     break;
                  case 9:
                     field9 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 10:
                     field10 = ParcelWriter.createString(parcel, header);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            // Arguments follow id order: 1, 2, 3, 4, 9, 10.
            return new TimeSpec(field1, field2, field3, field4, field9, field10);
         }
         // Every type outside 0 to 19, negative values included, reads a TimeInterval from four
         // fields: Longs at ids 1 and 2 and Strings at ids 3 and 4.
         default: {
            int end = ParcelWriter.validateObjectHeader(parcel);
            Long field1 = null;
            Long field2 = null;
            String field3 = null;
            String field4 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch (ParcelWriter.getFieldId(header)) {
                  case 1:
                     field1 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 2:
                     field2 = ParcelWriter.readLongObject(parcel, header);
                     break;
                  case 3:
                     field3 = ParcelWriter.createString(parcel, header);
                     break;
                  case 4:
                     field4 = ParcelWriter.createString(parcel, header);
                     break;
                  default:
                     ParcelWriter.skipUnknownField(parcel, header);
               }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            return new TimeInterval(field1, field2, field3, field4);
         }
      }
   }

   /**
    * Returns an array typed to the class that createFromParcel builds for the same type, with
    * every slot null. size goes straight to the array allocation, so a negative size throws
    * NegativeArraySizeException.
    */
   @Override
   public final Object[] newArray(int size) {
      // Each case must name the same class as the matching case in createFromParcel, or an array
      // built for a type could not hold the objects that type reads.
      switch (this.type) {
         case 0:
            return new AggregatedValue[size];
         case 1:
            return new ParcelImpl[size];
         case 2:
            return new ApplicationSelection[size];
         case 3:
            return new CountAggregate[size];
         case 4:
            return new IntervalSeries[size];
         case 5:
            return new DataDeleteResult[size];
         case 6:
            return new CumulativeAggregate[size];
         case 7:
            return new SeriesSession[size];
         case 8:
            return new ApplicationId[size];
         case 9:
            return new DeviceInfo[size];
         case 10:
            return new ApplicationDataSet[size];
         case 11:
            return new SessionRecord[size];
         case 12:
            return new SessionSeries[size];
         case 13:
            return new SampleSeries[size];
         case 14:
            return new SeriesRecord[size];
         case 15:
            return new SeriesStatistics[size];
         case 16:
            return new StatisticalAggregateSpec[size];
         case 17:
            return new Statistical[size];
         case 18:
            return new StatisticalDataSet[size];
         case 19:
            return new TimeSpec[size];
         // Mirrors the default branch of createFromParcel, so out-of-range types yield
         // TimeInterval arrays.
         default:
            return new TimeInterval[size];
      }
   }
}
