// Stand-in for the fluent logger's log-statement API: only the members this app calls.
package unnamed;

import android.util.Log;
import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * One log statement: a level chosen by {@link ClassLookup}, then an optional cause and call site,
 * ended by a {@code log} call that writes to android.util.Log.
 */
public class LogApi {

    private final String tag;
    private final int priority;
    private Throwable cause;
    private String siteClass;

    LogApi(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public LogApi withCause(Throwable cause) {
        this.cause = cause;
        return this;
    }

    /** Records where the statement stands; the site's class names the tag when the logger has none. */
    public LogApi withInjectedLogSite(String className, String methodName, int line, String fileName) {
        this.siteClass = className;
        return this;
    }

    public LogApi withLogSite(String className, String methodName, int line, String fileName) { // Spelling some callers use.
        return withInjectedLogSite(className, methodName, line, fileName);
    }

    public void log() {
        write("");
    }

    /** Logs {@code message}, formatted printf-style when arguments are given. */
    public void log(String message, Object... args) {
        write(args.length == 0 ? message : format(message, args));
    }

    /** Logs arguments whose message the build does not carry. */
    public void log(Object... args) {
        write(join(args));
    }

    private static String format(String message, Object[] args) {
        if (message == null || message.isBlank()) {
            return join(args);
        }
        try {
            return String.format(message, args);
        } catch (IllegalFormatException e) {
            return message + " " + join(args);
        }
    }

    private static String join(Object[] args) {
        return Arrays.deepToString(args);
    }

    private void write(String message) {
        String t = tag != null ? tag : ClassLookup.tagOf(siteClass);
        if (t == null) {
            t = "App";
        }
        String text = String.valueOf(message);
        if (cause != null) {
            text = text + '\n' + Log.getStackTraceString(cause);
        }
        Log.println(priority, t, text);
    }
}
