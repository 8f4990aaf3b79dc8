package com.google.android.apps.healthdata.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import unnamed.AppComponentImpl;
import unnamed.ComponentSupplier;
import unnamed.FutureResult;
import unnamed.Futures;
import unnamed.NavigationResult;

/**
 * Enabled while the app's data moves to the platform's store (DefaultMigrationInfoActivityController).
 * Its launch task schedules the migration and decides where the request goes: a permission or
 * route request to the screen that tells the calling app to update, anything else to the
 * platform's health settings.
 */
public final class ShowMigrationInfo extends Activity {
    private static final String TAG = "ShowMigrationInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentImpl app = (AppComponentImpl) ((ComponentSupplier) getApplication()).generatedComponent();
        FutureResult launch;
        try {
            launch = app.migrationLaunchTasks().createLaunchTask(this).call();
        } catch (Exception e) {
            launch = Futures.immediateFailedFuture(e);
        }
        FutureResult routed = launch;
        routed.addListener(() -> onRouted(routed), getMainExecutor());
    }

    private void onRouted(FutureResult launch) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        try {
            NavigationResult navigation = (NavigationResult) Futures.getDone(launch);
            for (Intent intent : navigation.intents) {
                // The app-update-needed screen answers the calling app in this activity's place.
                startActivity(navigation.code == 1 ? new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT) : intent);
            }
        } catch (Exception e) {
            Log.e(TAG, "The migration info request failed", e.getCause() != null ? e.getCause() : e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
