package unnamed;

/**
 * Something that owns a database and runs tasks against it.
 */
public interface TaskHost {
    DatabaseOpener taskRunner();
}
