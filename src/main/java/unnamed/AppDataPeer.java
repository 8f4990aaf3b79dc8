package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.healthdata.data.ui.appdata.phone.AppDataFragment;
import com.google.android.apps.healthdata.shared.error.ErrorView;
import com.google.android.apps.healthdata.shared.loading.LoadingView;

/**
 * The peer of an app's data screen ({@link AppDataFragment}): the permission types the app wrote
 * data for, each opening the app's entries of that type.
 */
public final class AppDataPeer {
    public static final ClassLookup logger =
            ClassLookup.forName("com/google/android/apps/healthdata/data/ui/appdata/phone/AppDataFragmentPeer");

    /** Loading, before the first result. */
    static final int STATE_LOADING = 0;
    /** The types (or, when there are none, the "no data" message). */
    static final int STATE_CONTENT = 1;
    static final int STATE_ERROR = 2;

    public final AppDataFragment fragment;
    public final String packageName;
    public final CardBinder eventBus;
    public final EventCallbacks callbacks;
    public final MixedItemAdapter adapter;

    public AppDataPeer(AppDataFragment fragment, String packageName, CardBinder eventBus, EventCallbacks callbacks,
            ComponentRegistry registry) {
        this.fragment = fragment;
        this.packageName = packageName;
        this.eventBus = eventBus;
        this.callbacks = callbacks;
        AdapterBuilder builder = registry.newAdapterBuilder();
        builder.addClassRenderer(HealthDataType.class, new MultiViewBinder(this, 0));
        this.adapter = builder.build();
    }

    /** Shows one of {@link #STATE_LOADING}, {@link #STATE_CONTENT} or {@link #STATE_ERROR}. */
    public void showState(int state) {
        View root = fragment.requireView();
        LoadingView loading = (LoadingView) root.findViewById(R.id.loading_view);
        ErrorView error = (ErrorView) root.findViewById(R.id.error_view);
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recycler_view);
        View noData = root.findViewById(R.id.app_data_no_data);
        if (state == STATE_LOADING) {
            loading.peer().show();
        } else {
            loading.peer().hide();
        }
        if (state == STATE_ERROR) {
            error.peer().show();
        } else {
            error.peer().hide();
        }
        boolean content = state == STATE_CONTENT;
        list.setVisibility(content ? View.VISIBLE : View.GONE);
        noData.setVisibility(View.GONE);
        if (content) {
            // The items are handed to the adapter right after this call, so whether the list is
            // empty is known only once that has run.
            list.post(() -> noData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE));
        }
    }
}
