// Stand-in for the Play services Status: a status code (0 and below mean success) with an optional message, parcelable.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    /** The status code. */
    public final int value;
    private final String message;

    public Status(int value, String message) {
        this.value = value;
        this.message = message;
    }

    public boolean isSuccess() {
        return value <= 0;
    }

    public int getStatusCode() {
        return value;
    }

    public String getStatusMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + value + ", message=" + message + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the code and then the message, while the Play services class writes a
     * field-tagged layout that also carries a resolution intent.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(value);
        out.writeString(message);
    }

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
