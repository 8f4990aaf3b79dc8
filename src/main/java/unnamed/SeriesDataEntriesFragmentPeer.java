/*
 * Holds what a series data entries fragment works with. The series type is resolved from the
 * proto's second string, and the peer name comes from its first string. The constructor builds the
 * list adapter, registering one renderer for SeriesValueItem.
 */
package unnamed;

import com.google.android.apps.healthdata.data.ui.seriesentries.SeriesDataEntriesFragment;

public final class SeriesDataEntriesFragmentPeer {
    public final String peerName;
    public final SeriesDataType config;
    public final FragmentNavigator handler;
    public final SeriesEntriesModule presenter;
    public final EventCallbacks resultCache;
    public final SeriesDataEntriesFragment fragment;
    public final CardBinder metrics;
    public final MixedItemAdapter entryRegistry;

    public SeriesDataEntriesFragmentPeer(SeriesValueProto proto, SeriesDataEntriesFragment fragment, FragmentNavigator handler, SeriesEntriesModule presenter, EventCallbacks resultCache, CardBinder metrics, ComponentRegistry registry) {
        this.peerName = proto.firstString;
        // The resolved value is cast to SeriesDataType, so the proto's second string must resolve
        // to that type.
        this.config = (SeriesDataType) SampleChecks.resolve(proto.secondString);
        this.handler = handler;
        this.presenter = presenter;
        this.resultCache = resultCache;
        this.fragment = fragment;
        this.metrics = metrics;
        AdapterBuilder adapterBuilder = registry.newBuilder();
        adapterBuilder.addClassRenderer(SeriesValueItem.class, new AppDataViewFactory(3));
        // The adapter registers a single renderer, AppDataViewFactory(3), for SeriesValueItem
        // rows.
        this.entryRegistry = adapterBuilder.build();
    }

    /**
     * A class-name lookup built from this class's slash-separated path.
     */
    public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/data/ui/seriesentries/SeriesDataEntriesFragmentPeer");
}
