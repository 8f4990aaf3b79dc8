/*
 * Parcelable value of a type id, a label and a list of values. The constructor checks the id
 * against the int constants declared on ProtoKinds by reflection. writeToParcel emits the three
 * fields under tags 1 to 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

import java.util.List;

public final class TypedValue extends ParcelableBase {
  public final int typeId;
  public final String label;
  @Deprecated public final List values;

  public TypedValue(int typeId, String label, List values) {
    // Keeps typeId only if it is one of the declared int constants, else falls back to 10007.
    this.typeId =
        (Integer)
            Arrays.stream(ProtoKinds.class.getDeclaredFields())
                .filter(new PredicateSelector(2))
                .map(new SwitchFunction(4))
                .filter(new IntEqualsPredicate(typeId))
                .findAny()
                .orElse(10007);
    // label and values are stored as given, with no null check or copy.
    this.label = label;
    this.values = values;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TypedValue)) {
      return false;
    }
    TypedValue value = (TypedValue) o;
    // typeId compares as a primitive; label and values use null-safe equality, so the lists
    // compare element by element.
    return typeId == value.typeId
        && Objects.equals(label, value.label)
        && Objects.equals(values, value.values);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(typeId, label, values);
  }

  @Override
  public final void writeToParcel(Parcel parcelOut, int flags) {
    int typeIdInt = this.typeId;
    int begin = ParcelWriter.beginHeader(parcelOut);
    // Writes the normalised typeId, not the value originally passed to the constructor.
    ParcelWriter.writeInt(parcelOut, 1, typeIdInt);
    ParcelWriter.writeString(parcelOut, 2, label);
    ParcelWriter.writeList(parcelOut, 3, values);
    ParcelWriter.endHeader(parcelOut, begin);
  }

  /**
   * Parcel reader for this type, created via ParcelCreator with the argument 1.
   */
  public static final Parcelable.Creator CREATOR = new ParcelCreator(1);
}
