package com.google.android.apps.healthdata.denylist.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.ActivityComponentHolder;
import unnamed.InjectableBaseActivity;
import unnamed.R;

/**
 * Shown when an app on the deny list asks for access: tells that the app (extra "package_name")
 * is blocked. Closing it answers the app RESULT_CANCELED.
 */
public final class DeniedAppActivity extends InjectableBaseActivity {

    @Override
    protected ActivityComponentHolder createComponent() {
        return new ActivityComponentHolder(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.requests_denied_app);
        String packageName = getIntent().getStringExtra("package_name");
        CharSequence appName = packageName;
        try {
            PackageManager packageManager = getPackageManager();
            appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // Not installed (any more): the package name stands for it.
        }
        ((TextView) findViewById(R.id.denied_app_title)).setText(getString(R.string.denied_app_title, appName));
        findViewById(R.id.denied_app_close).setOnClickListener(view -> finish());
    }
}
