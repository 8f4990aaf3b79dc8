package com.google.android.apps.healthdata.home.phone.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ClickListener2;
import unnamed.ErrorMessages;
import unnamed.HomePageBannerDropdownViewBase;
import unnamed.HomePageBannerDropdownViewPeer;
import unnamed.ViewPeerComponent;

/**
 * The row under the first home banner that shows how many banners are folded away.
 */
public final class HomePageBannerDropdownView extends HomePageBannerDropdownViewBase {
    /** Set once the children are inflated; the binders read it directly. */
    public HomePageBannerDropdownViewPeer peer;

    public HomePageBannerDropdownView(Context context) {
        super(context);
    }

    public HomePageBannerDropdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePageBannerDropdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void createPeer() {
        if (peer != null) {
            return;
        }
        ViewPeerComponent component;
        try {
            component = (ViewPeerComponent) generatedComponent();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Missing entry point. If you're in a test with explicit entry points specified in"
                            + " your @TestRoot, check that you're not missing the one for this class.",
                    e);
        }
        View view = component.view;
        // The component belongs to this view; one built for another view type is refused.
        if (!(view instanceof HomePageBannerDropdownView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, HomePageBannerDropdownViewPeer.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new HomePageBannerDropdownViewPeer((HomePageBannerDropdownView) view,
                (ClickListener2) component.appComponent.clickListenerProvider.get());
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public HomePageBannerDropdownViewPeer peer() {
        createPeer();
        return peer;
    }
}
