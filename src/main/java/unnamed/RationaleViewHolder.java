/*
 * Holds three untyped slots that each constructor fills differently, and its methods cast them
 * back. The RationaleView constructor finds the title, message and button text views.
 * showRationale needs titleView to be a PermissionComponent, and applyPermissionFilter needs a
 * ConstantFactory holding a set of PermissionListener objects in titleView plus a ListenerInvoker
 * in buttonView.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.RationaleView;

import java.util.stream.Stream;

import java.util.Collection;
import java.util.Set;

/**
 * A class that handles showing the rationale content.
 */
public final class RationaleViewHolder {

    public final Object buttonView;
    public final Object titleView;
    public final Object messageView;

    public RationaleViewHolder(HealthDataAccessManager handler, PermissionComponent container, DataNotificationManager context) {
        messageView = handler;
        titleView = container;
        buttonView = context;
    }

    public RationaleViewHolder(RationaleView rationaleView) {
        titleView = (TextView) rationaleView.findViewById(2131362711);
        messageView = (TextView) rationaleView.findViewById(2131362533);
        buttonView = (TextView) rationaleView.findViewById(R.id.dialog_button);
    }

    public static ImmutableList toPermissionGroups(String packageName, int numericValue,
                                         Collection permissionSet) {
        // Each element becomes a permission group through PermissionGroupFunction with the same
        // package name and number; an empty collection gives an empty list.
        Stream stream = permissionSet.stream().map(new PermissionGroupFunction(packageName, numericValue));
        int d = ImmutableList.INIT_FLAG;
        return (ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST);
    }

    public final FutureResult showRationale(IdPair idPair) {
        // The DeletionWorker wrapping this holder and the id pair is handed to loadDisplayState as
        // its operation.
        DeletionWorker deletionWorker = new DeletionWorker(this, idPair, 1);
        return ((PermissionComponent) titleView).loadDisplayState(deletionWorker);
    }

    public final FutureResult applyPermissionFilter(FutureResult s, AsyncFunction request) {
        Set listeners = (Set) ((ConstantFactory) this.titleView).instance;
        PermissionSetBuilder builder = ImmutableIntSet.builderWithExpectedSize(listeners.size());
        // One ListenerCall per listener pairs it with the request, and all of them run through
        // invokeAll together with the callable built on s.
        for (PermissionListener e : (Set<PermissionListener>) listeners) {
            builder.add(new ListenerCall(request, e, 1));
        }
        SwitchingCallable callable = new SwitchingCallable(s, 18);
        ImmutableIntSet tasks = builder.build();
        return ((ListenerInvoker) buttonView).invokeAll(callable, tasks);
    }

    public RationaleViewHolder(Object context, Provider packageInfos, Provider appPkgs) {
        this.buttonView = context;
        this.titleView = packageInfos;
        this.messageView = appPkgs;
    }
}
