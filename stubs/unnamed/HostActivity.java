// Stand-in for the activity library's ComponentActivity (with the fragment and compat activity levels): the services the app's activities use, on android.app.Activity.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Context-available listeners run at the start of {@link #onCreate}, before the framework's
 * onCreate and after the saved state is restored; a listener added later runs at once.
 */
public class HostActivity extends Activity {
    public final ActivityResultRegistry resultRegistry = new ActivityResultRegistry();
    private final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    private final OnBackPressedDispatcher backPressedDispatcher = new OnBackPressedDispatcher();
    private final List<TaskCallback> contextListeners = new ArrayList<>();
    private boolean contextAvailable;
    private CompatDelegateImpl delegate;

    public HostActivity() {
        savedStateRegistry.registerSavedStateProvider("android:support:activity-result", resultRegistry::save);
    }

    /** Applies an event posted to this activity's main thread. */
    public void handleEvent(ActivityEvent event) {
        event.applyTo(this);
    }

    public final void addOnContextAvailableListener(TaskCallback listener) {
        contextListeners.add(listener);
        if (contextAvailable) {
            listener.dispatch();
        }
    }

    /** The compat delegate that installs toolbars as this activity's action bar. */
    public final CompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new CompatDelegateImpl(this);
        }
        return delegate;
    }

    public final SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    public final FragmentTransactionState getSupportFragmentManager() {
        return new FragmentTransactionState(getFragmentManager());
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backPressedDispatcher;
    }

    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactory.DEFAULT;
    }

    /** What view models of this activity are created from: the extras of its intent. */
    public Bundle getDefaultViewModelCreationExtras() {
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        return extras == null ? new Bundle() : new Bundle(extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedStateRegistry.restore(savedInstanceState);
        contextAvailable = true;
        for (TaskCallback listener : new ArrayList<>(contextListeners)) {
            listener.dispatch();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedStateRegistry.save(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        contextAvailable = false;
    }

    /**
     * A back press goes to the newest enabled callback, else pops the fragment back stack (through
     * the primary navigation fragments, as the fragment level does), else finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (backPressedDispatcher.onBackPressed()) {
            return;
        }
        android.app.FragmentManager fragments = getFragmentManager();
        if (fragments.isStateSaved() || !fragments.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    /** The fragments that started an intent sender through this activity, by request code. */
    private final Map<Integer, BaseFragment3> intentSenderRequests = new HashMap<>();

    /**
     * Starts {@code sender} for {@code fragment}'s result from this activity, as the library's
     * result registry does; the result is handed back to the fragment.
     */
    public void startIntentSenderFor(BaseFragment3 fragment, IntentSender sender, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues) throws IntentSender.SendIntentException {
        intentSenderRequests.put(requestCode, fragment);
        startIntentSenderForResult(sender, requestCode, fillInIntent, flagsMask, flagsValues, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        BaseFragment3 fragment = intentSenderRequests.remove(requestCode);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
