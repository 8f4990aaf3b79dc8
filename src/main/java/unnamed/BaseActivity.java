/*
 * An activity base that owns a FragmentLifecycleRegistry, returned by getLifecycle, and routes key
 * events. dispatchKeyEvent hands the event to KeyEventHelper.dispatch with this activity.
 * superDispatchKeyEvent is the KeyDispatcherOwner entry that reaches the platform's
 * dispatchKeyEvent directly, without KeyEventHelper. onSaveInstanceState moves the registry to
 * CREATED before the superclass saves the bundle.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.KeyEvent;

public class BaseActivity extends HostActivity implements LifecycleOwner,
        KeyDispatcherOwner {

    private final FragmentLifecycleRegistry lifecycleRegistry;

    public BaseActivity() {
        new ArrayMap<>();
        // The registry is created with this activity as its owner and kept for the activity's
        // lifetime, so getLifecycle returns the same instance on every call.
        this.lifecycleRegistry = new FragmentLifecycleRegistry(this);
    }

    @Override
    public FragmentLifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Calling getClass on the event and on the decor view throws NullPointerException when
        // either is null, before any dispatch happens.
        event.getClass();
        this.getWindow().getDecorView().getClass();
        int[] n = KeyBindings.keys;
        return KeyEventHelper.dispatch(this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        event.getClass();
        this.getWindow().getDecorView().getClass();
        int[] n = KeyBindings.keys;
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        event.getClass();
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int n = ActivityConstants.VERSION;
        LifecycleHelper.attach(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        bundle.getClass();
        // The registry is marked CREATED before super saves the bundle. A null bundle has already
        // failed at the getClass call above.
        this.lifecycleRegistry.setState(LifecycleState.CREATED);
        super.onSaveInstanceState(bundle);
    }
}
