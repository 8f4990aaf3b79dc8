/*
 * Implements ResultLoader by running one of five loads, chosen by the kind code given at
 * construction, and wrapping the resulting future in a LoadedResult. Kind 0 reads a permission
 * rationale through a DataRepository and maps it. Kind 1 reads units from a UnitsDataStore. Kinds
 * 2 and 3 each wait on the same three permission-data futures of a ConnectedAppsDataService but
 * combine them with different callables. Any other kind treats the source as a
 * DeviceSecurityActionSource. The source is held as Object and cast inside each branch, so the
 * caller must pair each kind with a source of the matching type or a ClassCastException follows.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.healthdata.devicesecurity.ui.DeviceSecurityEducationActivity;

import java.util.concurrent.Executor;

public final class ChainedTask implements ResultLoader
{
    /**
     * Final, so one instance always runs the same branch of load.
     */
    private final int kind;
    /**
     * Runtime type must match what the branch for kind casts it to.
     */
    public final Object source;

    public ChainedTask(Object source, int kind)
    {
        this.kind = kind;
        this.source = source;
    }

    // kind selects which loading operation runs against the held source object.
    @Override
    public final LoadedResult load(ProtoFieldWriter writer)
    {
        int kind = this.kind;
        // Codes are tested from 0 upward; any value outside 0 to 3, negatives included, falls
        // through to the device-security branch.
        if (0 != kind)
        {
            if (1 != kind)
            {
                if (2 != kind)
                {
                    if (3 != kind)
                    {
                        // Throws NullPointerException when writer is null; this branch is the only
                        // one that checks it, and writer is not otherwise read in this method.
                        writer.getClass();
                        Object source = this.source;
                        DeviceSecurityActionSource socialDoctorFeatureAvailability =
                                (DeviceSecurityActionSource) source;
                        final FutureResult m;
                        // Any status other than 1 reads no store: the future completes at once
                        // with a NavigationResult holding code 2 and an intent for
                        // DeviceSecurityEducationActivity.
                        if (socialDoctorFeatureAvailability.securityState.getStatus() != 1)
                        {
                            Context context = socialDoctorFeatureAvailability.context;
                            Intent intent = new Intent(context,
                                                       DeviceSecurityEducationActivity.class);
                            NavigationResult action = new NavigationResult(2, intent);
                            m = Futures.immediateFuture(action);
                        }
                        else
                        {
                            // Status 1 loads the status store and transforms its value on the
                            // source's executor through a MultiFunction (code 4) wrapped in a
                            // DispatchingFunction (code 3).
                            FutureResult f =
                                    socialDoctorFeatureAvailability.statusStore.load();
                            MultiFunction function =
                                    new MultiFunction(source, 4);
                            DispatchingFunction function2 =
                                    new DispatchingFunction(function, 3);
                            m = Futures.transform(
                                    f, function2,
                                    socialDoctorFeatureAvailability.executor);
                        }
                        return new LoadedResult(m);
                    }
                    else
                    {
                        ConnectedAppsDataService healthConnectExercisePermissionsManager =
                                (ConnectedAppsDataService) this.source;
                        ConnectedAppsDataServiceFutures healthConnectExercisePermissionData =
                                healthConnectExercisePermissionsManager.loadPermissionData();
                        // The three permission futures go to whenAllSucceed, and
                        // PermissionDataCombiner is run through call on the service executor; it
                        // gets both the service and the futures holder so it can read their
                        // values.
                        FutureResult h = Futures.whenAllSucceed(
                                healthConnectExercisePermissionData.allAppsWithPermissionsDeclaredFuture,
                                healthConnectExercisePermissionData.seenDeniedAppsFuture,
                                healthConnectExercisePermissionData.appsWithDataMapFuture).call(
                                new PermissionDataCombiner(
                                        healthConnectExercisePermissionsManager,
                                        healthConnectExercisePermissionData),
                                (Executor) healthConnectExercisePermissionsManager.executor);
                        ((CardBinder) healthConnectExercisePermissionsManager.binder).scheduleTimeout(
                                164618, h);
                        return new LoadedResult(h);
                    }
                }
                else
                {
                    ConnectedAppsDataService healthConnectExerciseActionCard =
                            (ConnectedAppsDataService) this.source;
                    ConnectedAppsDataServiceFutures healthConnectExercisePermissionData3 =
                            healthConnectExerciseActionCard.loadPermissionData();
                    // Same three inputs as kind 3, but combined by a PermissionsDataCallable built
                    // from the source with code 12, and no timeout is scheduled.
                    FutureResult h2 = Futures.whenAllSucceed(
                            healthConnectExercisePermissionData3.allAppsWithPermissionsDeclaredFuture,
                            healthConnectExercisePermissionData3.seenDeniedAppsFuture,
                            healthConnectExercisePermissionData3.appsWithDataMapFuture).call(
                            new PermissionsDataCallable(this.source,
                                                healthConnectExercisePermissionData3,
                                                12),
                            (Executor) healthConnectExerciseActionCard.executor);
                    return new LoadedResult(h2);
                }
            }
            else
            {
                UnitsDataStore unitsDataStore =
                        (UnitsDataStore) this.source;
                // The readUnits future is returned as it is, with no transform and no timeout.
                return new LoadedResult(unitsDataStore.readUnits());
            }
        }
        else
        {
            DataRepository nutritionPlanDataSource =
                    (DataRepository) this.source;
            // The helper and dataAccess fields are cast to DataEntryDetailViewPeer and Executor,
            // so a repository holding other types fails here with ClassCastException.
            FutureResult m = ((DataEntryDetailViewPeer)
                    nutritionPlanDataSource.helper).loadPermissionRationale();
            MappingFunction callable = new MappingFunction(16);
            // The rationale future is mapped by a MappingFunction built with code 16 on the
            // dataAccess executor, and that mapped future is what gets timeout code 164616.
            FutureResult h3 = Futures.transform(
                    m, callable,
                    (Executor) nutritionPlanDataSource.dataAccess);
            ((CardBinder) nutritionPlanDataSource.lifecycle).scheduleTimeout(
                    164616, h3);
            return new LoadedResult(h3);
        }
    }

}
