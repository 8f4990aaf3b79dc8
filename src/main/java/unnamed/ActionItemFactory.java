package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.healthdata.shared.action.ActionItemView;

import java.util.Optional;

/** Renderers for an adapter's single action row: an icon and a title that run an action when clicked. */
public final class ActionItemFactory {
    private ActionItemFactory() {}

    /**
     * A row showing the string {@code titleRes} with the icon of the theme attribute
     * {@code iconAttr}; a click runs {@code action}. The row is logged as visual element
     * {@code visualElementId}.
     */
    public static ItemRenderer create(int titleRes, int iconAttr, View.OnClickListener action, int visualElementId) {
        return new ItemRenderer() {
            @Override
            public View createView(ViewGroup parent) {
                return DateFormatter.inflateActionItemView(parent);
            }

            @Override
            public void bindView(View view, Object item) {
                ActionItemView row = (ActionItemView) view;
                ActionItemController controller = row.peer();
                controller.setTitleRes(titleRes);
                controller.setIconAttr(iconAttr);
                row.setOnClickListener(action);
            }

            @Override
            public void unbindView(View view) {
                view.setOnClickListener(null);
                ((ActionItemView) view).peer().reset();
            }

            @Override
            public Optional getOptionalItem(Object item) {
                return Optional.of(visualElementId);
            }
        };
    }
}
