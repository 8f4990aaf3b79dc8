package unnamed;

import android.os.Parcelable;

/**
 * Who makes a call, as the client states it: its package, the SDK version it was built with, the
 * permission token it got from the app and whether it runs in the foreground.
 */
public final class RequestInfo extends ProtoParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(1);
    public final String callingPackage;
    public final int sdkVersion;
    public final String permissionToken;
    public final boolean isInForeground;

    public RequestInfo(String callingPackage, int sdkVersion, String permissionToken, boolean isInForeground) {
        callingPackage.getClass();
        this.callingPackage = callingPackage;
        this.sdkVersion = sdkVersion;
        this.permissionToken = permissionToken;
        this.isInForeground = isInForeground;
    }

    /** An absent token (bit 4 clear) reads as null. */
    public RequestInfo(RequestContextProto proto) {
        this(proto.callingPackage, proto.sdkVersion, (proto.bitField0 & 4) != 0 ? proto.permissionToken : null,
                proto.isInForeground);
    }

    @Override
    public final ProtoValue getValue() {
        ProtoBuilder builder = RequestContextProto.DEFAULT_INSTANCE.newBuilder();
        RequestContextProto proto = (RequestContextProto) builder.instance;
        proto.callingPackage = this.callingPackage;
        proto.sdkVersion = this.sdkVersion;
        proto.isInForeground = this.isInForeground;
        proto.bitField0 |= 1 | 2 | 8;
        if (this.permissionToken != null) {
            proto.permissionToken = this.permissionToken;
            proto.bitField0 |= 4;
        }
        return builder.build();
    }
}
