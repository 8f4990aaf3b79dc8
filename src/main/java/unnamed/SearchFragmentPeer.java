package unnamed;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.SearchFragment;

/**
 * The peer of the app search screen ({@link SearchFragment}). The screen is the connected apps
 * list in its search mode, shown as a child fragment.
 */
public final class SearchFragmentPeer {
    public final SearchFragment fragment;

    public SearchFragmentPeer(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /** The list fragment, with its search field open. */
    public ConnectedAppsContentFragment newContentFragment() {
        ProtoBuilder builder = ConnectedAppsProto.defaultInstance.newBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ConnectedAppsProto proto = (ConnectedAppsProto) builder.instance;
        proto.bitField0_ |= 1;
        proto.enabled_ = true;
        return ConnectedAppsContentFragment.newInstance((ConnectedAppsProto) builder.build());
    }
}
