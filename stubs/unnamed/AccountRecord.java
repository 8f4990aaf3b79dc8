// Stand-in for the account library's account value (id, info, state): only the members this app calls.
package unnamed;

import java.util.Objects;

public final class AccountRecord {
    public final SessionQuery id;
    public final AccountInfo info;
    public final int state;

    public AccountRecord(SessionQuery id, AccountInfo info, int state) {
        this.id = id;
        this.info = info;
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AccountRecord)) {
            return false;
        }
        AccountRecord other = (AccountRecord) o;
        return id.equals(other.id) && info.equals(other.info) && state == other.state;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, info, state);
    }
}
