package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Schedules the upload of counted usage events once per process, when enabled; the counter's flag
 * says whether counts are waiting to be flushed (SwitchingCallable kinds 3 to 5).
 */
public final class EventUploader {
    public final AtomicBoolean started = new AtomicBoolean();
    public final Provider stateProvider;
    public final Provider settingsProvider;
    public final CardBinder counter;
    private final BooleanSupplier enabled;

    public EventUploader(Provider stateProvider, Provider settingsProvider, CardBinder counter, BooleanSupplier enabled) {
        this.stateProvider = stateProvider;
        this.settingsProvider = settingsProvider;
        this.counter = counter;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled.getAsBoolean();
    }

    /**
     * Schedules upload job {@code jobId}. Events go straight to the {@link UsageEventSink}, which
     * keeps no backlog, so there is never anything left to upload and the job is done at once.
     */
    public FutureResult schedule(int jobId, UploadState state, Object policy) {
        return Futures.immediateVoidFuture();
    }
}
