// Stand-in for the outcome of a navigation check: only the members this app calls.
package unnamed;

import android.content.Intent;

import java.util.Collections;
import java.util.List;

/**
 * A result code, and the intents to start when there are any: code 1 starts {@link #intents} in
 * order, 3 redirects to {@link #intent} instead of the requested screen, 4 proceeds.
 */
public final class NavigationResult {
    public final int code;
    public final Intent intent;
    public final List<Intent> intents;

    public NavigationResult(int code, Intent intent) {
        this.code = code;
        this.intent = intent;
        this.intents = intent == null ? Collections.emptyList() : Collections.singletonList(intent);
    }

    private NavigationResult(List<Intent> intents, int code) {
        this.code = code;
        this.intents = Collections.unmodifiableList(intents);
        this.intent = intents.isEmpty() ? null : intents.get(0);
    }

    /** A result with {@code code} that starts {@code intents} in order. */
    public static NavigationResult of(int code, List<Intent> intents) {
        return new NavigationResult(intents, code);
    }

    /** Start {@code intent}. */
    public static NavigationResult forIntent(Intent intent) {
        return new NavigationResult(Collections.singletonList(intent), 1);
    }

    /** Start {@code intents} in order. */
    public static NavigationResult start(List<Intent> intents) {
        return new NavigationResult(intents, 1);
    }

    /** Go on to the requested screen; {@code intent} carries extras for it. */
    public static NavigationResult proceed(Intent intent) {
        return new NavigationResult(4, intent);
    }

    /** Show {@code intent}'s screen instead of the requested one. */
    public static NavigationResult redirect(Intent intent) {
        return new NavigationResult(3, intent);
    }
}
