// Stand-in for the local data service's subscription updater: only the members this app calls.
package unnamed;

import java.util.function.Consumer;

/** Tells the local subscription that its attributes changed. */
public final class SubscriptionUpdater {
    public static final ClassLookup logger =
            ClassLookup.forName("com/google/apps/tiktok/dataservice/local/LocalSubscriptionMixinUpdater");

    private final Consumer<Attributes> onUpdate;

    public SubscriptionUpdater(Consumer<Attributes> onUpdate) {
        this.onUpdate = onUpdate;
    }

    public void update(Attributes attributes) {
        onUpdate.accept(attributes);
    }
}
