// Stand-in for the proto data store library (one proto message kept in one file): only the members this app calls.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.util.function.Function;

/**
 * Keeps one message in a file. The first read loads the file (a missing file reads as the default
 * instance); updates run one after another, each on the value the previous one left, and an
 * update that changes the value writes the file before its future completes.
 */
public final class Dispatcher {
    private final File file;
    private final GeneratedMessageLite defaultInstance;
    private GeneratedMessageLite value;
    /** Completes after the last update queued so far; the queue of updates hangs off it. */
    private FluentFuture<Object> tail;

    public Dispatcher(File file, GeneratedMessageLite defaultInstance, Executor ioExecutor) {
        this.file = file;
        this.defaultInstance = defaultInstance;
        // The file is read on the I/O executor, ahead of the first read or update.
        this.tail = Futures.submit(() -> (Object) readFile(), ioExecutor);
    }

    private synchronized GeneratedMessageLite readFile() throws IOException {
        if (value == null) {
            if (file.exists()) {
                byte[] bytes = Files.readAllBytes(file.toPath());
                value = GeneratedMessageLite.parseFrom(defaultInstance, bytes, 0, bytes.length, null);
            } else {
                value = defaultInstance;
            }
        }
        return value;
    }

    // Spelling some callers use.
    public FutureResult load() { return getData(); }

    /** The stored message, once the updates queued before this call are done. */
    public synchronized FutureResult getData() {
        return Futures.transform(tail, ignored -> value, InlineExecutor.INSTANCE);
    }

    /**
     * Queues {@code transform} (stored message to new message); the future gives the new message,
     * or the failure of the transform or the write (the stored message then stays as it was).
     */
    public synchronized FutureResult update(Function transform, Executor executor) {
        FluentFuture<Object> result = Futures.transform(
                Futures.catching(tail, Throwable.class, t -> null, InlineExecutor.INSTANCE),
                ignored -> apply(transform), executor);
        tail = result;
        return result;
    }

    /** Control messages to the store: {@link Message#CLOSE} makes later updates fail. */
    public final java.util.function.Consumer<Message> sink = message -> {
        if (message.code == Message.CLOSE) {
            synchronized (this) {
                closed = true;
            }
        }
    };
    private boolean closed;

    private Object apply(Function transform) {
        synchronized (this) {
            if (closed) {
                throw new IllegalStateException("The store for " + file + " is closed");
            }
        }
        GeneratedMessageLite current;
        try {
            current = readFile();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        GeneratedMessageLite updated = (GeneratedMessageLite) transform.apply(current);
        if (!updated.equals(current)) {
            try {
                write(updated);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write " + file, e);
            }
            synchronized (this) {
                value = updated;
            }
        }
        return updated;
    }

    private void write(GeneratedMessageLite message) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File scratch = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(scratch)) {
            out.write(message.toByteArray());
            out.getFD().sync();
        }
        if (!scratch.renameTo(file)) {
            throw new IOException("Cannot replace " + file);
        }
    }

    // Spellings some callers use.
    public FutureResult current() { return getData(); }
    public FutureResult dispatch() { return getData(); }
    public FutureResult submit(Function transform, Executor executor) { return update(transform, executor); }
    public FutureResult dispatch(Function transform, Executor executor) { return update(transform, executor); }
    public FutureResult getExecutor() { return getData(); }
}
