package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.apps.healthdata.data.ui.alldata.AllDataFragment;
import com.google.android.apps.healthdata.data.ui.alldata.SelectAllView;
import com.google.android.apps.healthdata.shared.error.ErrorView;

import java.util.HashMap;
import java.util.Map;

/**
 * The peer of the all-data screen ({@link AllDataFragment}): the list of data types that hold data,
 * each with a check box, and the selection mode in which checked types can be deleted.
 */
public final class Accumulator {
    public static final ClassLookup logger =
            ClassLookup.forName("com/google/android/apps/healthdata/data/ui/alldata/AllDataFragmentPeer");

    public final AllDataFragment fragment;
    public final ClickListener2 tracer;
    /** Follows navigation actions from the screen's dialogs ("See data" after a deletion). */
    public final EventCallbacks navigator;
    /** Reads and deletes the stored data; deletions through it make the data screens reload. */
    public final DataReader dataReader;
    /** The fragment's futures mixin, which hands the outcome of a deletion to {@link #deleteCallback}. */
    public final Repository callbacks;
    /** Shows how a deletion of the checked types went. */
    public final FutureCallback deleteCallback = new AllDataDeleteCallback(this);
    public final MixedItemAdapter adapter;
    /** Whether each data type (by code) is checked; types seen for the first time start unchecked. */
    public final Map selectedTypes = new HashMap();
    /** Showing the types without check boxes. */
    public boolean normalMode = true;
    /** Showing check boxes to pick the types to delete. */
    public boolean selectionMode;
    /** Whether every type is checked (the "select all" row). */
    public boolean selectAll;
    /** Whether every row shows as checked regardless of its own state. */
    public boolean showAll;
    public int actionBarVisibility = View.GONE;
    public int checkBoxVisibility = View.GONE;
    public int bottomBarVisibility = View.GONE;

    public Accumulator(AllDataFragment fragment, ClickListener2 tracer, ComponentRegistry registry,
            EventCallbacks navigator, DataReader dataReader, Repository callbacks) {
        this.fragment = fragment;
        this.tracer = tracer;
        this.navigator = navigator;
        this.dataReader = dataReader;
        this.callbacks = callbacks;
        AdapterBuilder builder = registry.newAdapterBuilder();
        builder.addClassRenderer(HealthDataType.class, new MultiViewBinder(this, 1));
        this.adapter = builder.build();
    }

    /** The error view of the screen, which also shows the "no data" message. */
    public static ErrorView bindingOf(AllDataFragment fragment) {
        return (ErrorView) fragment.requireView().findViewById(R.id.error_view);
    }

    public static RecyclerView getRecyclerView(AllDataFragment fragment) {
        return (RecyclerView) fragment.requireView().findViewById(R.id.recycler_view);
    }

    /** The "select all" row above the list, shown in the selection mode. */
    public static SelectAllView getSelectAllView(AllDataFragment fragment) {
        return (SelectAllView) fragment.requireView().findViewById(R.id.alldata_select_all);
    }

    /**
     * Applies a change of mode: the "select all" row shows in the selection mode only, and the menu
     * offers the actions of the new mode.
     */
    public void refreshState() {
        if (!normalMode && !selectionMode) {
            normalMode = true;
        }
        getSelectAllView(fragment).setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        onSelectionChanged();
    }

    /**
     * The checked types changed: the "select all" box follows {@link #selectAll}, and the menu's
     * delete item is enabled only while some type is checked.
     */
    public void onSelectionChanged() {
        ((CheckBox) getSelectAllView(fragment).peer().target).setChecked(selectAll);
        fragment.requireActivity().invalidateOptionsMenu();
    }

    /** The "select all" box was checked or unchecked: every type follows it. */
    public void onSelectAllChanged(boolean checked) {
        // Setting the box from onSelectionChanged changes nothing here.
        if (checked == selectAll) {
            return;
        }
        selectAll = checked;
        showAll = checked;
        for (Object code : selectedTypes.keySet()) {
            selectedTypes.put(code, checked);
        }
        adapter.refreshItems();
        onSelectionChanged();
    }

    /**
     * The screen's menu: "Select" enters the selection mode (when there is data to select); in
     * it, "Delete" asks to delete the checked types and "Cancel" leaves it.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.all_data_menu, menu);
        MenuItem select = menu.findItem(R.id.alldata_menu_select);
        select.setVisible(normalMode && !adapter.getItems().isEmpty());
        select.setOnMenuItemClickListener(new TracingMenuItemListener(tracer, new AllDataMenuItemListener(this, 1)));
        MenuItem delete = menu.findItem(R.id.alldata_menu_delete);
        delete.setVisible(selectionMode);
        delete.setEnabled(selectedTypes.containsValue(true));
        delete.setOnMenuItemClickListener(new TracingMenuItemListener(tracer, new AllDataMenuItemListener(this, 2)));
        MenuItem leave = menu.findItem(R.id.alldata_menu_leave_selection);
        leave.setVisible(selectionMode);
        leave.setOnMenuItemClickListener(new TracingMenuItemListener(tracer, new AllDataMenuItemListener(this, 0)));
    }

    /**
     * Called when the list turned out empty: there is nothing to select, so the screen goes back
     * to its normal mode.
     */
    public void updateState() {
        normalMode = true;
        selectionMode = false;
        selectAll = false;
        showAll = false;
        actionBarVisibility = View.GONE;
        checkBoxVisibility = View.GONE;
        bottomBarVisibility = View.GONE;
        refreshState();
    }
}
