// Stand-in for the navigation library's NavHostFragment: shows its NavController's current destination as its child fragment.
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Its arguments name the navigation resource ({@code android-support-nav:fragment:graphId}) and
 * the start destination's arguments; the graph is inflated in onCreate. Its view (and the view's
 * parent) carry the controller as tag {@link NavController#VIEW_TAG}.
 */
public class NavigationHostFragment extends BaseFragment3 {
    private static final String KEY_GRAPH_ID = "android-support-nav:fragment:graphId";
    private static final String KEY_START_ARGS = "android-support-nav:fragment:startDestinationArgs";
    private static final String KEY_STATE = "android-support-nav:fragment:navControllerState";

    private NavController controller;

    /** The controller; it exists from construction, and gets its graph in onCreate. */
    public final NavController getController() {
        if (controller == null) {
            controller = new NavController(this);
        }
        return controller;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getController().context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager children = getChildFragmentManager();
        children.addOnBackStackChangedListener(() -> {
            Set<String> names = new HashSet<>();
            for (int i = 0; i < children.getBackStackEntryCount(); i++) {
                names.add(children.getBackStackEntryAt(i).getName());
            }
            getController().onFragmentBackStackChanged(names);
        });
        Bundle args = getArguments();
        int graphId = args == null ? 0 : args.getInt(KEY_GRAPH_ID);
        Bundle saved = savedInstanceState == null ? null : savedInstanceState.getBundle(KEY_STATE);
        if (graphId == 0) {
            return;
        }
        NavGraph graph = NavGraph.inflate(getController().context, graphId);
        if (saved != null) {
            controller.restoreState(graph, saved);
        } else {
            controller.setGraph(graph, args.getBundle(KEY_START_ARGS));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The child fragments go into a view with this fragment's own container id.
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(getId());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(NavController.VIEW_TAG, getController());
        if (view.getParent() instanceof View parent && parent.getId() == view.getId()) {
            parent.setTag(NavController.VIEW_TAG, controller);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(KEY_STATE, getController().saveState());
    }

    /** Shows the entry's fragment; every entry but the first goes on the back stack. */
    void showEntry(NavigationEntry entry, boolean first) {
        String className = entry.destination.className;
        if (className == null) {
            throw new IllegalStateException("Fragment destination " + entry.destination + " names no class");
        }
        Fragment fragment = Fragment.instantiate(getController().context, className, entry.arguments());
        android.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(getId(), fragment)
                .setPrimaryNavigationFragment(fragment)
                .setReorderingAllowed(true);
        if (!first) {
            transaction.addToBackStack(entry.key);
        }
        transaction.commit();
    }

    /** Pops the back-stack record named {@code key} and all above it. */
    void popFragmentsFrom(String key) {
        getChildFragmentManager().popBackStack(key, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
