// Stand-in for the account library's account source: only the members this app calls.
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The device's Google accounts, read from the AccountManager on an executor. */
public final class AccountSource {
    private final Context context;
    private final Executor executor;

    public AccountSource(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }

    public static AccountSource forConnection(Connection connection) {
        return new AccountSource(connection.context, connection.executor());
    }

    /** The names of the device's Google accounts. */
    public FutureResult<List<String>> fetch() {
        return Futures.submit(() -> {
            List<String> names = new ArrayList<>();
            for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
                names.add(account.name);
            }
            return names;
        }, executor);
    }

    /** The first account's name, or "" when the device has none. */
    public FutureResult<String> currentAccount() {
        return Futures.transform(fetch(), names -> names.isEmpty() ? "" : names.get(0), InlineExecutor.INSTANCE);
    }
}
