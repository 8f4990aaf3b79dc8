/*
 * Parcelable request holding a request code and a label. Its proto value is built on first use by
 * a kind 6 ProtoInitializer and then cached, and CREATOR comes from a kind 13
 * ParcelableCreatorFactory.
 */
package unnamed;

import android.os.Parcelable;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProtoParcelableRequest extends ProtoParcelable {
  public final String label;

  public final int requestCode;
  private final Lazy cachedProto = LazyKt.lazy(new ProtoInitializer(this, 6));

  public ProtoParcelableRequest(@RequestCode int requestCode, String label) {
    this.requestCode = requestCode;
    this.label = label;
  }

  @Override
  public final ProtoValue getValue() {
    return (ProtoValueImpl) cachedProto.getValue();
  }

  public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(13);
}
