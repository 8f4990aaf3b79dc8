/*
 * Renders one tappable row. Its layout, its optional item value and its click action are all
 * picked by mode: zero selects one set and any other value selects the other. The click listener
 * is built by the event callbacks with a fixed label and then passed through the card binder
 * before it is set on the view. Unbinding does nothing, so the listener stays until the next bind
 * replaces it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Optional;

public final class ActionRowBinder implements ItemRenderer {

    private final CardBinder clickWrapper;
    private final EventCallbacks interactionLogger;
    /**
     * Fixed at construction; each method branches only on whether this is zero.
     */
    private final int mode;

    public ActionRowBinder(EventCallbacks interactionLogger2, CardBinder clickWrapper2, int mode2) {
        mode = mode2;
        this.interactionLogger = interactionLogger2;
        clickWrapper = clickWrapper2;
    }

    @Override
    public final View createView(ViewGroup parent) {
        Context context = parent.getContext();
        if (mode != 0) {
            return LayoutInflater.from(context).inflate(2131558526, parent, false);
        }
        return LayoutInflater.from(context).inflate(2131558529, parent, false);
    }

    @Override
    public final Optional getOptionalItem(Object item) {
        if (mode != 0) {
            return Optional.of(161802);
        }
        return Optional.of(163767);
    }

    @Override
    public final void bindView(View view, Object item) {
        int i = mode;
        CardBinder clickWrapper2 = clickWrapper;
        // The label passed with the listener differs by mode and names the tap being recorded.
        if (i != 0) {
            view.setOnClickListener(clickWrapper2.wrapClickListener(interactionLogger.createSimpleClickListener(2131361911, "Clicked open all categories")));
            return;
        }
        view.setOnClickListener(clickWrapper2.wrapClickListener(interactionLogger.createSimpleClickListener(2131361893, "Clicked see all recent access")));
    }

    @Override
    public final void unbindView(View view) {
    }
}
