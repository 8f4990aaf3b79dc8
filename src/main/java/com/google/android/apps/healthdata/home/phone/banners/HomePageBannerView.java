/*
 * A banner card with no behaviour of its own. The three constructors cover creation from code and
 * inflation with or without a default style attribute, and pass straight to
 * HomePageBannerViewBase.
 */
package com.google.android.apps.healthdata.home.phone.banners;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.HomePageBannerViewBase;

/**
 * One banner card on the home screen.
 */
public final class HomePageBannerView extends HomePageBannerViewBase {
    public HomePageBannerView(Context context) {
        super(context);
    }

    public HomePageBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePageBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
