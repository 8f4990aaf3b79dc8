/*
 * Receives the result of loading connected apps for the unused-apps screen, and both outcomes
 * first hide the loading view. A failure logs the cause, hides the bottom space and shows the
 * error view. A success turns the app list into the adapter's items. The integers it adds are row
 * keys that UnusedAppsPeer registers renderers for, so a change to a key must be made in both
 * places.
 */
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
		LogSupport.logWithCause(UnusedAppsPeer.LOGGER.f(), "Error loading unused apps list", "com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/UnusedAppsFragmentPeer$GetUnusedAppsCallback", "onError", '\u013c', "UnusedAppsFragmentPeer.java", th);
		UnusedAppsFragment unusedAppsFragment = unusedAppsPeer.fragment;
		unusedAppsFragment.requireView().findViewById(R.id.bottom_space).setVisibility(8);
		((ErrorView) unusedAppsFragment.requireView().findViewById(R.id.settings_error_view)).peer().show();
	}

    @Override
    public final void onSuccess(Object obj) {
		ConnectedAppInfoList connectedAppInfoList = (ConnectedAppInfoList) obj;
		UnusedAppsPeer unusedAppsPeer = peer;
		unusedAppsPeer.getLoadingView().peer().hide();
		boolean featureEnabled = unusedAppsPeer.isFeatureEnabled();
		// Key 2 is the settings header that AppsViewBinder kind 0 renders.
		Integer settingsItem = 2;
		ImmutableList items;
		if (!featureEnabled) {
		    // Without the feature only the settings header and the open settings button are shown.
		    items = ImmutableList.of(settingsItem, 4);
		} else {
		    ImmListBuilder immListBuilder = new ImmListBuilder();
		    // Apps are kept by a predicate bound to the peer. Any matches get a title row (1)
		    // ahead of them, and no matches give the empty row (3) instead.
		    Stream filter = connectedAppInfoList.apps.stream().filter(new SwitchPredicate(unusedAppsPeer, 17));
		    int i = ImmutableList.INIT_FLAG;
		    ImmutableList immutableList2 = (ImmutableList) filter.collect(ImmutableSetCollector.TO_LIST);
		    if (!immutableList2.isEmpty()) {
		        immListBuilder.add(1);
		        immListBuilder.addAll(immutableList2);
		    } else {
		        immListBuilder.add(3);
		    }
		    // With the feature on, keys 5, 6 and then the settings header (2) close the list
		    // whether or not any apps matched.
		    immListBuilder.add(5);
		    immListBuilder.add(6);
		    immListBuilder.add(settingsItem);
		    items = immListBuilder.build();
		}
		unusedAppsPeer.adapter.setItems(items);
	}

    @Override
    public final void onPending() {
    }
}
