/*
 * Handles a permission request from an activity started for result: it reads the requested
 * permissions from the launch intent, logs the request, runs several lookups in parallel and
 * combines their results. Permissions arrive either as a string-based list, which is reduced to
 * permission groups only, or as a jetpack list, which yields both permissions and their groups.
 * When parsing yields at least one group, a MigrationEvent carrying a PermissionRequestLog is
 * sent. Then the app lookup, stored-state read, declared-permission check, permission update and
 * allowlist check are joined and handed to PermissionResultAssembler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.health.platform.client.permission.Permission;

import java.util.stream.Collector;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class RequestPermissionsTask
    implements FutureCallable
{
    public final Context context;
    private final ReadExerciseRoutesViews routesViews;
    private final AppCache appCache;
    private final AllowlistChecker allowlistChecker;
    private final Executor executor;
    private final PermissionManager permissionManager;
    private final DataSyncManager dataSyncManager;
    public final DeviceSecurityChecker deviceSecurityChecker;
    private final PlayServicesClient request;
    private final PermissionReader permissionReader;
    private final Intent intent;
    /** The permissions the last call found in the request, counted when the person cancels it. */
    public ImmutableCollection requested;

    public RequestPermissionsTask(Context context, ReadExerciseRoutesViews routesViews, AppCache appCache, AllowlistChecker allowlistChecker, Executor executor, OptionalValue permissionReaderOptional, PermissionManager permissionManager, 
            DataSyncManager dataSyncManager, DeviceSecurityChecker deviceSecurityChecker, PlayServicesClient request)
    {
        this.context = context;
        this.routesViews = routesViews;
        this.appCache = appCache;
        this.allowlistChecker = allowlistChecker;
        this.executor = executor;
        this.permissionManager = permissionManager;
        this.dataSyncManager = dataSyncManager;
        this.deviceSecurityChecker = deviceSecurityChecker;
        this.request = request;
        // The optional's value is cast to PermissionReader directly, with no presence check here.
        permissionReader = (PermissionReader)((OptionalValue)permissionReaderOptional).value;
        // Kept from the launch request; call reads the requested permission lists from its extras.
        intent = (Intent)request.intent;
    }

    @Override
    public final FutureResult call()
    {
        Object callingPackage = request.callingPackage;
        // A null calling package means the activity was not started for result, so the task fails
        // with IllegalArgumentException before reading any extras.
        if (callingPackage == null)
        {
            return Futures.immediateFailedFuture(new IllegalArgumentException(String.format("'%s' must be started with `startActivityForResult()`!",
                    "androidx.health.ACTION_REQUEST_PERMISSIONS")));
        }
        Intent intent = this.intent;
        // The string-based list takes precedence; when it is present, the jetpack list is never
        // read.
        List requestedPermissions = intent.getParcelableArrayListExtra("requested_permissions_string");
        PermissionParseResult parseResult;
        if (requestedPermissions != null)
        {
            PermissionSetBuilder builder = new PermissionSetBuilder();
            int size = requestedPermissions.size();
            for (int index = 0; index < size; index++)
            {
                // Each permission string is mapped to a group, and strings with no group are
                // dropped, so a list of only unknown strings gives empty groups and the call fails
                // further down.
                PermissionGroup group = PermissionGroup.fromPermissionString(((Permission)requestedPermissions.get(index)).proto.permissionString);
                if (group != null)
                {
                    builder.add(group);
                }
            }
            ImmutableIntSet groups = builder.build();
            // Only groups are known in this form; effectivePermissions expands them into
            // permissions when needed.
            parseResult = new PermissionParseResult(groups, null);
        } else
        {
            ArrayList jetpackPermissions = intent.getParcelableArrayListExtra("requested_permissions_jetpack");
            if (jetpackPermissions == null)
            {
                // Neither extra is present, so the groups are empty and the emptiness check below
                // rejects the request.
                EmptyImmutableSet empty = EmptyImmutableSet.EMPTY;
                parseResult = new PermissionParseResult(empty, null);
            } else
            {
                // Jetpack permissions are converted to an int set, and the groups are derived from
                // them, so both parts of the result are filled.
                ImmutableIntSet permissions = ImmutableIntSet.n(Converters.fromJetpackPermissions(jetpackPermissions));
                ImmutableIntSet groups = PermissionGroupMapper.toPermissionGroups(permissions);
                parseResult = new PermissionParseResult(groups, permissions);
            }
        }
        ImmutableIntSet permissionGroups = parseResult.permissionGroups;
        // Empty groups, whether from missing extras or only unknown strings, skip all logging and
        // lookups and fall through to the IllegalArgumentException at the end.
        if (!permissionGroups.isEmpty())
        {
            ImmutableCollection permissions = parseResult.effectivePermissions();
            // The effective permissions are split by two predicate and mapping pairs into two
            // DataType lists, which are logged as the request's d and e lists.
            Stream stream = permissions.stream().filter(new PredicateSelector(9)).map(new KindedFunction(19));
            int listMarker = ImmutableList.INIT_FLAG;
            Collector toList = ImmutableSetCollector.TO_LIST;
            Iterable primaryTypes = (ImmutableList)stream.collect(toList);
            Iterable secondaryTypes = (ImmutableList)permissions.stream().filter(new PredicateSelector(10)).map(new KindedFunction(20)).collect(toList);
            DataSyncManager dataSyncManager = this.dataSyncManager;
            ProtoBuilder eventBuilder = MigrationEvent.DEFAULT_INSTANCE.newBuilder();
            ProtoBuilder requestBuilder = PermissionRequestLog.DEFAULT_INSTANCE.newBuilder();
            // Each write to the builder's message is preceded by this check, so copyOnWrite
            // detaches it from the shared default instance before it changes.
            if (!requestBuilder.instance.isMutable())
            {
                requestBuilder.copyOnWrite();
            }
            PermissionRequestLog requestLog = (PermissionRequestLog)requestBuilder.instance;
            // The repeated int list is replaced by a mutable copy when it cannot be modified, and
            // only then are numbers appended to it.
            IntList primaryList = requestLog.d;
            if (!primaryList.isModifiable())
            {
                requestLog.d = GeneratedMessageLite.mutableCopy(primaryList);
            }
            for (DataType type : (Iterable<DataType>)primaryTypes)
            {
                // Each data type is recorded by its number.
                requestLog.d.g(type.number);
            }
            if (!requestBuilder.instance.isMutable())
            {
                requestBuilder.copyOnWrite();
            }
            PermissionRequestLog secondaryLog = (PermissionRequestLog)requestBuilder.instance;
            IntList secondaryList = secondaryLog.e;
            if (!secondaryList.isModifiable())
            {
                secondaryLog.e = GeneratedMessageLite.mutableCopy(secondaryList);
            }
            for (DataType type : (Iterable<DataType>)secondaryTypes)
            {
                secondaryLog.e.g(type.number);
            }
            if (!requestBuilder.instance.isMutable())
            {
                requestBuilder.copyOnWrite();
            }
            PermissionRequestLog packageLog = (PermissionRequestLog)requestBuilder.instance;
            // Sets bit 1 in b together with writing the caller's package into field c.
            packageLog.b |= 1;
            // The calling package was checked non-null at the start; it is cast to String here and
            // reused for every lookup below.
            String packageName = (String)callingPackage;
            packageLog.c = packageName;
            PermissionRequestLog builtRequest = (PermissionRequestLog)requestBuilder.build();
            if (!eventBuilder.instance.isMutable())
            {
                eventBuilder.copyOnWrite();
            }
            MigrationEvent event = (MigrationEvent)eventBuilder.instance;
            // getClass() acts as a null check on the built request before it is stored in the
            // event.
            builtRequest.getClass();
            event.permissionRequest = builtRequest;
            // Bit 4 of flags is set together with the permissionRequest field.
            event.flags |= 4;
            // The event is built and sent before any lookup starts, so a request is logged even if
            // the lookups fail later.
            dataSyncManager.sanitizeAndSend((MigrationEvent)eventBuilder.build());
            ReadExerciseRoutesViews routesViews = this.routesViews;
            // Computed again and stored in requested, so the value stays available after call
            // returns.
            ImmutableCollection requested = parseResult.effectivePermissions();
            this.requested = requested;
            FutureResult routesFuture;
            // With no permissions, the routes future completes at once with 0 and stored state is
            // not read.
            if (requested.isEmpty())
            {
                routesFuture = Futures.immediateFuture(0);
            } else
            {
                // Otherwise the session's stored state is read and mapped inline with the
                // requested permissions and the caller by MigrationFunction.
                routesFuture = Futures.transform(((PermissionStateStore)routesViews.session).read(), new MigrationFunction(requested, callingPackage, 5, null), InlineExecutor.INSTANCE);
            }
            FutureResult appFuture = appCache.lookup(packageName);
            // The caller's declared permissions are checked against the parse result on the task's
            // executor.
            FluentFuture declaredFuture = FluentFuture.from(this.permissionReader.getDeclaredPermissions(packageName));
            MigrationFlowFunction declaredFunction = new MigrationFlowFunction(parseResult, 8);
            Executor executor = this.executor;
            FluentFuture declaredResult = declaredFuture.transformAsync(declaredFunction, executor);
            // The permission update and the allowlist check both take the group set, not the
            // individual permissions.
            FutureResult updateFuture = this.permissionManager.updatePermissions(packageName, permissionGroups);
            FutureResult accessFuture = allowlistChecker.checkPackageAccess(packageName, permissionGroups);
            // whenAllSucceed runs the assembler only after all five futures succeed; if any of
            // them fails, the combined future fails. The catching step then maps a
            // RequestBlockedException failure through MappingFunction(15), and other failures pass
            // through unchanged.
            return Futures.catching(Futures.whenAllSucceed(appFuture, routesFuture, declaredResult, updateFuture, accessFuture).call(new PermissionResultAssembler(this, accessFuture, appFuture, routesFuture, updateFuture, packageName, parseResult, 1), executor),
                    RequestBlockedException.class, new MappingFunction(15), executor);
        }
        // Reached only when the parsed groups are empty.
        return Futures.immediateFailedFuture(new IllegalArgumentException(String.format("At least one of the extra keys '%s' or '%s' must be set and non empty!",
                "requested_permissions_string", "requested_permissions_jetpack")));
    }
}
