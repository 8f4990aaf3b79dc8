package unnamed;

/**
 * The host of a deletion flow whose confirmation dialog ({@link DeleteDataDialogFragment}) has been
 * answered: it runs the deletion the flow's request describes.
 */
public interface EventHost {
    /**
     * Deletes the data of the current request; with {@code removePermissions} (the dialog's check
     * box, offered when all of an app's data goes) the app's permissions are removed as well.
     */
    void startDeletion(boolean removePermissions);
}
