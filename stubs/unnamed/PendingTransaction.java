// Stand-in for the support library's FragmentTransaction (back-stack record): a batch of fragment operations.
package unnamed;

import android.app.Fragment;
import android.app.FragmentTransaction;

public final class PendingTransaction {
    private final FragmentTransaction transaction;

    public PendingTransaction(FragmentTransactionState manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    public PendingTransaction add(Fragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    public PendingTransaction replace(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** Makes {@code fragment} the primary navigation fragment (it gets back presses first). */
    public PendingTransaction setPrimary(Fragment fragment) {
        transaction.setPrimaryNavigationFragment(fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
