package com.google.android.apps.healthdata.home.phone.root;

import android.os.Bundle;

import unnamed.ActivityComponentHolder;
import unnamed.FragmentTransactionState;
import unnamed.HiltActivityBase;
import unnamed.PendingTransaction;
import unnamed.RootFragment;

/**
 * The app's main screen, opened from the launcher, from system settings and from the quick
 * settings tile. It hosts the root fragment, which installs the toolbar and the navigation host
 * that shows the home screen first.
 */
public final class RootActivity extends HiltActivityBase {

    @Override
    protected ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the fragment manager restores the root fragment itself.
        FragmentTransactionState manager = getSupportFragmentManager();
        if (manager.findById(android.R.id.content) == null) {
            PendingTransaction transaction = new PendingTransaction(manager);
            RootFragment root = new RootFragment();
            // Primary, so a back press reaches the navigation host inside it.
            transaction.replace(android.R.id.content, root).setPrimary(root);
            transaction.commit();
        }
    }
}
