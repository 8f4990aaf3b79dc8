// Stand-in for the support library's Fragment (and, shown as a dialog, its DialogFragment): built on android.app.DialogFragment.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import java.util.function.Consumer;

/**
 * The base of the app's fragments. It is a plain fragment unless it is shown as a dialog (with
 * {@link #show}, or as a {@link BaseDialogFragment} added without a container); the framework
 * class does the attaching, view creation, dialog and state saving. {@link #fragmentLifecycle}
 * follows the framework callbacks: the up events after the callback's own work, the down events
 * before it.
 */
public class BaseFragment3 extends android.app.DialogFragment implements LifecycleOwner {
    /** The lifecycle the framework callbacks drive; peered fragments forward it to their own. */
    public final FragmentLifecycleRegistry fragmentLifecycle = new FragmentLifecycleRegistry(this);
    /** The fragment this one is a child of, or null; set on attach. */
    public BaseFragment3 parentFragment;
    /** The arguments last set with {@link #setArguments}. */
    public Bundle arguments;
    /** The same arguments, under the name some subclasses read them by. */
    public Bundle mArguments;
    /** The root view from the last {@link #onViewCreated} until {@link #onDestroyView}. */
    public View view;
    /** The same root view, under the name some subclasses read it by. */
    public View mView;
    /** The framework's removing and detached flags, as of the last pause, stop or view destruction. */
    public boolean removing;
    public boolean detached;
    /** The dialog while this fragment shows one (from creating its inflater until its view is destroyed). */
    public Dialog dialog;
    /** Whether the content is shown in a dialog; fixed in {@link #onCreate}. */
    public boolean showsDialog;
    /** Whether this fragment shows its content in a dialog instead of a container. */
    boolean dialogMode;
    private final SparseArray<ResultLauncher> launchers = new SparseArray<>();
    /** Names this fragment across its re-creation after a configuration change (kept in its saved state). */
    public String retainKey = java.util.UUID.randomUUID().toString();

    public BaseFragment3() {}

    @Override
    public FragmentLifecycleRegistry getLifecycle() {
        return fragmentLifecycle;
    }

    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactory.DEFAULT;
    }

    // Spellings some callers use: the base's own factory (subclasses override the method above and call these through super).
    public ViewModelFactory getLayoutInflaterFactory() { return ViewModelFactory.DEFAULT; }
    public ViewModelFactory getDefaultFactory() { return ViewModelFactory.DEFAULT; }
    public ViewModelFactory createViewModelFactory() { return ViewModelFactory.DEFAULT; }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** The activity this fragment is attached to; the app's activities are all host activities. */
    public final HostActivity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (HostActivity) activity;
    }

    // Spelling some callers use.
    public final HostActivity getHostActivity() { return requireActivity(); }

    // Spellings some callers use.
    public final Context x() { return requireContext(); }

    // Spelling some callers use: the context the dialogs this fragment shows are themed with.
    public final Context getContainerId() { return requireContext(); }
    public final View I() { return requireView(); }
    public final Context av() { return requireContext(); }
    public final Resources y() { return requireContext().getResources(); }

    public final View requireView() {
        View root = getView();
        if (root == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return root;
    }

    /** The manager of this fragment's children. */
    public final FragmentTransactionState getChildManager() {
        return new FragmentTransactionState(getChildFragmentManager());
    }

    // Spelling some callers use.
    public final FragmentTransactionState fragmentManager() {
        return getChildManager();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        arguments = args;
        mArguments = args;
    }

    /** Whether this fragment has said it contributes to the options menu. */
    public boolean hasOptionsMenu;

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        super.setHasOptionsMenu(hasMenu);
        hasOptionsMenu = hasMenu;
    }

    @Override
    public void setShowsDialog(boolean shows) {
        super.setShowsDialog(shows);
        showsDialog = shows;
    }

    /** Shows this fragment as a dialog at once: its dialog exists when this returns. */
    public void show(FragmentTransactionState manager, String tag) {
        show(manager.manager, tag);
        manager.manager.executePendingTransactions();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        dialogMode = true;
        super.show(manager, tag);
    }

    /**
     * Registers a launcher whose results come back to {@code callback}. Call it before the
     * fragment is created (in a constructor or on attach), as the request code stays with it.
     */
    public final ResultLauncher registerForActivityResult(ResultContract contract, Consumer<Object> callback) {
        int requestCode = 0xf000 + launchers.size();
        ResultLauncher launcher = new ResultLauncher(this, contract, callback, requestCode);
        launchers.put(requestCode, launcher);
        return launcher;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        parentFragment = parent instanceof BaseFragment3 ? (BaseFragment3) parent : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("unnamed.retainKey") != null) {
            retainKey = savedInstanceState.getString("unnamed.retainKey");
        }
        if (savedInstanceState == null && !dialogMode) {
            // Added without a container (a headless fragment), not shown: no dialog.
            super.setShowsDialog(false);
        }
        showsDialog = getShowsDialog();
        fragmentLifecycle.setState(LifecycleState.CREATED);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("unnamed.retainKey", retainKey);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        dialog = getDialog();
        return inflater;
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        view = root;
        mView = root;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragmentLifecycle.setState(LifecycleState.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentLifecycle.setState(LifecycleState.RESUMED);
        onResumeFragment();
    }

    /** Called after the fragment is resumed and its lifecycle observers have been told. */
    public void onResumeFragment() {}

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        onPauseFragment();
    }

    /** Called on low memory, after {@link #onLowMemory}: the spelling some fragments override. */
    public void onPauseFragment() {}

    @Override
    public void onPause() {
        fragmentLifecycle.setState(LifecycleState.STARTED);
        super.onPause();
        removing = isRemoving();
        detached = isDetached();
    }

    @Override
    public void onStop() {
        fragmentLifecycle.setState(LifecycleState.CREATED);
        super.onStop();
        removing = isRemoving();
        detached = isDetached();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view = null;
        mView = null;
        removing = isRemoving();
        detached = isDetached();
        dialog = null;
    }

    @Override
    public void onDestroy() {
        fragmentLifecycle.setState(LifecycleState.DESTROYED);
        super.onDestroy();
    }

    /**
     * A two-int callback the peered fragments trace (request and result code). The framework has
     * no such callback: nothing calls it, overriding it only adds a traced no-op.
     */
    public void onRequestPermissionsResult(int requestCode, int resultCode) {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultLauncher launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.deliver(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultLauncher launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.deliverPermissions(grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
