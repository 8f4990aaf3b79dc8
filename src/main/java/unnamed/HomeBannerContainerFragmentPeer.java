/*
 * Holds the banner state for the container fragment and turns the banner sources into adapter
 * items. The constructor registers binders for banner rows and drop-down rows on a single adapter.
 * renderBanners queries each source, numbers the banners that are present, converts each builder
 * into a HomePageBannerData after checking its required fields, and inserts a DropDownState after
 * the first banner when there are several. The fragment calls renderBanners from onViewCreated and
 * onStart, and state and expanded are read anew on each render.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class HomeBannerContainerFragmentPeer {
    public static final ClassLookup logger;
    /**
     * Assigned by the fragment in onViewCreated; until then it is null, and renderBanners passes
     * whatever value it holds into BannerListBuilder.
     */
    public ResultLauncher resultLauncher;
    public final HomeBannerContainerFragment fragment;
    public final HomeBannerVisibilityStore visibilityStore;
    public final FragmentNavigator navigator;
    private final ClickListener2 clickListener;
    private final EventCallbacks eventCallbacks;
    public ImmutableMap state;
    public boolean expanded;
    public final MixedItemAdapter banners;

    static {
        logger = ClassLookup.forName("com/google/android/apps/healthdata/home/phone/banners/HomeBannerContainerFragmentPeer");
    }

    public HomeBannerContainerFragmentPeer(HomeBannerContainerFragment fragment, HomeBannerVisibilityStore visibilityStore, FragmentNavigator navigator,
            ComponentRegistry registry, ClickListener2 clickListener, EventCallbacks eventCallbacks) {
        this.fragment = fragment;
        this.visibilityStore = visibilityStore;
        this.navigator = navigator;
        this.clickListener = clickListener;
        this.eventCallbacks = eventCallbacks;
        this.state = EmptyMaps.EMPTY;
        this.expanded = false;
        // A single adapter serves both item types, so banner rows and the drop-down row can share
        // one list.
        AdapterBuilder builder = registry.newBuilder();
        builder.register(HomePageBannerData.class, new ValueFactory2(12));
        builder.register(DropDownState.class, new MultiViewBinder(this, 19));
        this.banners = builder.build();
    }

    public final void renderBanners() {
        BannerListBuilder listBuilder = new BannerListBuilder(resultLauncher, this.fragment, eventCallbacks, this.clickListener, state);
        boolean expanded = this.expanded;
        ImmListBuilder visibleBanners = new ImmListBuilder();
        ImmListBuilder candidates = new ImmListBuilder();
        // On API level 33 and higher an extra source is queried, and it comes first in the list.
        if (Build.VERSION.SDK_INT >= 33) {
            candidates.add(new BannerTask(listBuilder, 4));
        }
        candidates.add(new BannerTask(listBuilder, 5));
        List sources;
        List sourceList = sources = candidates.build();
        int sourceCount = ((EmptyList) sources).size;
        int i = 0;
        int index = 0;
        // Each present result receives its index among the present banners and sets bit 4; for
        // example, if the first source is empty and the second is present, the second gets index
        // 0.
        for (int j = 0; j < sourceCount; j++) {
            OptionalValue result = (OptionalValue) ((Supplier) sourceList.get(j)).get();
            if (result.present) {
                Object value = result.value;
                HomePageBannerDataBuilder builder = (HomePageBannerDataBuilder) value;
                builder.index = index;
                builder.initBits |= 4;
                visibleBanners.add(value);
                index++;
            }
        }
        List built;
        List builtList = built = visibleBanners.build();
        int total = ((EmptyList) built).size;
        ArrayList items = new ArrayList<>();
        // Second pass: each builder receives the count of present banners and bit 8; it is
        // accepted only when initBits is 15 and the message and listener are non-null, otherwise
        // an IllegalStateException lists what is missing, for example bits 13 give "
        // rightButtonText".
        while (i < total) {
            HomePageBannerDataBuilder builder = (HomePageBannerDataBuilder) builtList.get(i);
            builder.totalNumberOfBanners = total;
            int bits = builder.initBits | 8;
            builder.initBits = (byte) bits;
            if (bits == 15) {
                String message = builder.bannerMessage;
                if (message != null) {
                    View.OnClickListener listener = builder.rightButtonOnClickListener;
                    if (listener != null) {
                        items.add(new HomePageBannerData(builder.bannerIcon, message, builder.rightButtonText, listener, builder.index, total));
                        i++;
                        continue;
                    }
                }
            }
            StringBuilder missing = new StringBuilder();
            if ((builder.initBits & 1) == 0) {
                missing.append(" bannerIcon");
            }
            if (builder.bannerMessage == null) {
                missing.append(" bannerMessage");
            }
            if ((builder.initBits & 2) == 0) {
                missing.append(" rightButtonText");
            }
            if (builder.rightButtonOnClickListener == null) {
                missing.append(" rightButtonOnClickListener");
            }
            if ((builder.initBits & 4) == 0) {
                missing.append(" index");
            }
            if ((builder.initBits & 8) == 0) {
                missing.append(" totalNumberOfBanners");
            }
            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
        }
        int size = items.size();
        // With three banners the list becomes [b0, DropDownState(3, expanded), b1, b2]; a single
        // banner gets no drop-down row.
        if (size > 1) {
            items.add(1, new DropDownState(size, expanded));
            // When collapsed, only the first banner and the expander item stay visible.
            if (!expanded) {
                items.subList(2, items.size()).clear();
            }
        }
        // An immutable copy is handed to the adapter, so the local list is not shared with it.
        banners.setItems(ImmutableList.copyOf(items));
    }
}
