package unnamed;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.UnusedAppsFragment;
import com.google.android.apps.healthdata.shared.error.ErrorView;

import java.util.stream.Stream;

final class UnusedAppsCallback implements ResultCallback3 {
    final UnusedAppsPeer peer;

    public UnusedAppsCallback(UnusedAppsPeer unusedAppsPeer) {
        peer = unusedAppsPeer;
    }

    @Override
	public final void onError(Throwable th) {
		UnusedAppsPeer unusedAppsPeer = peer;
		unusedAppsPeer.getLoadingView().peer().hide();
		DateFormatter.logWithCause(UnusedAppsPeer.LOGGER.f(), "Error loading unused apps list", "com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/UnusedAppsFragmentPeer$GetUnusedAppsCallback", "onError", '\u013c', "UnusedAppsFragmentPeer.java", th);
		UnusedAppsFragment unusedAppsFragment = unusedAppsPeer.fragment;
		unusedAppsFragment.I().findViewById(R.id.bottom_space).setVisibility(8);
		((ErrorView) unusedAppsFragment.I().findViewById(R.id.settings_error_view)).peer().show();
	}

    @Override
    public final void onSuccess(Object obj) {
		ConnectedAppInfoList connectedAppInfoList = (ConnectedAppInfoList) obj;
		UnusedAppsPeer unusedAppsPeer = peer;
		unusedAppsPeer.getLoadingView().peer().hide();
		boolean featureEnabled = unusedAppsPeer.isFeatureEnabled();
		Integer settingsItem = 2;
		ImmutableList items;
		if (!featureEnabled) {
		    // Without the feature only the settings header and the open settings button are shown.
		    items = ImmutableList.r(settingsItem, 4);
		} else {
		    ImmListBuilder immListBuilder = new ImmListBuilder();
		    Stream filter = connectedAppInfoList.apps.stream().filter(new SwitchPredicate(unusedAppsPeer, 17));
		    int i = ImmutableList.d;
		    ImmutableList immutableList2 = (ImmutableList) filter.collect(ImmutableSetCollector.a);
		    if (!immutableList2.isEmpty()) {
		        immListBuilder.h(1);
		        immListBuilder.j(immutableList2);
		    } else {
		        immListBuilder.h(3);
		    }
		    immListBuilder.h(5);
		    immListBuilder.h(6);
		    immListBuilder.h(settingsItem);
		    items = immListBuilder.g();
		}
		unusedAppsPeer.adapter.setItems(items);
	}

    @Override
    public final void onPending() {
    }
}
