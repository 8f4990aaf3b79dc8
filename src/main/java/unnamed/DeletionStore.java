package unnamed;

/**
 * Deletes stored health data the way the deletion flow asks for it: a time range, narrowed to a
 * data category, a data type and/or the data one app wrote; and removes an app's permissions.
 * Each deletion runs in one database transaction.
 */
public final class DeletionStore {
    private final AsyncDatabase database;
    private final DataRepository healthData;

    public DeletionStore(AsyncDatabase database, DataRepository healthData) {
        this.database = database;
        this.healthData = healthData;
    }

    /** Deletes what {@code parameters} (a deletion request) covers. */
    public FluentFuture delete(DeletionParameters parameters) {
        DeletionOptions options = optionsOf(parameters);
        return database.writeRecords(session -> healthData.applyZoneOffsetSegments(session, options));
    }

    /** Removes every permission {@code packageName} holds, as Remove all does (off the priority lists too). */
    public FluentFuture removePermissions(PermissionManager permissionManager, String packageName) {
        return FluentFuture.from(permissionManager.clearPermissions(packageName));
    }

    /** The request's time range with the filters its log event names (details cases 2 to 6). */
    static DeletionOptions optionsOf(DeletionParameters parameters) {
        DeletionOptionsBuilder builder = new DeletionOptionsBuilder();
        builder.setTimeSpec(parameters.toTimeRange());
        LogEvent event = logEventOf(parameters);
        switch (event.detailsCase) {
            case 2:
                // Everything in the range.
                break;
            case 3:
                builder.setDataTypes(DataCategory.fromName(((CategoryDetails) event.details).categoryName).dataTypes);
                break;
            case 4:
                builder.setDataTypes(PermissionGroupMapper.dataTypesOf(
                        HealthDataType.fromName(((DataTypeDetails) event.details).dataTypeName)));
                break;
            case 5:
                builder.setPackageName(((LogEventDetails) event.details).packageName);
                break;
            case 6:
                AppDataTypeDetails details = (AppDataTypeDetails) event.details;
                builder.setDataTypes(PermissionGroupMapper.dataTypesOf(HealthDataType.fromName(details.dataTypeName)));
                builder.setPackageName(details.packageName);
                break;
            default:
                throw new UnsupportedOperationException("Deletion type is not handled!");
        }
        return builder.build();
    }

    /** The app whose data the request deletes (details cases 5 and 6), or null. */
    static String packageOf(DeletionParameters parameters) {
        LogEvent event = logEventOf(parameters);
        if (event.detailsCase == 5) {
            return ((LogEventDetails) event.details).packageName;
        }
        if (event.detailsCase == 6) {
            return ((AppDataTypeDetails) event.details).packageName;
        }
        return null;
    }

    private static LogEvent logEventOf(DeletionParameters parameters) {
        LogEvent event = ((DeletionRequest) parameters.data).logEvent;
        return event == null ? LogEvent.DEFAULT_INSTANCE : event;
    }
}
