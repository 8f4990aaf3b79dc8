package unnamed;

import com.google.android.apps.healthdata.home.phone.banners.HomePageBannerDropdownView;

/** The peer of a {@link HomePageBannerDropdownView}; the banner binder styles the view through it. */
public final class HomePageBannerDropdownViewPeer {
    public final HomePageBannerDropdownView bannerView;
    /** Traces the clicks that fold and unfold the banners. */
    public final ClickListener2 tracer;

    public HomePageBannerDropdownViewPeer(HomePageBannerDropdownView bannerView, ClickListener2 tracer) {
        this.bannerView = bannerView;
        this.tracer = tracer;
    }
}
