/*
 * A single java.util.function.Function whose behaviour is chosen by the variant passed to the
 * constructor, so one class serves many stream map steps and comparator keys. Most variants pull
 * one field from the input, convert a value into a message or derived value, or return the input
 * under a cast. Variants 19 and above wrap a stream in a further map. An input of the wrong type
 * for the variant fails with ClassCastException.
 */
package unnamed;

import androidx.health.platform.client.permission.Permission;

import java.time.Duration;
import java.util.function.Function;
import java.util.stream.Stream;

import java.util.function.Function;

public final class MappingFunction3 implements Function {
    /**
     * Fixed at construction. Values 0 to 19 have their own cases, and any other value takes the
     * default branch.
     */
    private final int variant;

    public MappingFunction3(int variant) {
        this.variant = variant;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0: {
                // Builds a DeniedApp from the candidate's name, package and identifier; the
                // identifier is unwrapped with get().
                AppPermissionStatus appCandidate = (AppPermissionStatus) obj;
                String appName = appCandidate.appName;
                String packageName = appCandidate.packageName;
                Record3 deniedAppIdentifier = (Record3) appCandidate.deniedAppIdentifier.get();
                return new DeniedApp(appName, packageName, deniedAppIdentifier);
            }
            case 1:
                return ((AppPermissionStatus) obj).packageName;
            case 2:
                return ((ConnectedApp) obj).packageName;
            case 3:
                // Converts to a ConnectedAppInfo message that carries only the package name and
                // the label.
                return ConnectedApp.toProto(obj);
            case 4:
                return ((ConnectedApp) obj).appName;
            case 5:
                // Variants 5, 6 and 7 return the input unchanged apart from the checked cast,
                // which fails at once on a wrong element type.
                return (ConnectedApp) obj;
            case 6:
                return (ConnectedApp) obj;
            case 7:
                return (InactiveApp) obj;
            case 8:
                // Variants 8, 9, 11, 12 and 13 all reduce to HealthUnits.dataTypeName of a
                // permission group, reached through different input types.
                return HealthUnits.dataTypeName(((PermissionItem) obj).permissionGroup);
            case 9:
                return HealthUnits.dataTypeName(((PermissionItem) obj).permissionGroup);
            case 10: {
                PermissionGroup permissionGroup = (PermissionGroup) obj;
                ProtoBuilder builder = PermissionProto.DEFAULT_INSTANCE.createBuilder();
                String permissionString = permissionGroup.toPermissionString();
                // getClass() on a null string throws NullPointerException, so a null permission
                // string fails here before the field is set.
                permissionString.getClass();
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                PermissionProto permissionProto = (PermissionProto) builder.instance;
                // Bit 4 marks permissionString as present in the built PermissionProto, which is
                // then wrapped in a Permission.
                permissionProto.bitField0 |= 4;
                permissionProto.permissionString = permissionString;
                return new Permission((PermissionProto) builder.build());
            }
            case 11:
                return HealthUnits.dataTypeName((PermissionGroup) obj);
            case 12:
                return HealthUnits.dataTypeName(((PermissionItem2) obj).permissionGroup);
            case 13:
                return HealthUnits.dataTypeName(((PermissionItem2) obj).permissionGroup);
            case 14:
                return ((RecentDataAccessEntry) obj).instantTime;
            case 15: {
                Event2 cacheEntry = (Event2) obj;
                Duration cacheDuration = RecentDataAccessRepository.DEDUP_WINDOW;
                // The input must be an Event2 whose builder field is a
                // RecentDataAccessEntryBuilder; the result is that builder's built entry.
                return ((RecentDataAccessEntryBuilder) cacheEntry.builder).build();
            }
            case 16:
                return ((DataAccessLog) obj).packageName;
            case 17:
                // By the type's permission group: the older *_ENERGY_BURNED types are in no category.
                return DataCategory.forPermissionGroup(PermissionGroupMapper.groupOf((DataTypeDefinition) obj));
            case 18:
                return ((IntervalDataRecord) obj).getDataType();
            case 19:
                // Variant 19 maps each element of a stream to its data type through variant 18 and
                // returns the new lazy stream. The default branch does the same with
                // FunctionSwitch variant 0.
                return ((Stream) obj).map(new MappingFunction3(18));
            default:
                return ((Stream) obj).map(new FunctionSwitch(0));
        }
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
