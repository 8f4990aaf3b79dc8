/*
 * Consumer for an optional value whose behaviour depends on mode. Mode 0 forwards the value to a
 * MixedItemAdapter's owner, and any other mode logs an analytics event through a
 * PlayServicesClient. The types of target and item are set by the constructor used, so the mode
 * must match that constructor.
 */
package unnamed;

import android.os.Bundle;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class SelectionConsumer implements Consumer {
  private final int mode;
  public final Object target;
  public final Object item;
  public final int position;

  public SelectionConsumer(MixedItemAdapter target, ItemViewHolder item, int position, int mode) {
    this.mode = mode;
    this.target = target;
    this.item = item;
    this.position = position;
  }

  public SelectionConsumer(PlayServicesClient target, int position, Bundle item, int mode) {
    this.mode = mode;
    this.target = target;
    this.position = position;
    this.item = item;
  }

  @Override
  public final void accept(Object obj) {
    // A non-zero mode ignores the accepted value and logs an event built from position, with the
    // bundle as its data.
    if (mode != 0) {
      AnalyticsEvent.Builder builder = AnalyticsEvent.builder(this.position);
      builder.data = item;
      ((PlayServicesClient) target).logEvent(builder.build());
      return;
    }
    Integer obj2 = (Integer) obj;
    ((MixedItemAdapter) target).owner.announceViewRange(((ItemViewHolder) item).itemView, obj2, this.position);
  }

  @Override
  public final Consumer andThen(Consumer consumer) {
    if (this.mode != 0) {
      return Consumer.super.andThen(consumer);
    }
    return Consumer.super.andThen(consumer);
  }
}
