/*
 * Transformer that takes a SharedStateHolder and registers on it a listener built from an event of
 * the stored key type, then returns Kotlin Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ChainedActionFunction implements Transformer {

    public final int key;

    public ChainedActionFunction(int key) {
        this.key = key;
    }

    @Override
    public final Object apply(Object obj) {
        SharedStateHolder holder = (SharedStateHolder) obj;
        // Throws NullPointerException on a null input before anything is registered.
        holder.getClass();
        holder.registerListener(SubscriptionHolder.createEventWithType(this.key).build());
        return Unit.INSTANCE;
    }
}
