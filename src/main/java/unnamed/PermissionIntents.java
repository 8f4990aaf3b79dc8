/*
 * Builds the intents exchanged with a permission-requesting client: the request intent that opens
 * RequestPermissionsActivity and the result intent listing what was granted, in string or Jetpack
 * form. Its three Object fields take different objects depending on the constructor used, and find
 * forwards to DataTypeResolver.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.apps.healthdata.permissions.ui.requestpermissions.RequestPermissionsActivity;

import java.util.Optional;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class PermissionIntents {

    public final Object controller;

    public final Object resolver;

    public final Object context;

    public PermissionIntents(RequestPermissionsActivity context, ReadExerciseRoutesViews controller, Converters resolver, Optional activity) {
        this.context = context;
        this.controller = controller;
        this.resolver = resolver;
        // When an activity is supplied it is passed to SwitchingConsumer right away; an empty
        // Optional skips this.
        activity.ifPresent(new SwitchingConsumer(11));
    }

    /**
     * The Jetpack extra is added only when jetpackPermissions is non-null, and the client-started
     * flag is always set to true.
     */
    public static Intent createIntent(Context source, String permissionClient, Set hClientPermissions, Set jetpackPermissions) {
        Intent intent = new Intent(source, RequestPermissionsActivity.class)
                .putParcelableArrayListExtra("requested_permissions_string", new ArrayList(hClientPermissions));
        if (jetpackPermissions != null)
            intent.putParcelableArrayListExtra("requested_permissions_jetpack", new ArrayList(jetpackPermissions));
        intent.putExtra("package_name", permissionClient);
        intent.putExtra("is_intent_started_by_client", true);
        return intent;
    }

    /**
     * Creates an intent to be sent back to a permission client telling them what permissions
     * have been granted.
     *
     * @param hPermissions The granted permissions.
     * @param jetpackPermissions The requested Jetpack permissions, or null to report the granted
     *                           permissions as strings.
     * @return Returns a result intent.
     */
    public static Intent createGrantedResultIntent(Set hPermissions, Set jetpackPermissions) {
        Intent resultData = new Intent();
        if (jetpackPermissions == null)  {
            // Without Jetpack permissions, each granted permission is mapped through
            // MappingFunction3 and collected into the string extra; an empty set gives an empty
            // list.
            Stream stream = hPermissions.stream().map(new MappingFunction3(10));
            int d = ImmutableList.INIT_FLAG;
            Collection granted = (Collection) stream.collect(ImmutableSetCollector.TO_LIST);
            resultData.putParcelableArrayListExtra(
                    "granted_permissions_string", new ArrayList(granted));

        } else {
            // Otherwise the granted permissions are converted to Jetpack form, kept only where the
            // SwitchPredicate built on jetpackPermissions accepts them, and sent in the Jetpack
            // extra.
            Stream stream = PermissionGroupMapper.toJetpackPermissions(hPermissions).stream()
                    .filter(new SwitchPredicate(jetpackPermissions, 18));
            int d = ImmutableList.INIT_FLAG;
            List jetpack = Converters.toList((ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST));
            resultData.putParcelableArrayListExtra("granted_permissions_jetpack", new ArrayList(jetpack));
        }
        return resultData;
    }

    /**
     * The three providers land in resolver, controller and context, in parameter order.
     */
    public PermissionIntents(Provider provider, Provider provider2, Provider provider3) {
        resolver = provider;
        controller = provider2;
        context = provider3;
    }

    public PermissionIntents(Context context, PackageManager packageManager, ListeningExecutor hih) {
        // getClass() rejects a null executor with a NullPointerException before any field is
        // assigned.
        hih.getClass();
        this.context = context;
        resolver = packageManager;
        controller = hih;
    }

    /**
     * Note the mapping: the executor goes to resolver, the views to context and the provider to
     * controller.
     */
    public PermissionIntents(ListeningScheduledExecutor executor, ReadExerciseRoutesViews readExerciseRoutesViews, Provider valueHolder) {
        resolver = executor;
        context = readExerciseRoutesViews;
        controller = valueHolder;
    }

    /**
     * Spelling some callers use: the explicit intent of the package's onboarding activity, if it
     * declares one ({@link DataTypeResolver#forPackage}).
     */
    public static Optional find(Context context, String packageName) {
        return DataTypeResolver.forPackage(context, packageName);
    }
}
