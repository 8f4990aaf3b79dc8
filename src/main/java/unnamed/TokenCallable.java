package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/** Stores a fetched token under its account in the account client's preferences, and returns it. */
public final class TokenCallable implements Callable<Object> {
    private final TokenResult token;
    private final PlayServicesClient client;

    public TokenCallable(TokenResult token, PlayServicesClient client) {
        this.token = token;
        this.client = client;
    }

    @Override
    public Object call() {
        SharedPreferences preferences = (SharedPreferences) client.holder;
        preferences.edit().putString(token.accountName, token.value).commit();
        return token;
    }
}
