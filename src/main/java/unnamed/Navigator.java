package unnamed;

import java.util.function.Consumer;

/**
 * A screen list's data subscription: {@link #navigateTo} points the list at another source (the
 * data types screen moves between its whole list and the list of one app's data), keeping the
 * subscription's id and callbacks so the new source replaces the old one.
 */
public final class Navigator {
    private final FragmentNavigator subscriptions;
    private final int id;
    private final Consumer onData;
    private final Consumer onError;

    public Navigator(FragmentNavigator subscriptions, int id, Consumer onData, Consumer onError) {
        this.subscriptions = subscriptions;
        this.id = id;
        this.onData = onData;
        this.onError = onError;
    }

    public void navigateTo(DataTask source) {
        subscriptions.subscribe(id, source, onData, onError);
    }
}
