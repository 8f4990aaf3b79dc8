package unnamed;

import android.view.View;

/**
 * The component of one view: built by the component of the fragment the view was inflated for,
 * or by its activity's component when no fragment hosts it. A view's peer is created from it.
 */
public final class ViewPeerComponent {
    public final AppComponentImpl appComponent;
    public final ActivityComponent activityComponent;
    /** The hosting fragment's component; null for a view outside any fragment. */
    public final ComponentHolder2 fragmentComponent;
    public final View view;

    public ViewPeerComponent(AppComponentImpl appComponent, ActivityComponent activityComponent, ComponentHolder2 fragmentComponent, View view) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
        this.view = view;
    }

    /** Loads the app icons the view shows. */
    public ImageLoader imageLoader() {
        return new ImageLoader(view.getContext(), appComponent::appIconFetcher);
    }
}
