/*
 * Builds a snapshot of the running process as a ProcessInfoProto and carries two untyped fields
 * whose contents depend on which constructor ran. collectProcessInfo writes each field through the
 * builder: elapsed CPU time, the foreground flag, active thread count, the oom_score_adj value
 * read from /proc, and the flattened ComponentName of the first process entry whose pid matches
 * this one. Each write first makes builder.instance mutable and then sets a presence bit in
 * bitField0 beside the value. The last two fields are written only when their lookups succeed.
 * Callers read the two Object fields by casting them to the type their constructor stored.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.StrictMode;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Locale;
import java.util.WeakHashMap;

public final class FragmentPeer2 {
    /**
     * Holds a HashMap, a ViewTransformPeer, a Context or a WeakRefHolder depending on the
     * constructor, so readers must cast to the type their constructor stored.
     */
    public final Object component;
    /**
     * Holds an ArrayDeque, a PeerDialogFragment3, a ContextHolder or a WeakHashMap depending on
     * the constructor.
     */
    public final Object pendingQueue;

    public FragmentPeer2() {
        this.component = new java.util.HashMap<>();
        this.pendingQueue = new ArrayDeque<>();
    }

    /**
     * Fields whose lookup fails are left unset rather than zeroed, so the presence bits tell a
     * missing oom score or process name apart from a real value.
     */
    public static final ProcessInfoProto collectProcessInfo(boolean isForegroundFlag, ProcessListSource processSource) {
        ProtoBuilder builder = ProcessInfoProto.DEFAULT_INSTANCE.newBuilder();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();

        // This check is repeated before every field write so that each write lands on a mutable
        // instance, whatever order the blocks run in.
        if (!builder.instance.isMutable()) {
            builder.makeMutable();
        }
        ProcessInfoProto msg = (ProcessInfoProto) builder.instance;
        // Presence bits used here are 1, 2, 4, 16 and 32, one per field written below.
        msg.bitField0 |= 1;
        msg.elapsedCpuTime = elapsedCpuTime;

        if (!builder.instance.isMutable()) {
            builder.makeMutable();
        }
        ProcessInfoProto msg2 = (ProcessInfoProto) builder.instance;
        msg2.bitField0 |= 2;
        msg2.foreground = isForegroundFlag;

        int threadCount = Thread.activeCount();
        if (!builder.instance.isMutable()) {
            builder.makeMutable();
        }
        ProcessInfoProto msg3 = (ProcessInfoProto) builder.instance;
        msg3.bitField0 |= 4;
        msg3.threadCount = threadCount;

        int processId = android.os.Process.myPid();
        // Locale.US keeps %d in ASCII digits under any default locale; pid 1234 gives
        // "/proc/1234/oom_score_adj".
        String oomScoreFilePath = String.format(Locale.US, "/proc/%d/oom_score_adj", Integer.valueOf(processId));
        // Reading /proc is disk I/O, so StrictMode's read check is relaxed here and the earlier
        // policy is put back in the finally block even if the read throws.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        OptionalValue oomScoreOpt;
        try (RandomAccessFile reader = new RandomAccessFile(oomScoreFilePath, "r")) {
            String line = reader.readLine();
            // readLine returns null on an empty file, which becomes an absent optional; a present
            // line is mapped to the value later unboxed as an Integer.
            OptionalValue parsed = OptionalValue.fromNullable(line);
            oomScoreOpt = parsed.transform(new ErrorMapperDispatch(0));
        } catch (IOException ignored) {
            oomScoreOpt = AbsentOptional.INSTANCE;
        } finally {
            StrictMode.setThreadPolicy(policy);
        }

        if (oomScoreOpt.isPresent()) {
            int value = (Integer) oomScoreOpt.get();
            if (!builder.instance.isMutable()) {
                builder.makeMutable();
            }
            ProcessInfoProto msg4 = (ProcessInfoProto) builder.instance;
            msg4.bitField0 |= 16;
            msg4.oomScoreAdj = value;
        }

        // Component of the first listed process whose pid matches this one
        OptionalValue currentProcNameOpt;
        if (processSource.available) {
            Iterable processes = processSource.getProcesses();
            ProcessPredicate pidMatcher = new PidMatcher(processId);
            Iterator iterator = processes.iterator();
            // getClass() serves as a null check and throws NullPointerException if the source
            // returned no iterator.
            iterator.getClass();
            // The loop stops at the first entry the pid matcher accepts; if none matches, match
            // stays null and becomes absent below.
            OptionalValue match = null;
            for (; iterator.hasNext(); ) {
                Object obj = iterator.next();
                if (pidMatcher.test(obj)) {
                    match = OptionalValue.of(obj);
                    break;
                }
            }
            if (match == null) {
                match = AbsentOptional.INSTANCE;
            }
            // The transform yields an optional of its own; orElse unwraps it so both "no match"
            // and "no name" end up absent.
            currentProcNameOpt = (OptionalValue) match.transform(new ProtoTransformer(17)).orElse(AbsentOptional.INSTANCE);
        } else {
            currentProcNameOpt = AbsentOptional.INSTANCE;
        }

        if (currentProcNameOpt.isPresent()) {
            ComponentName compName = (ComponentName) currentProcNameOpt.get();
            String flattened = compName.flattenToString();
            if (!builder.instance.isMutable()) {
                builder.makeMutable();
            }
            ProcessInfoProto protoMsg = (ProcessInfoProto) builder.instance;
            // Null check before storing; a null flattened name would throw here instead of being
            // written.
            flattened.getClass();
            protoMsg.bitField0 |= 32;
            protoMsg.processName = flattened;
        }

        // Only the fields written above are set in the returned message.
        return (ProcessInfoProto) builder.build();
    }

    /**
     * Pairs the owning dialog fragment with the ViewTransformPeer it uses to build its dialog.
     */
    public FragmentPeer2(PeerDialogFragment3 fragment, ViewTransformPeer component) {
        this.component = component;
        this.pendingQueue = fragment;
    }

    public FragmentPeer2(ContextHolder holder, Context context) {
        this.pendingQueue = holder;
        this.component = context;
    }

    /**
     * Sets up a weak-keyed map plus a WeakRefHolder that points back at this instance.
     */
    public FragmentPeer2(byte[] data) {
        this.pendingQueue = new WeakHashMap<>();
        this.component = new WeakRefHolder(this);
    }
}
