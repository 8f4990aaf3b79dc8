package unnamed;

/**
 * Where DataNotificationManager reads the apps to notify: {@code runner} is the database the
 * token query runs on, {@code payload} the permission manager that filters the data types.
 */
public final class NotificationDataSource {
    public final AsyncDatabase runner;
    public final PermissionManager payload;

    public NotificationDataSource(AsyncDatabase runner, PermissionManager payload) {
        this.runner = runner;
        this.payload = payload;
    }
}
