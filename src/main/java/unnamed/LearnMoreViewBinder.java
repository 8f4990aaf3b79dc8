/*
 * Inflates the auto-delete learn-more card and fills its title and description from string
 * resources. The click listener built in AutoDeleteFragmentPeer is attached as a link over the
 * description. The item value is cast but not otherwise used.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Optional;

/** A custom {@link ItemRenderer} to render the header about auto-delete. */
final class LearnMoreViewBinder implements ItemRenderer {
	private final View.OnClickListener clickListener;

    public LearnMoreViewBinder(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
            .inflate(R.layout.autodelete_learn_more_card, parent, false);
    }

    @Override
    public final Optional getOptionalItem(Object item) {
        return Optional.empty();
    }

    @Override
    public final void bindView(View view, Object item) {
        Integer typeCode = (Integer) item;
        TextView title = view.findViewById(R.id.title);
        TextView subtitle = view.findViewById(R.id.description);
        Resources res = view.getResources();
        title.setText(res.getString(R.string.card_title_auto_delete_about));
        String description = res.getString(R.string.card_subtitle_auto_delete_about);
        // The link spans from 0 to the string's length, so the whole description is clickable.
        Converters.setTextWithLink(
            subtitle, description, 0, description.length(), this.clickListener);
    }

    @Override
    public final void unbindView(View view) {}
}
