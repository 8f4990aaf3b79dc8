// Stand-in for a fetched auth token with its account: only the members this app calls.
package unnamed;

public final class TokenResult extends Token {
    public final String accountName;

    public TokenResult(String value, String accountName) {
        super(value);
        this.accountName = accountName;
    }
}
