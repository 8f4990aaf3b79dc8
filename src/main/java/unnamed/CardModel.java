package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.healthdata.shared.action.ActionItemView;

import java.util.Optional;

/**
 * A list row that is one action: an {@link ActionItemView} with a title, an optional summary
 * (0 for none), the icon a theme attribute names, and the click listener. An action that is not
 * enabled is shown greyed out. The visual element id, when there is one, is what the adapter logs
 * the row under.
 */
public final class CardModel implements ItemRenderer {
    private final int titleResId;
    private final int summaryResId;
    private final int iconAttr;
    private final View.OnClickListener listener;
    private final boolean enabled;
    private final Optional visualElementId;
    /** Title and summary given as text rather than as resources; null where resources are used. */
    private final String titleText;
    private final String summaryText;

    public CardModel(int titleResId, int summaryResId, int iconAttr, View.OnClickListener listener,
            boolean enabled, Optional visualElementId) {
        this.titleResId = titleResId;
        this.summaryResId = summaryResId;
        this.iconAttr = iconAttr;
        this.listener = listener;
        this.enabled = enabled;
        this.visualElementId = visualElementId;
        this.titleText = null;
        this.summaryText = null;
    }

    /** An enabled action without an icon, its title and summary given as text. */
    public CardModel(String title, String summary, View.OnClickListener listener, Optional visualElementId) {
        this.titleResId = 0;
        this.summaryResId = 0;
        this.iconAttr = 0;
        this.listener = listener;
        this.enabled = true;
        this.visualElementId = visualElementId;
        this.titleText = title;
        this.summaryText = summary;
    }

    /** An enabled action without a summary. */
    public CardModel(int titleResId, int iconAttr, View.OnClickListener listener, int visualElementId) {
        this(titleResId, 0, iconAttr, listener, true, Optional.of(visualElementId));
    }

    public static CardModel create(int titleResId, int iconAttr, View.OnClickListener listener, int visualElementId) {
        return new CardModel(titleResId, iconAttr, listener, visualElementId);
    }

    /** An enabled action without an icon or a summary. */
    public static CardModel create(int titleResId, View.OnClickListener listener, int visualElementId) {
        return new CardModel(titleResId, 0, listener, visualElementId);
    }

    public static CardModel create(int titleResId, int summaryResId, int iconAttr, View.OnClickListener listener,
            int visualElementId) {
        return new CardModel(titleResId, summaryResId, iconAttr, listener, true, Optional.of(visualElementId));
    }

    // Spelling some callers use.
    public static CardModel fromResources(int titleResId, int summaryResId, int iconAttr, View.OnClickListener listener,
            int visualElementId) {
        return create(titleResId, summaryResId, iconAttr, listener, visualElementId);
    }

    @Override
    public View createView(ViewGroup parent) {
        return new ActionItemView(parent.getContext());
    }

    @Override
    public Optional getOptionalItem(Object item) {
        return visualElementId;
    }

    @Override
    public void bindView(View view, Object item) {
        ActionItemController controller = ((ActionItemView) view).peer();
        if (titleText != null) {
            controller.setTitleText(titleText);
            controller.setSummary(summaryText);
        } else {
            controller.setTitle(titleResId);
            if (summaryResId != 0) {
                controller.setText(summaryResId);
            }
            // A text row (the data types' priority button) shows its text, the highest-priority app's name, below.
            if (item instanceof TextItem row && !row.text.isEmpty()) {
                controller.setSummary(row.text);
            }
        }
        controller.setIconAttr(iconAttr);
        controller.setClickListener(listener);
        view.setEnabled(enabled);
    }

    @Override
    public void unbindView(View view) {
        ((ActionItemView) view).peer().reset();
        view.setEnabled(true);
    }
}
