package com.google.android.apps.healthdata.onboarding.ui.phone;

import android.os.Bundle;

import unnamed.ActivityComponentHolder;
import unnamed.FragmentTransactionState;
import unnamed.HiltBaseActivity;
import unnamed.OnboardingFragment;
import unnamed.PendingTransaction;

/**
 * Shown before a permission or route request when onboarding was never completed; its fragment
 * sets RESULT_OK on continue.
 */
public final class OnboardingActivity extends HiltBaseActivity {

    @Override
    protected ActivityComponentHolder createComponent() {
        return new ActivityComponentHolder(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransactionState manager = getSupportFragmentManager();
        if (manager.findById(android.R.id.content) == null) {
            new PendingTransaction(manager).replace(android.R.id.content, new OnboardingFragment()).commit();
        }
    }
}
