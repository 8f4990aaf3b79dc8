package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.healthdata.data.ui.alldata.AllDataFragment;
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

    /** Applies a change of mode: the menu offers the actions of the new mode. */
    public void refreshState() {
        if (!normalMode && !selectionMode) {
            normalMode = true;
        }
        fragment.requireActivity().invalidateOptionsMenu();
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
