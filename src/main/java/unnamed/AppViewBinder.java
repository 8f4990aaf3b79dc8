/*
 * Renders one PotentialApp row for AddAnAppFragmentPeer's list. createView inflates the row and
 * registers it with the CardBinder's visual-element logging. bindView sets the title, adds a
 * traced click handler and loads the icon, using the peer's visualLogger and imageLoader.
 * getOptionalItem always returns empty and unbindView does nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Optional;

public final class AppViewBinder implements ItemRenderer {
    public final AddAnAppFragmentPeer peer;
    private final CardBinder elementHelper;

    public AppViewBinder(AddAnAppFragmentPeer peer, CardBinder elementHelper) {
        this.peer = peer;
        this.elementHelper = elementHelper;
    }

    @Override
    public final View createView(ViewGroup group) {
        // attachToRoot is false so the parent is used only for layout params and the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(group.getContext()).inflate(2131558508, group, false);
        elementHelper.bindVisualElement(view, 210178);
        return view;
    }

    @Override
    public final Optional getOptionalItem(Object item) {
        return Optional.empty();
    }

    @Override
    public final void bindView(View view, Object item) {
        PotentialApp app = (PotentialApp)item;
        ((TextView)view.findViewById(2131361976)).setText(app.title);
        // Wraps the clicked app in a ClickDispatcher of kind 6. TracingClickListener then records
        // "App name clicked." through the peer's visualLogger before handing the click on.
        ClickDispatcher clickHandler = new ClickDispatcher(this, app, 6, (byte[])null);
        view.setOnClickListener(new TracingClickListener(peer.visualLogger, "com/google/android/apps/healthdata/managedata/datasources/AddAnAppFragmentPeer$PotentialAppViewBinder", "bindView", 205, "App name clicked.", clickHandler));
        ImageView iconView = (ImageView)view.findViewById(2131361974);
        String packageName = app.packageName;
        // The icon is looked up by the app's package name, so two rows with the same package show
        // the same icon.
        peer.imageLoader.load(packageName).into(iconView);
    }

    @Override
    public final void unbindView(View view) {
    }
}
