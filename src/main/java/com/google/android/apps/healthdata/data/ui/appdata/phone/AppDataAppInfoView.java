package com.google.android.apps.healthdata.data.ui.appdata.phone;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AppDataAppInfoViewBase;

/**
 * The app's icon and name at the top of its data screen.
 */
public final class AppDataAppInfoView extends AppDataAppInfoViewBase {
    public AppDataAppInfoView(Context context) {
        super(context);
    }

    public AppDataAppInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppDataAppInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
