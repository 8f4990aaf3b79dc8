package unnamed;

import java.util.concurrent.Executor;

/** A field session: where its field set comes from, the channel its requests go to, and its executor. */
public final class SessionState {
    /** Provides the session's {@link FieldSet}. */
    public final Provider fieldSetProvider;
    public final Channel channel;
    public final Executor executor;

    public SessionState(Provider fieldSetProvider, Channel channel, Executor executor) {
        this.fieldSetProvider = fieldSetProvider;
        this.channel = channel;
        this.executor = executor;
    }
}
