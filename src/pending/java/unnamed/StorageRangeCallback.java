/*
 * Opens a range dialog in two stages driven by kind. Kind 0 receives DialogVisualElements. Through
 * a DispatchConsumer of kind 0, it forwards any value in the holder CardBinder's layout Optional
 * to a new callback of kind 1 that carries those elements and the same settings. That second
 * callback builds a RangeDialogConfig from count, flag, both bounds and the selection, then passes
 * a RangeDialogLauncher to the owner fragment's lifecycle b. Both stages return iah.a.
 */
package unnamed;

import java.util.Optional;
import java.util.OptionalInt;

public final class StorageRangeCallback implements idf {

    // 0 waits for the dialog elements, any other value opens the range dialog
    private final int kind;

    /**
     * holder is read as a CardBinder when kind is 0 and as DialogVisualElements otherwise, so each
     * stage must be built with the matching type.
     */
    public final Object holder;
    public final BaseDialogFragment owner;
    public final da lifecycleOwner;
    public final int count;
    public final boolean flag;
    public final OptionalInt minBound;
    public final OptionalInt maxBound;

    // constructor

    public StorageRangeCallback(Object holder, BaseDialogFragment owner, da lifecycleOwner,
                                int count, boolean flag, OptionalInt minBound,
                                OptionalInt maxBound, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.lifecycleOwner = lifecycleOwner;
        this.count = count;
        this.flag = flag;
        this.minBound = minBound;
        this.maxBound = maxBound;
    }

    // a

    @Override
    public final Object a(Object input) {
        switch (kind) {
            default: {
                RangeSelection selection = (RangeSelection) input;
                selection.getClass();

                OptionalInt upper = maxBound;
                OptionalInt lower = minBound;
                boolean enabled = flag;
                RangeDialogConfig config = new RangeDialogConfig(count, enabled, lower, upper, selection);

                BaseDialogFragment fragment = owner;
                da lifecycle = lifecycleOwner;
                Object elements = holder;
                fragment.getLifecycle().b(new RangeDialogLauncher((DialogVisualElements) elements, config, lifecycle, fragment));
                return iah.a;
            }

            case 0: {
                DialogVisualElements elements = (DialogVisualElements) input;
                elements.getClass();

                OptionalInt upper = maxBound;
                OptionalInt lower = minBound;
                boolean enabled = flag;
                int itemCount = count;

                da lifecycle = lifecycleOwner;
                BaseDialogFragment fragment = owner;
                StorageRangeCallback callback = new StorageRangeCallback(
                        elements, fragment, lifecycle, itemCount, enabled, lower, upper, 1);

                DispatchConsumer consumer = new DispatchConsumer(callback, 0);
                ((Optional) ((CardBinder) holder).layout).ifPresent(consumer);
                return iah.a;
            }
        }
    }
}
