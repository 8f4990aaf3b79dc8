// Short spellings of the safe-parcel reader/writer (ParcelWriter) that the parcelable classes call.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * The parcelable classes (ParcelCreator, DataFetchRequest, IdPair, DataTypeSelection) call the
 * safe-parcel helpers under these names on about 120 lines; each member forwards to
 * {@link ParcelWriter}, which does the work.
 */
public final class dmf {
    private dmf() {}

    public static int m(Parcel parcel) { return ParcelWriter.beginObjectHeader(parcel); }
    public static void o(Parcel parcel, int start) { ParcelWriter.finishObjectHeader(parcel, start); }
    public static int L(Parcel parcel) { return ParcelWriter.validateObjectHeader(parcel); }
    public static void W(Parcel parcel, int end) { ParcelWriter.ensureAtEnd(parcel, end); }
    public static int H(int header) { return ParcelWriter.getFieldId(header); }
    public static void Y(Parcel parcel, int header) { ParcelWriter.skipUnknownField(parcel, header); }

    public static int J(Parcel parcel, int header) { return ParcelWriter.readInt(parcel, header); }
    public static String S(Parcel parcel, int header) { return ParcelWriter.createString(parcel, header); }
    public static ArrayList U(Parcel parcel, int header) { return ParcelWriter.createStringList(parcel, header); }
    public static String[] ad(Parcel parcel, int header) { return ParcelWriter.createStringArray(parcel, header); }
    public static Bundle N(Parcel parcel, int header) { return ParcelWriter.createBundle(parcel, header); }
    public static Object P(Parcel parcel, int header, Parcelable.Creator creator) { return ParcelWriter.createParcelable(parcel, header, creator); }
    public static ArrayList V(Parcel parcel, int header, Parcelable.Creator creator) { return ParcelWriter.createTypedList(parcel, header, creator); }
    public static Object[] ac(Parcel parcel, int header, Parcelable.Creator creator) { return ParcelWriter.createTypedArray(parcel, header, creator); }

    public static void B(Parcel parcel, int id, Parcelable value, int flags) { ParcelWriter.writeParcelable(parcel, id, value, flags); }
    public static void E(Parcel parcel, int id, List values) { ParcelWriter.writeStringList(parcel, id, values); }
    public static void G(Parcel parcel, int id, List values) { ParcelWriter.writeTypedList(parcel, id, values); }
    public static void t(Parcel parcel, int id, Bundle value) { ParcelWriter.writeBundle(parcel, id, value); }
}
