package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The lazy values of the proto-backed parcelables; kind picks what is computed for owner.
 */
public final class ProtoInitializer implements Function0 {
    private final Object owner;
    private final int kind;

    public ProtoInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6: {
                // The error message of a ProtoParcelableRequest: its code, and its text when set.
                ProtoParcelableRequest request = (ProtoParcelableRequest) this.owner;
                ProtoBuilder builder = ProtoValueImpl.DEFAULT_INSTANCE.newBuilder();
                ProtoValueImpl error = (ProtoValueImpl) builder.instance;
                error.errorCode = request.requestCode;
                error.bitField0 |= 1;
                if (request.label != null) {
                    error.errorMessage = request.label;
                    error.bitField0 |= 2;
                }
                return builder.build();
            }
            case 7:
                // The bytes a ProtoParcelable writes.
                return ((ProtoParcelable) this.owner).getValue().toByteArray();
            default:
                throw new IllegalStateException("No value of kind " + this.kind);
        }
    }
}
