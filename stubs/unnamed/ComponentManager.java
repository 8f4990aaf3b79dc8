// Stand-in for the DI library's application, service and fragment component managers.
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

/**
 * Creates and caches the component of one host. A fragment's component is built by its
 * activity's component, a service's by the application's; for the application itself the host is
 * a supplier of the root component.
 */
public class ComponentManager implements ComponentSupplier {
    /** Bundle key of a fragment's single argument. */
    public static final String ARGUMENT_KEY = "TIKTOK_FRAGMENT_ARGUMENT";

    private final Object host;
    private final Object lock = new Object();
    private volatile Object component;

    public ComponentManager(Object host) {
        this.host = Checks.checkNotNull(host);
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private Object createComponent() {
        if (host instanceof BaseFragment3) {
            BaseFragment3 fragment = (BaseFragment3) host;
            HiltUtils.checkState(fragment.getActivity() != null, "Fragment " + fragment + " is not attached to an activity");
            return createIn(fragment.getActivity(), fragment);
        }
        if (host instanceof Service) {
            return createIn(((Service) host).getApplication(), host);
        }
        if (host instanceof java.util.function.Supplier) {
            return Checks.checkNotNull(((java.util.function.Supplier<?>) host).get());
        }
        throw new IllegalStateException("No component for " + host.getClass().getName());
    }

    /** Has the component of {@code parent} build the component of {@code child}. */
    static Object createIn(Object parent, Object child) {
        if (!(parent instanceof ComponentSupplier)) {
            throw new IllegalStateException(child.getClass().getName() + " needs a parent with a component, but "
                    + (parent == null ? "it has none" : parent.getClass().getName() + " has none"));
        }
        Object parentComponent = ((ComponentSupplier) parent).generatedComponent();
        if (!(parentComponent instanceof ComponentCreator)) {
            throw new IllegalStateException("The component of " + parent.getClass().getName() + " cannot build one for " + child.getClass().getName());
        }
        return Checks.checkNotNull(((ComponentCreator) parentComponent).createComponent(child));
    }

    /** Called on every attach of a fragment host, before its component is read. */
    public void initialize() {
        if (host instanceof BaseFragment3) {
            initializeArguments((BaseFragment3) host);
        }
    }

    /** The activity a context belongs to: the context itself or one it wraps; null if none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Gives {@code fragment} an (empty) arguments bundle unless it has one. */
    public static void initializeArguments(BaseFragment3 fragment) {
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }
    }

    /**
     * Stores {@code value} (a proto message or a string) as the fragment's argument; a proto is
     * read back with {@link HiltUtils#readProtoArgument}.
     */
    public static void setArgument(BaseFragment3 fragment, Object value) {
        initializeArguments(fragment);
        Bundle arguments = fragment.getArguments();
        if (value instanceof GeneratedMessageLite) {
            arguments.putByteArray(ARGUMENT_KEY, ((GeneratedMessageLite) value).toByteArray());
        } else {
            arguments.putString(ARGUMENT_KEY, (String) value);
        }
    }

    // Spellings some callers use.
    public static Activity activityOf(Context context) { return findActivity(context); }
    public static Activity baseContextOf(Context context) { return findActivity(context); }
    public static Activity getActivity(Context context) { return findActivity(context); }
    public static Activity getBaseActivity(Context context) { return findActivity(context); }
    public static Activity unwrap(Context context) { return findActivity(context); }
    public static Activity unwrapActivity(Context context) { return findActivity(context); }
    public void attach() { initialize(); }
    public void createComponentManagerState() { initialize(); }
    public void ensureInitialized() { initialize(); }
    public void validate() { initialize(); }
    public static void attachFragment(BaseFragment3 fragment) { initializeArguments(fragment); }
    public static void ensureArguments(BaseFragment3 fragment) { initializeArguments(fragment); }
    public static void initFragment(BaseFragment3 fragment) { initializeArguments(fragment); }
    public static void injectFragment(BaseFragment3 fragment) { initializeArguments(fragment); }
    public static void prepare(BaseFragment3 fragment) { initializeArguments(fragment); }
    public static void putArguments(BaseFragment3 fragment, Object value) { setArgument(fragment, value); }
    public static void attachProto(BaseFragment3 fragment, Object value) { setArgument(fragment, value); }
}
