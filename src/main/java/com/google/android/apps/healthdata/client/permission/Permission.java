package com.google.android.apps.healthdata.client.permission;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import unnamed.DataAccessMode;
import unnamed.DataTypeDefinition;
import unnamed.DataTypeRegistry;
import unnamed.ParcelCreator;
import unnamed.ParcelWriter;
import unnamed.ParcelableBase;

/**
 * Access of one kind (read or write) to one data type. In a parcel the type is written by name
 * (field 1, series without their "Series" suffix) and the mode by its constant name (field 2).
 */
public final class Permission extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(2);

    public final DataTypeDefinition dataType;
    public final DataAccessMode accessMode;

    public Permission(DataTypeDefinition dataType, DataAccessMode accessMode) {
        dataType.getClass();
        accessMode.getClass();
        this.dataType = dataType;
        this.accessMode = accessMode;
    }

    /** Read back from a parcel: an unknown type name or mode throws IllegalArgumentException. */
    public Permission(String dataTypeName, String accessModeName) {
        this((DataTypeDefinition) DataTypeRegistry.forName(dataTypeName), DataAccessMode.valueOf(accessModeName));
    }

    public static Permission create(DataTypeDefinition dataType, DataAccessMode accessMode) {
        return new Permission(dataType, accessMode);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Permission)) {
            return false;
        }
        Permission other = (Permission) o;
        return dataType.equals(other.dataType) && accessMode == other.accessMode;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(dataType, accessMode);
    }

    @Override
    public final String toString() {
        return "Permission{dataType=" + dataType.getName() + ", accessMode=" + accessMode + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcelOut, int flags) {
        int begin = ParcelWriter.beginObjectHeader(parcelOut);
        ParcelWriter.writeString(parcelOut, 1, DataTypeRegistry.stripSeriesSuffix(dataType));
        ParcelWriter.writeString(parcelOut, 2, accessMode.name());
        ParcelWriter.finishObjectHeader(parcelOut, begin);
    }
}
