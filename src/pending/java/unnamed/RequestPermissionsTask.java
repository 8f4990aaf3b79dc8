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
    implements gii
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

    public RequestPermissionsTask(Context context, ReadExerciseRoutesViews routesViews, AppCache appCache, AllowlistChecker allowlistChecker, Executor executor, gpo permissionReaderOptional, PermissionManager permissionManager, 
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
        permissionReader = (PermissionReader)((gpr)permissionReaderOptional).a;
        intent = (Intent)request.intent;
    }

    @Override
    public final hie a()
    {
        Object callingPackage = request.callingPackage;
        if (callingPackage == null)
        {
            return hcx.n(new IllegalArgumentException(String.format("'%s' must be started with `startActivityForResult()`!",
                    "androidx.health.ACTION_REQUEST_PERMISSIONS")));
        }
        Intent intent = this.intent;
        List requestedPermissions = intent.getParcelableArrayListExtra("requested_permissions_string");
        PermissionParseResult parseResult;
        if (requestedPermissions != null)
        {
            gum builder = new gum();
            int size = requestedPermissions.size();
            for (int index = 0; index < size; index++)
            {
                PermissionGroup group = PermissionGroup.fromPermissionString(((Permission)requestedPermissions.get(index)).a.e);
                if (group != null)
                {
                    builder.j(group);
                }
            }
            guo groups = builder.g();
            parseResult = new PermissionParseResult(groups, null);
        } else
        {
            ArrayList jetpackPermissions = intent.getParcelableArrayListExtra("requested_permissions_jetpack");
            if (jetpackPermissions == null)
            {
                gxf empty = gxf.a;
                parseResult = new PermissionParseResult(empty, null);
            } else
            {
                guo permissions = guo.n(Converters.fromJetpackPermissions(jetpackPermissions));
                guo groups = PermissionGroupMapper.toPermissionGroups(permissions);
                parseResult = new PermissionParseResult(groups, permissions);
            }
        }
        guo permissionGroups = parseResult.permissionGroups;
        if (!permissionGroups.isEmpty())
        {
            gtm permissions = parseResult.effectivePermissions();
            Stream stream = permissions.stream().filter(new PredicateSelector(9)).map(new KindedFunction(19));
            int listMarker = gtu.d;
            Collector toList = grr.a;
            Iterable primaryTypes = (gtu)stream.collect(toList);
            Iterable secondaryTypes = (gtu)permissions.stream().filter(new PredicateSelector(10)).map(new KindedFunction(20)).collect(toList);
            DataSyncManager dataSyncManager = this.dataSyncManager;
            hmo eventBuilder = HealthLogEvent.DEFAULT_INSTANCE.q();
            hmo requestBuilder = PermissionRequestLog.DEFAULT_INSTANCE.q();
            if (!requestBuilder.b.I())
            {
                requestBuilder.s();
            }
            PermissionRequestLog requestLog = (PermissionRequestLog)requestBuilder.b;
            hmy primaryList = requestLog.d;
            if (!primaryList.c())
            {
                requestLog.d = hmu.w(primaryList);
            }
            for (PermissionLogType type : (Iterable<PermissionLogType>)primaryTypes)
            {
                requestLog.d.g(type.number);
            }
            if (!requestBuilder.b.I())
            {
                requestBuilder.s();
            }
            PermissionRequestLog secondaryLog = (PermissionRequestLog)requestBuilder.b;
            hmy secondaryList = secondaryLog.e;
            if (!secondaryList.c())
            {
                secondaryLog.e = hmu.w(secondaryList);
            }
            for (PermissionLogType type : (Iterable<PermissionLogType>)secondaryTypes)
            {
                secondaryLog.e.g(type.number);
            }
            if (!requestBuilder.b.I())
            {
                requestBuilder.s();
            }
            PermissionRequestLog packageLog = (PermissionRequestLog)requestBuilder.b;
            packageLog.b |= 1;
            String packageName = (String)callingPackage;
            packageLog.c = packageName;
            PermissionRequestLog builtRequest = (PermissionRequestLog)requestBuilder.p();
            if (!eventBuilder.b.I())
            {
                eventBuilder.s();
            }
            HealthLogEvent event = (HealthLogEvent)eventBuilder.b;
            builtRequest.getClass();
            event.e = builtRequest;
            event.b |= 4;
            dataSyncManager.sanitizeAndSend((HealthLogEvent)eventBuilder.p());
            ReadExerciseRoutesViews routesViews = this.routesViews;
            gtm requested = parseResult.effectivePermissions();
            hie routesFuture;
            if (requested.isEmpty())
            {
                routesFuture = hcx.o(0);
            } else
            {
                routesFuture = gny.g(((AsyncDatabase)((SqlDatabaseSession)routesViews.session).database).open(), new MigrationFunction(requested, callingPackage, 5, null), hhf.INSTANCE);
            }
            hie appFuture = appCache.lookup(packageName);
            gnw declaredFuture = gnw.g(this.permissionReader.getDeclaredPermissions(packageName));
            MigrationFlowFunction declaredFunction = new MigrationFlowFunction(parseResult, 8);
            Executor executor = this.executor;
            gnw declaredResult = declaredFuture.i(declaredFunction, executor);
            hie updateFuture = this.permissionManager.updatePermissions(packageName, permissionGroups);
            hie accessFuture = allowlistChecker.checkPackageAccess(packageName, permissionGroups);
            return gny.b(gny.S(appFuture, routesFuture, declaredResult, updateFuture, accessFuture).h(new PermissionResultAssembler(this, accessFuture, appFuture, routesFuture, updateFuture, packageName, parseResult, 1), executor),
                    PermissionRequestException.class, new MappingFunction(15), executor);
        }
        return hcx.n(new IllegalArgumentException(String.format("At least one of the extra keys '%s' or '%s' must be set and non empty!",
                "requested_permissions_string", "requested_permissions_jetpack")));
    }
}
