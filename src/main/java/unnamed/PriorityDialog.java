/*
 * Shows a category's apps in a dialog list, lets taps reorder them, and on OK writes the package
 * order back. onCreate reads the category from the fragment arguments. onCreateDialog builds the
 * adapter and starts an asynchronous load, whose callback fills entries and refreshes the adapter.
 * entries is the single order that moveToTop edits and save reads.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Set app priority" dialog of a category (its name is the fragment argument): lists the apps
 * whose data the category shows, highest priority first. Tapping an app moves it to the top; Save
 * stores the new order.
 */
public final class PriorityDialog extends BaseDialogFragment {
    private static final String TAG = "PriorityDialog";

    /**
     * The entries in shown order. The adapter holds their names at the same positions, so a tapped
     * list position indexes this list directly.
     */
    private final List<AppPriorityEntry> entries = new ArrayList<>();
    private ArrayAdapter<String> names;
    private DataCategory category;

    /** The framework re-creates the dialog through this constructor. */
    @Deprecated
    public PriorityDialog() {
        FragmentChecks.verify();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateDialog, so category is set by the time load uses it.
        category = DataCategory.fromName(getArguments().getString(ComponentManager.ARGUMENT_KEY));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The adapter must exist before load starts, because showEntries does nothing while names
        // is null.
        names = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(getActivity());
        list.setAdapter(names);
        list.setOnItemClickListener((parent, view, position, id) -> moveToTop(position));
        load();
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.string_038a)
                .setView(list)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> save())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private ReadDataManager readDataManager() {
        return ((AppComponentImpl) ((ComponentSupplier) getActivity().getApplication()).generatedComponent()).readDataManager();
    }

    /** Loads the category's apps in their stored order. */
    private void load() {
        // The callback is dispatched through Preconditions2::postOnMainThread, as it updates the
        // adapter behind the list view.
        Futures.addCallback(readDataManager().createRequest(category).execute(), new FutureCallback2<Object>() {
            @Override
            public void onSuccess(Object data) {
                // A later load replaces the previous entries instead of appending to them.
                entries.clear();
                for (Object entry : ((DataSourcesUiData) data).dataSources) {
                    entries.add((AppPriorityEntry) entry);
                }
                showEntries();
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the list keeps what it showed, and only a warning is logged.
                Log.w(TAG, "Could not load the app priority of " + category, t);
            }
        }, Preconditions2::postOnMainThread);
    }

    private void moveToTop(int position) {
        // Position 0 is already the top, and out-of-range positions are ignored. For example,
        // A,B,C with a tap at position 2 becomes C,A,B.
        if (position > 0 && position < entries.size()) {
            entries.add(0, entries.remove(position));
            showEntries();
        }
    }

    private void showEntries() {
        if (names == null) {
            return;
        }
        // The adapter is rebuilt from entries each time rather than patched in place.
        names.clear();
        for (AppPriorityEntry entry : entries) {
            names.add(entry.name);
        }
        names.notifyDataSetChanged();
    }

    /** Stores the shown order (package names, highest priority first). */
    private void save() {
        List<String> packageNames = new ArrayList<>();
        for (AppPriorityEntry entry : entries) {
            packageNames.add(entry.id);
        }
        // An empty order writes nothing, so OK pressed before a load succeeds does not clear the
        // stored priority.
        if (!packageNames.isEmpty()) {
            readDataManager().updatePriority(category, packageNames);
        }
    }
}
