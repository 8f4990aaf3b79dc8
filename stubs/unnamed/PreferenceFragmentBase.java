// Stand-in for the preference library's PreferenceFragmentCompat: a fragment that shows a preference screen in a list.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceScreen;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;

/**
 * The subclass builds its screen in {@link #onCreatePreferences} (called from {@link #onCreate}),
 * sets it as {@code preferenceContext.screen} and {@code screenChanged}, and, once the view exists,
 * has message 1 of {@link #handler} sent; its {@code onCreateView} inflates {@link #layoutResId},
 * puts {@link #recyclerView} into the view with id {@code android.R.id.list_container} and posts
 * {@link #pendingRunnable}; its {@code onViewCreated} calls {@link #rebuildScreen} when
 * {@code screenChanged}, then sets {@code viewCreated}.
 */
public abstract class PreferenceFragmentBase extends BaseFragment3 {
    private static final int MSG_BIND = 1;

    /** The superclass steps the subclass' overrides run in place of calling super. */
    public final Helper helper = new Helper();
    /**
     * The layout with the list's container: by default the framework's own preference list layout;
     * a theme may name another (attribute 0 of {@link StyleableAttrs#FRAGMENT}).
     */
    public int layoutResId = com.android.internal.R.layout.preference_list_fragment;
    public RecyclerView recyclerView;
    public final PreferenceListPresenter presenter = new PreferenceListPresenter();
    public final PreferenceListStyle listStyle = new PreferenceListStyle(presenter);
    /** Set in {@link #onCreate}. */
    public PreferenceContext preferenceContext;
    /** Whether a screen has been set that the list must show. */
    public boolean screenChanged;
    /** Whether the view exists (from onViewCreated until onDestroyView). */
    public boolean viewCreated;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == MSG_BIND) {
            rebuildScreen();
            return true;
        }
        return false;
    });
    /** Gives the list the focus once it is shown. */
    public final Runnable pendingRunnable = () -> {
        if (recyclerView != null) {
            recyclerView.focusableViewAvailable(recyclerView);
        }
    };

    /** Adds the preferences to the screen; the preference context exists when this runs. */
    public abstract void onCreatePreferences();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        preferenceContext = new PreferenceContext(activity, new ContextThemeWrapper(requireContext(), requireContext().getTheme()));
        onCreatePreferences();
    }

    /** The styled context the list and the preferences are built with. */
    public final android.content.Context getHostContext() {
        return preferenceContext.context;
    }

    public final PreferenceScreen getRootPreference() {
        return preferenceContext == null ? null : preferenceContext.screen;
    }

    /** Shows the current screen in the list. */
    public final void rebuildScreen() {
        if (recyclerView != null) {
            presenter.bind(recyclerView, getRootPreference());
        }
    }

    /** Redraws every row from its preference. */
    public final void refreshScreen() {
        if (presenter.list != null) {
            presenter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(android.content.Context context) {
        onAttachContext(context);
    }

    // Spelling some callers use (the settings fragment's generated base overrides it).
    public void onAttachContext(android.content.Context context) {
        super.onAttach(context);
    }

    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return getLayoutInflaterFactory();
    }

    // Spelling some callers use (the settings fragment's generated base overrides it).
    public ViewModelFactory getLayoutInflaterFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, int resultCode) {
        setAnimations(requestCode, resultCode);
    }

    // Spelling some callers use (the settings fragment traces the two-int callback under it).
    public void setAnimations(int requestCode, int resultCode) {
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(pendingRunnable);
        handler.removeMessages(MSG_BIND);
        presenter.bind(null, null);
        recyclerView = null;
        viewCreated = false;
        super.onDestroyView();
    }

    /** The base class' steps for the subclass' onCreateView, onViewCreated, onSaveInstanceState and onOptionsItemSelected. */
    public final class Helper {
        /** Lets the saved state unparcel the app's own classes. */
        public void validateArgs(Bundle savedInstanceState) {
            if (savedInstanceState != null) {
                savedInstanceState.setClassLoader(getClass().getClassLoader());
            }
        }

        /** The base onViewCreated, for the view just created. */
        public void verifyViewState(Bundle savedInstanceState) {
            validateArgs(savedInstanceState);
            PreferenceFragmentBase.super.onViewCreated(getView(), savedInstanceState);
        }

        /** The base onSaveInstanceState (the dialog state of the fragment). */
        public void onSaveState(Bundle outState) {
            PreferenceFragmentBase.super.onSaveInstanceState(outState);
        }

        /** The base onOptionsItemSelected, which handles no item. */
        public boolean onMenuSelected() {
            return false;
        }

        /** Whether the preferences have been created (the options menu is built after that). */
        public boolean isInitialized() {
            return preferenceContext != null && preferenceContext.screen != null;
        }
    }
}
