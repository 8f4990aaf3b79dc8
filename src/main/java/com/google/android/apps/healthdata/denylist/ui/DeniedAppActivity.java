package com.google.android.apps.healthdata.denylist.ui;

import unnamed.ActivityComponentHolder;
import unnamed.InjectableBaseActivity;

/** Shown when an app on the deny list asks for access. */
public final class DeniedAppActivity extends InjectableBaseActivity {

    @Override
    protected ActivityComponentHolder createComponent() {
        return new ActivityComponentHolder(this);
    }
}
