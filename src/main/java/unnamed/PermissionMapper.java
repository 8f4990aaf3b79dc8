/*
 * One-argument function whose kind selects a conversion among permission, data type, permission
 * group and app types. The conversions build read or write access requests and permissions, format
 * permission names, extract names, ids and streams, and create app entries. andThen and compose
 * keep the standard behavior for every kind, so only apply differs.
 */
package unnamed;

import android.app.usage.UsageStats;

import com.google.android.apps.healthdata.client.permission.Permission;

import java.util.function.Function;

import java.util.function.Function;

public final class PermissionMapper implements Function {
    private final int kind;

    public PermissionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            case 15:
                return Function.super.andThen(function);
            case 16:
                return Function.super.andThen(function);
            case 17:
                return Function.super.andThen(function);
            case 18:
                return Function.super.andThen(function);
            case 19:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }

    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                final ImmutableIntSet immutableIntSet = (ImmutableIntSet) input;
                // Kinds 0 and 17 return streams rather than collections, for the int set and the
                // list respectively.
                return immutableIntSet.stream();
            case 1:
                final PermissionGroupRecord permissionGroupRecord = (PermissionGroupRecord) input;
                // Returns the granted permissions that PermissionManager computes for the record.
                return PermissionManager.grantedPermissions(permissionGroupRecord);
            case 2:
                final UsageStats usageStats = (UsageStats) input;
                return usageStats.getPackageName();
            case 3:
                final PermissionGroup permissionGroup = (PermissionGroup) input;
                final int logger2 = HealthDataAccessManager.logger;
                // Kinds 3 and 7 give the same read request for the group's type.
                return new AccessRequest(permissionGroup.groupType, DataAccessMode.READ);
            case 4:
                final DataTypeDefinition dataTypeDefinition = (DataTypeDefinition) input;
                // A data type missing from PERMISSION_GROUPS falls back to UNKNOWN, so a write
                // request is still returned.
                final HealthDataType groupType = (HealthDataType) PermissionGroupMapper.PERMISSION_GROUPS.getOrDefault(dataTypeDefinition, HealthDataType.UNKNOWN);
                final DataAccessMode writeMode = DataAccessMode.WRITE;
                final PermissionGroup defaultGroup = PermissionGroup.DEFAULT_GROUP;
                return new AccessRequest(groupType, writeMode);
            case 5:
                final DataTypeDefinition dataTypeDefinition2 = (DataTypeDefinition) input;
                // Kinds 5 and 8 build permissions for the same data type, with write and read mode
                // respectively.
                return HealthDataUtils.buildPermission(dataTypeDefinition2, DataAccessMode.WRITE);
            case 6:
                final Permission permission = (Permission) input;
                final DataTypeDefinition dataType = permission.dataType;
                final int logger4 = HealthDataAccessManager.logger;
                // Kinds 6 and 14 build the same text: the result of stripSeriesSuffix, a dot, then
                // the mode name, for example <stripped type>.WRITE for write access.
                return DataTypeRegistry.stripSeriesSuffix(dataType) + "." + permission.accessMode.name();
            case 7:
                final PermissionGroup permissionGroup2 = (PermissionGroup) input;
                final int logger5 = HealthDataAccessManager.logger;
                return new AccessRequest(permissionGroup2.groupType, DataAccessMode.READ);
            case 8:
                final DataTypeDefinition dataTypeDefinition3 = (DataTypeDefinition) input;
                return HealthDataUtils.buildPermission(dataTypeDefinition3, DataAccessMode.READ);
            case 9:
                final DataTypeDefinition dataTypeDefinition4 = (DataTypeDefinition) input;
                return PermissionGroupMapper.fromDataType(dataTypeDefinition4);
            case 10:
                final Permission permission2 = (Permission) input;
                return permission2.dataType;
            case 11:
                final DataTypeDefinition dataTypeDefinition5 = (DataTypeDefinition) input;
                return dataTypeDefinition5.getName();
            case 12:
                final PermissionGroup permissionGroup3 = (PermissionGroup) input;
                final int logger6 = HealthDataAccessManager.logger;
                final String permissionString = permissionGroup3.toPermissionString();
                // getClass() throws NullPointerException when the string is null, so a null is
                // never returned here or in kinds 13 and 15.
                permissionString.getClass();
                return permissionString;
            case 13:
                final PermissionGroup permissionGroup4 = (PermissionGroup) input;
                final String permissionString2 = permissionGroup4.toPermissionString();
                permissionString2.getClass();
                return permissionString2;
            case 14:
                final Permission permission3 = (Permission) input;
                return DataTypeRegistry.stripSeriesSuffix(permission3.dataType) + "." + permission3.accessMode.name();
            case 15:
                // History, background and exercise-route items map to their group's permission
                // string; any other input, including null, gives an empty string.
                if (input instanceof HistoryReadPermissionItem) {
                    String historyPermission = ((HistoryReadPermissionItem) input).permissionGroup.toPermissionString();
                    historyPermission.getClass();
                    return historyPermission;
                }
                if (input instanceof BackgroundReadPermissionItem) {
                    String backgroundPermission = ((BackgroundReadPermissionItem) input).permissionGroup.toPermissionString();
                    backgroundPermission.getClass();
                    return backgroundPermission;
                }
                if (input instanceof ReadExerciseRoutesPermissionItem) {
                    String routesPermission = ((ReadExerciseRoutesPermissionItem) input).permissionGroup.toPermissionString();
                    routesPermission.getClass();
                    return routesPermission;
                }
                return "";
            case 16:
                final DeniedApp deniedApp = (DeniedApp) input;
                return deniedApp.deniedAppIdentifier;
            case 17:
                final ImmutableList immutableList = (ImmutableList) input;
                return immutableList.stream();
            case 18:
                final KeyValue appIdentity = (KeyValue) input;
                final String packageName = (String) appIdentity.first;
                final String appName = (String) appIdentity.second;
                // Builds an InactiveApp from the pair, taking the first element as the package
                // name and the second as the app name.
                return new InactiveApp(packageName, appName);
            case 19:
                final InactiveApp inactiveApp = (InactiveApp) input;
                return inactiveApp.appName;
            default:
                // Any kind of 20 or more, or a negative kind, converts the input with
                // ConnectedApp.toProto.
                return ConnectedApp.toProto(input);
        }

    }

    @Override
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            case 6:
                return Function.super.compose(function);
            case 7:
                return Function.super.compose(function);
            case 8:
                return Function.super.compose(function);
            case 9:
                return Function.super.compose(function);
            case 10:
                return Function.super.compose(function);
            case 11:
                return Function.super.compose(function);
            case 12:
                return Function.super.compose(function);
            case 13:
                return Function.super.compose(function);
            case 14:
                return Function.super.compose(function);
            case 15:
                return Function.super.compose(function);
            case 16:
                return Function.super.compose(function);
            case 17:
                return Function.super.compose(function);
            case 18:
                return Function.super.compose(function);
            case 19:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }

    }

}
