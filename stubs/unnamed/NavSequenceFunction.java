// Stand-in for the navigation library's view-walking lambdas of Navigation.findNavController(view).
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/** Kind 10: a view to its parent view (null at the top); kind 11: a view to the controller it carries, or null. */
public final class NavSequenceFunction implements Function1<Object, Object> {
    private final int kind;

    public NavSequenceFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        if (kind == 10) {
            return ((View) view).getParent() instanceof View parent ? parent : null;
        }
        Object tag = ((View) view).getTag(NavController.VIEW_TAG);
        if (tag instanceof WeakReference<?> ref) {
            tag = ref.get();
        }
        return tag instanceof NavController ? tag : null;
    }
}
