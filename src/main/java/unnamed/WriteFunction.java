package unnamed;

import java.util.List;

/**
 * Writes one chunk of migration entities through the platform's migration API; the future
 * completes when the platform reports the write (MigrationCallback2 kind 2).
 */
public final class WriteFunction implements FutureResolver {
    private final MigrationApiImpl writer;
    private final List entities;
    private final int callbackKind;

    public WriteFunction(MigrationApiImpl writer, List entities, int callbackKind) {
        this.writer = writer;
        this.entities = entities;
        this.callbackKind = callbackKind;
    }

    @Override
    public Object bindAndComplete(FutureCompleter completer) {
        writer.store.healthConnectManager().writeMigrationData(entities, writer.executor, new MigrationCallback2(completer, callbackKind));
        return "MigrationApis#writeMigrationData()";
    }
}
