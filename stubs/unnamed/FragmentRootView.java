// Stand-in for the tracing library's per-fragment view record: the root view a fragment created last.
package unnamed;

import android.app.Fragment;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** One record per fragment, kept as long as the fragment is referenced elsewhere. */
public final class FragmentRootView {
    private static final Map<Fragment, FragmentRootView> RECORDS = new WeakHashMap<>();

    /** The view the fragment's onCreateView returned, set in onViewCreated. */
    public View rootView;

    private FragmentRootView() {}

    /** The record of {@code fragment}, created on first use. */
    public static synchronized FragmentRootView of(Fragment fragment) {
        return RECORDS.computeIfAbsent(fragment, f -> new FragmentRootView());
    }
}
