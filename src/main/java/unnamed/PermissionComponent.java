/*
 * Holds three untyped slots whose meaning depends on which constructor filled them, and each
 * method casts them back to the types it expects. loadDisplayState works only on an instance built
 * from an AsyncDatabase, TripleEntry and Executor. getOrCreateViewModel works only on one built
 * from a PackageInfoProvider, which turns the slots into a lock and a per-class cache, while the
 * PermissionView constructor keeps the description container, the switch and its listener.
 */
package unnamed;

import android.content.Context;
import android.widget.Switch;

import com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.PermissionView;

import java.util.Optional;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class PermissionComponent {

    public final Object container;
    public final Object component;
    public final Object executor;
    /** View-holder role: the permission switch and the tracer of its listeners. */
    public Object toggle;
    public Object tracer;

    /**
     * The switch and the click listener are stored twice, once in the generic slots and again in
     * toggle and tracer.
     */
    public PermissionComponent(PermissionView permissionView, ClickListener2 clickListener2) {
        container = permissionView.findViewById(R.id.permission_description_container);
        component = (Switch) permissionView.findViewById(R.id.permission_switch);
        executor = clickListener2;
        toggle = component;
        tracer = clickListener2;
    }

    public final FutureResult loadDisplayState(IntervalOperation operation) {
        TripleEntry entry = (TripleEntry) this.component;
        // Data is read only when a triple is present and its package manager passes
        // Converters.isSupported; otherwise the chain starts from an immediately completed empty
        // Optional.
        return Futures.transformAsync(
                entry != null && Converters.isSupported(((Context) entry.first).getPackageManager()) ?
                        Futures.transform(Clock.asFuture(((Dispatcher) entry.second).getData()),
                                ErrorMapper.wrap(new ProtoTransformer(13)),
                                (Executor) entry.third) :
                        Futures.immediateFuture(
                                Optional.empty()),
                new MultiFunction2(this, operation, 20, null),
                (Executor) executor);
    }

    public final ModelStore getOrCreateViewModel(Class modelClass) {
        ModelStore viewModel;
        modelClass.getClass();
        // The executor slot is a plain Object lock here, so concurrent callers asking for the same
        // class get one shared ModelStore.
        synchronized ((Object) executor) {
            Object obj = ((Map) container).get(modelClass);
            // On a miss the store is built from the provider's context, config, executor and a new
            // serializer, then cached under the class.
            if (obj == null) {
                PackageInfoProvider packageInfoProvider = (PackageInfoProvider) component;
                DataEntryDetailViewPeer registry2 = (DataEntryDetailViewPeer) packageInfoProvider.context;
                ModelStore factory = new ModelStore(((ContextProvider2) registry2.contextProvider).get(), (StoreOptions) ((Provider) registry2.configProvider).get(), (ListeningScheduledExecutor) ((Provider) registry2.executorProvider).get(), ((SerializerFactory) registry2.serializerFactory).create(), modelClass);
                ((Map) container).put(modelClass, factory);
                obj = factory;
            }
            viewModel = (ModelStore) obj;
        }
        return viewModel;
    }

    public PermissionComponent(AsyncDatabase asyncDatabase, TripleEntry triple, Executor executor) {
        this.container = asyncDatabase;
        this.component = triple;
        this.executor = executor;
    }

    public PermissionComponent(PackageInfoProvider packageInfoProvider) {
        packageInfoProvider.getClass();
        this.component = packageInfoProvider;
        this.executor = new Object();
        this.container = new LinkedHashMap();
    }

    public PermissionComponent(Context context, ListeningExecutor hih, ListeningExecutor hih2) {
        this.component = context;
        this.executor = hih;
        this.container = hih2;
    }

    // Spelling some callers use.
    public final FutureResult submit(IntervalOperation operation) { return loadDisplayState(operation); }
}
