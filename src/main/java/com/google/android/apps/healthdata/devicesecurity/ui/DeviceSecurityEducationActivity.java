package com.google.android.apps.healthdata.devicesecurity.ui;

import android.os.Bundle;

import unnamed.DeviceSecurityEducationDialogFragment;
import unnamed.FragmentTransactionState;
import unnamed.HiltComponentActivity;

/** Explains that the device needs a screen lock; the explanation is a dialog over this activity. */
public final class DeviceSecurityEducationActivity extends HiltComponentActivity {
    private static final String DIALOG_TAG = "DeviceSecurityEducationDialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransactionState manager = getSupportFragmentManager();
        if (manager.findFragmentByTag(DIALOG_TAG) == null) {
            // Back can't close the dialog alone and leave this see-through activity on top.
            DeviceSecurityEducationDialogFragment dialog = new DeviceSecurityEducationDialogFragment();
            dialog.setCancelable(false);
            dialog.show(manager, DIALOG_TAG);
        }
    }
}
