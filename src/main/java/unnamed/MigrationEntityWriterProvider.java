/*
 * Assembles a MigrationEntityWriter from nine providers each time get is called, so dependencies
 * are fetched again on every call rather than cached. Each provider is cast to its concrete
 * provider type, and a provider of another type fails with ClassCastException.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class MigrationEntityWriterProvider implements Factory {
	private final Provider executorProvider;
	private final Provider startTimeProvider;
	private final Provider endTimeProvider;
	private final Provider flagProvider;
	private final Provider serviceProvider;
	private final Provider loggerProvider;
	private final Provider writerProvider;
	private final Provider rateLimiterProvider;
	private final Provider handlersProvider;

	public MigrationEntityWriterProvider(Provider executorProvider, Provider startTimeProvider, Provider endTimeProvider,
			Provider flagProvider, Provider serviceProvider, Provider loggerProvider, Provider writerProvider,
			Provider rateLimiterProvider, Provider handlersProvider) {
		this.executorProvider = executorProvider;
		this.startTimeProvider = startTimeProvider;
		this.endTimeProvider = endTimeProvider;
		this.flagProvider = flagProvider;
		this.serviceProvider = serviceProvider;
		this.loggerProvider = loggerProvider;
		this.writerProvider = writerProvider;
		this.rateLimiterProvider = rateLimiterProvider;
		this.handlersProvider = handlersProvider;
	}

	@Override
	public final MigrationEntityWriter get() {
		Executor executor = (Executor) executorProvider.get();
		// The values of the first two long providers become the writer's maxRetries and
		// retryBackoff, in that order.
		long longValue = ((LongProvider) startTimeProvider).value();
		long longValue2 = ((LongProvider) endTimeProvider).value();
		// This flag becomes trackPending, which decides whether migrateFrom keeps the futures it
		// returns.
		boolean booleanValue = ((FlagQueryProvider) flagProvider).evaluate();
		Holder service = ((TaskChainProvider) serviceProvider).get();
		MigrationLogger migrationLogger = ((MigrationLoggerProvider) loggerProvider).get();
		MigrationApiImpl migrationApiImpl = ((MigrationApiImplProvider) writerProvider).get();
		// The ExecutorProvider result is passed as the writer's rateLimiter argument.
		DeletionParameters deletionParameters = ((ExecutorProvider) rateLimiterProvider).get();
		// The order of this list sets the order in which nextHandler moves through the handlers.
		ImmutableList handlers = ((EntityTypesProvider) handlersProvider).get();
		return new MigrationEntityWriter(executor, longValue, longValue2, booleanValue, service, migrationLogger,
				migrationApiImpl, deletionParameters, handlers);
	}
}
