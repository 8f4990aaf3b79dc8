package unnamed;

import java.util.concurrent.Executor;

/**
 * Reads every entity a one-chunk migration handler migrates; MigrationEntityUtils.readEntities
 * cuts the chunk after the last written one. kind picks the handler and what source is:
 * 9 the app infos (source: the AppInfo MigrationEntityHandler, its database and executor),
 * 10 the auto-delete setting (source: the MetadataMigrationHandler, whose store holds it),
 * 11 and 12 the permissions and priorities (source: the handler's memoized future of entities).
 */
public final class EntityReader implements FutureCallable {
    private final Object source;
    private final int kind;

    public EntityReader(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public FutureResult call() {
        switch (kind) {
            case 9: {
                MigrationEntityHandler handler = (MigrationEntityHandler) source;
                return ((AsyncDatabase) handler.handlerSource).runQuery(new DatabaseQueryTask(4))
                        .transform(new SelectorFunction(18), (Executor) handler.dispatcher);
            }
            case 10: {
                MetadataMigrationHandler handler = (MetadataMigrationHandler) source;
                return FluentFuture.from(((Dispatcher) handler.service.owner).read())
                        .transform(EntityReader::rangeOf, handler.executor)
                        .transform(new MigrationResultMapper(2), handler.executor);
            }
            case 11:
            case 12:
                return (FutureResult) ((Supplier) source).get();
            default:
                throw new IllegalStateException("No entity reader of kind " + kind);
        }
    }

    /** The stored auto-delete range; an unknown number reads as never. */
    private static Object rangeOf(Object state) {
        AutoDeleteRange range = AutoDeleteRange.forNumber(((AutoDeleteState) state).step);
        return range != null ? range : AutoDeleteRange.AUTO_DELETE_RANGE_NEVER;
    }
}
