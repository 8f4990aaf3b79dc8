package com.google.android.apps.healthdata.permissions.ui.requestpermissionsblocked;

import android.os.Bundle;

import unnamed.ActivityComponentHolder;
import unnamed.ComponentManager;
import unnamed.FragmentTransactionState;
import unnamed.HiltBaseActivity2;
import unnamed.PendingTransaction;
import unnamed.RequestPermissionsAppUpdateNeededFragment;

/**
 * Tells the person that the requesting app must be updated before it can ask for permissions.
 * The app's package comes in the extra "package_name" and becomes the fragment's argument.
 */
public final class RequestPermissionsAppUpdateNeededActivity extends HiltBaseActivity2 {

    @Override
    protected ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransactionState manager = getSupportFragmentManager();
        if (manager.findById(android.R.id.content) == null) {
            RequestPermissionsAppUpdateNeededFragment fragment = new RequestPermissionsAppUpdateNeededFragment();
            ComponentManager.setArgument(fragment, getIntent().getStringExtra("package_name"));
            new PendingTransaction(manager).replace(android.R.id.content, fragment).commit();
        }
    }
}
