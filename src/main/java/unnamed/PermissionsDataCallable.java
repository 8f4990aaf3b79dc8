/*
 * Turns the results of a ConnectedAppsDataServiceFutures into the flat list behind the
 * connected-apps screen, reading each result through Futures.getDone. call derives connected,
 * matched, other and denied apps, then emits a sequence that mixes integer markers with data
 * objects. When there are no connected, matched or other apps it emits an empty-state layout.
 * Otherwise it emits headed sections, an actions item and a proto list of recent matched apps.
 */
package unnamed;

import java.util.Comparator;
import java.util.stream.Stream;

import java.util.HashSet;
import java.util.concurrent.Callable;

public final class PermissionsDataCallable implements Callable {
    public final ConnectedAppsDataService service;
    public final ConnectedAppsDataServiceFutures inputs;

    public PermissionsDataCallable(ConnectedAppsDataService service, ConnectedAppsDataServiceFutures inputs) {
        this.service = service;
        this.inputs = inputs;
    }

    /** kind: the caller's variant number (12, the connected-apps list); this class has that one only. */
    public PermissionsDataCallable(Object service, ConnectedAppsDataServiceFutures inputs, int kind) {
        this((ConnectedAppsDataService) service, inputs);
    }

    @Override
    public final Object call() throws Exception {
        ConnectedAppsDataServiceFutures inputs = this.inputs;
        // allApps holds AppPermissionStatus entries, as variant 0 below casts them. The values of
        // appsWithData feed the other-apps list.
        ImmutableList allApps = (ImmutableList) Futures.getDone(inputs.allAppsWithPermissionsDeclaredFuture);
        RecordBatch seenDeniedApps = (RecordBatch) Futures.getDone(inputs.seenDeniedAppsFuture);
        ImmutableMap appsWithData = (ImmutableMap) Futures.getDone(inputs.appsWithDataMapFuture);
        int sizeHint = ImmutableList.INIT_FLAG;
        ImmListBuilder builder = new ImmListBuilder();
        // Connected apps: filter, map each app against appsWithData, filter again, then sort by
        // appName, which MappingFunction3 variant 4 returns as ConnectedApp.appName.
        ImmutableList connectedApps = (ImmutableList) allApps.stream().filter(new PermissionFilter(9))
                .map(new SwitchFunction3(appsWithData, 9)).filter(new PermissionFilter(10))
                .sorted(Comparator.comparing(new MappingFunction3(4))).collect(ImmutableSetCollector.TO_LIST);
        ImmutableList matchedApps = ConnectedAppsDataService.matchAppsWithData(allApps, appsWithData);
        // The package names of the connected and matched apps, collected as a set, are handed to
        // the other-apps filter below.
        ImmutableIntSet listedPackages = (ImmutableIntSet) Stream.of(new ImmutableList[]{connectedApps, matchedApps})
                .flatMap(new PermissionMapper(17)).map(new MappingFunction3(2)).collect(ImmutableSetCollector.TO_SET);
        ImmutableList otherApps = (ImmutableList) appsWithData.values().stream()
                .filter(new SwitchPredicate(listedPackages, 10)).map(new PermissionMapper(18))
                .sorted(Comparator.comparing(new PermissionMapper(19))).collect(ImmutableSetCollector.TO_LIST);
        // The seen records are copied into a HashSet for lookups by the denied-apps filter.
        HashSet seenRecords = new HashSet<>(seenDeniedApps.records_);
        ImmutableList deniedApps = (ImmutableList) allApps.stream().filter(new SwitchPredicate(seenRecords, 11))
                .map(new MappingFunction3(0)).collect(ImmutableSetCollector.TO_LIST);
        DeniedAppsBanner deniedAppsBanner = new DeniedAppsBanner(deniedApps);
        boolean noConnectedApps = connectedApps.isEmpty();
        ConnectedAppsDataService connectedAppsDataService = this.service;
        // The empty state is chosen only when all three app lists are empty; the denied banner may
        // still appear in it.
        if (noConnectedApps && matchedApps.isEmpty() && otherApps.isEmpty()) {
            builder.add(1);
            if (!deniedAppsBanner.deniedApps.isEmpty()) {
                builder.add(deniedAppsBanner);
            }
            builder.add(6);
            builder.add(7);
            if (connectedAppsDataService.isBannerEnabled()) {
                builder.add(8);
            }
            // recordBannerShown runs on every pass through this branch, whether or not marker 8
            // was added.
            connectedAppsDataService.recordBannerShown();
            builder.add(13);
        } else {
            builder.add(0);
            if (!deniedAppsBanner.deniedApps.isEmpty()) {
                builder.add(deniedAppsBanner);
            }
            // Sections 9 and 10 come as a pair: when only one of the two lists has entries, the
            // other section still gets its header, followed by marker 11 or 12 in place of
            // entries. For example, no connected apps, matched [A], no others and no banner give
            // 0, 9, 11, 10, A, 4, actions, proto, 5.
            if (!connectedApps.isEmpty()) {
                builder.add(9);
                builder.addAll(connectedApps);
            } else if (!matchedApps.isEmpty()) {
                builder.add(9);
                builder.add(11);
            }
            if (!matchedApps.isEmpty()) {
                builder.add(10);
                builder.addAll(matchedApps);
            } else if (!connectedApps.isEmpty()) {
                builder.add(10);
                builder.add(12);
            }
            if (!otherApps.isEmpty()) {
                builder.add(2);
                builder.add(3);
                builder.addAll(otherApps);
            }
            // The actions item wraps connectedApps even when that list is empty.
            builder.add(4);
            builder.add(new ConnectedAppsActionsData(connectedApps));
            Object peer = connectedAppsDataService.peer;
            ImmutableIntSet matchedPackages = (ImmutableIntSet) matchedApps.stream().map(new MappingFunction3(2))
                    .collect(ImmutableSetCollector.TO_SET);
            // The peer narrows the matched package names to recent ones. Only matched apps in that
            // set become ConnectedAppInfo messages in the list proto, which is added even when it
            // ends up empty.
            ImmutableIntSet recentPackages = ((DataEntryDetailViewPeer) peer).filterRecentApps(matchedPackages);
            ImmutableList recentAppProtos = (ImmutableList) matchedApps.stream()
                    .filter(new SwitchPredicate(recentPackages, 14)).map(new MappingFunction3(3))
                    .collect(ImmutableSetCollector.TO_LIST);
            ConnectedAppInfoList.Builder protoBuilder = (ConnectedAppInfoList.Builder) ConnectedAppInfoList.DEFAULT_INSTANCE.newBuilder();
            protoBuilder.addAllElements(recentAppProtos);
            builder.add(protoBuilder.build());
            builder.add(5);
        }
        return builder.build();
    }
}
