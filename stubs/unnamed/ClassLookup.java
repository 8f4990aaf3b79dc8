// Stand-in for the fluent logger's per-class holder: only the members this app calls.
package unnamed;

import android.util.Log;

/**
 * One logger per class, made from the class's slash path; it picks the level of a log statement.
 * Messages go to android.util.Log under the class's simple name as tag.
 */
public class ClassLookup {

    final String tag;

    ClassLookup(String path) {
        this.tag = tagOf(path);
    }

    /** The logger for the class at a slash path such as {@code com/example/Foo$Bar}. */
    public static ClassLookup forName(String path) {
        return new ClassLookup(path);
    }

    public static ClassLookup forClassName(String path) { return forName(path); } // Spelling some callers use.

    /** Simple class name of a slash path (inner classes keep their outer name); null if blank. */
    static String tagOf(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int inner = name.indexOf('$');
        return inner > 0 ? name.substring(0, inner) : name;
    }

    public LogApi atSevere() {
        return new LogApi(tag, Log.ERROR);
    }

    public LogApi atError() {
        return new LogApi(tag, Log.ERROR);
    }

    public LogApi atWarning() {
        return new LogApi(tag, Log.WARN);
    }

    public LogApi atInfo() {
        return new LogApi(tag, Log.INFO);
    }

    public LogApi atDebug() {
        return new LogApi(tag, Log.DEBUG);
    }

    // The selectors below keep their callers' spellings: their level is not evident from the
    // name, so each one takes the level its call sites suggest.

    /** Callers log failures together with their cause. */
    public LogApi f() {
        return new LogApi(tag, Log.ERROR);
    }

    /** Callers log recovered failures (a worker not scheduled, a receiver timing out). */
    public LogApi e() {
        return new LogApi(tag, Log.WARN);
    }

    /** Callers report progress. */
    public LogApi d() {
        return new LogApi(tag, Log.INFO);
    }

    /** Callers report both outcomes of a call. */
    public LogApi atLevel() {
        return new LogApi(tag, Log.INFO);
    }

    /** Callers report progress. */
    public LogApi api() {
        return new LogApi(tag, Log.INFO);
    }

    /** Callers report progress. */
    public LogApi atDefaultLevel() {
        return new LogApi(tag, Log.INFO);
    }

    /** Callers report conditions that make an operation fail. */
    public LogApi getLogger() {
        return new LogApi(tag, Log.WARN);
    }

    /** Callers report an unexpected device state. */
    public LogApi newEntry() {
        return new LogApi(tag, Log.WARN);
    }

    /** Callers log failures together with their cause. */
    public LogApi get() {
        return new LogApi(tag, Log.ERROR);
    }

    // Spelling some callers use.
    public LogApi warning() {
        return atWarning();
    }
}
