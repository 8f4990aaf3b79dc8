package com.google.android.apps.healthdata.permissions.ui.requestpermissions;

import android.os.Bundle;

import unnamed.ActivityComponentHolder;
import unnamed.BaseComponentActivity;
import unnamed.FragmentTransactionState;
import unnamed.PendingTransaction;
import unnamed.RequestPermissionsFragment;

/**
 * Started for result by a client app that asks for health permissions. Its fragment reads the
 * request from this activity's intent and sets the result.
 */
public final class RequestPermissionsActivity extends BaseComponentActivity {

    @Override
    protected ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransactionState manager = getSupportFragmentManager();
        if (manager.findById(android.R.id.content) == null) {
            new PendingTransaction(manager).replace(android.R.id.content, new RequestPermissionsFragment()).commit();
        }
    }
}
