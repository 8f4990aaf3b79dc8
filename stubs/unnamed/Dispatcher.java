// Stand-in for the proto data store library (one proto message kept in one file): only the members this app calls.
package unnamed;

import android.content.Context;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.function.Function;

/**
 * One proto message kept in a file under the app's files directory. read() gives the stored
 * message, or the default instance while nothing is stored. update() applies a function to the
 * current message and stores its result; updates run one after another, each seeing the result of
 * the one before, and a failed update leaves the file unchanged.
 */
public final class Dispatcher {
    private final AtomicFile file;
    private final GeneratedMessageLite defaultValue;
    private final Executor ioExecutor;
    private GeneratedMessageLite cached;
    private FluentFuture lastUpdate = Futures.immediateFuture(null);

    public Dispatcher(File file, GeneratedMessageLite defaultValue, Executor ioExecutor) {
        this.file = new AtomicFile(file);
        this.defaultValue = defaultValue;
        this.ioExecutor = ioExecutor;
    }

    /** A store in {@code files/datastore/<name>.pb}. */
    public Dispatcher(Context context, String name, GeneratedMessageLite defaultValue, Executor ioExecutor) {
        this(new File(new File(context.getFilesDir(), "datastore"), name + ".pb"), defaultValue, ioExecutor);
    }

    /** The stored message; waits for updates started before it. */
    public synchronized FluentFuture read() {
        FluentFuture previous = lastUpdate;
        return previous.catching(Throwable.class, failure -> null, InlineExecutor.INSTANCE)
                .transform(ignored -> readNow(), ioExecutor);
    }

    // Spelling some callers use.
    public FluentFuture load() { return read(); }

    // Spelling some callers use.
    public FluentFuture getData() { return read(); }

    // Spelling some callers use.
    public FluentFuture current() { return read(); }

    /**
     * Stores {@code updater(current)}. The updater is a function of the message, or an async
     * function giving a future of it; it runs on {@code executor}. The returned future holds the
     * stored message.
     */
    public synchronized FluentFuture update(Object updater, Executor executor) {
        FluentFuture result = read().transformAsync(current -> {
            checkOpen();
            Object next = updater instanceof AsyncFunction
                    ? ((AsyncFunction) updater).apply(current)
                    : ((Function) updater).apply(current);
            FutureResult nextFuture = next instanceof FutureResult ? (FutureResult) next : Futures.immediateFuture(next);
            return Futures.transform(nextFuture, value -> writeNow((GeneratedMessageLite) value), ioExecutor);
        }, executor);
        lastUpdate = result;
        return result;
    }

    /** Stores {@code updater(current)} as {@link #update} does; the returned future holds nothing (null) once stored. */
    public FluentFuture submit(Object updater, Executor executor) {
        return update(updater, executor).transform(stored -> null, InlineExecutor.INSTANCE);
    }

    // Spellings some callers use.
    public FluentFuture dispatch() { return read(); }
    public FluentFuture getExecutor() { return read(); }
    public FluentFuture dispatch(Object updater, Executor executor) { return update(updater, executor); }

    /** Control messages to the store: {@link Message#CLOSE} makes later updates fail. */
    public final java.util.function.Consumer<Message> sink = message -> {
        if (message.code == Message.CLOSE) {
            synchronized (this) {
                closed = true;
            }
        }
    };
    private boolean closed;

    private synchronized void checkOpen() {
        if (closed) {
            throw new IllegalStateException("The store for " + file.getBaseFile() + " is closed");
        }
    }

    private synchronized GeneratedMessageLite readNow() {
        if (cached != null) {
            return cached;
        }
        try {
            byte[] bytes = file.readFully();
            cached = GeneratedMessageLite.parseFrom(defaultValue, bytes, 0, bytes.length, ProtoExtensionRegistry.getEmptyRegistry());
        } catch (FileNotFoundException e) {
            cached = defaultValue;
        } catch (IOException e) {
            throw new IllegalStateException("Unable to read " + file.getBaseFile(), e);
        }
        return cached;
    }

    private synchronized GeneratedMessageLite writeNow(GeneratedMessageLite value) {
        Checks.checkNotNull(value);
        if (value.equals(cached)) {
            return value;
        }
        File parent = file.getBaseFile().getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = file.startWrite();
            out.write(value.toByteArray());
            file.finishWrite(out);
        } catch (IOException e) {
            if (out != null) {
                file.failWrite(out);
            }
            throw new IllegalStateException("Unable to write " + file.getBaseFile(), e);
        }
        cached = value;
        return value;
    }
}
