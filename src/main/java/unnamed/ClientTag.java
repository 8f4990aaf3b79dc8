package unnamed;

import java.util.Collections;

/** A key for one named piece of stored content, e.g. the unit preferences. */
public final class ClientTag extends DataKey {
    public final String name;

    public ClientTag(String name) {
        super(Collections.singleton(name));
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
