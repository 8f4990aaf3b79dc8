// Stand-in for an optimizer-merged holder of library statics (checks, strings, collections, tracing).
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.util.Log;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Function;

/**
 * One-line delegates to the library stand-ins that these statics belong to: Checks, Supplier,
 * ToStringBuilder, PartitionIterator, Futures, TraceFlags.
 */
public final class Preconditions2 {

    /** Rows per batch of {@link #partition(Collection)}: keeps an IN (...) list well below SQLite's 999 bound variables. */
    private static final int BATCH_SIZE = 500;

    /** The helpers are statics; an instance is what a collaborator such as PriorityReader is handed. */
    public Preconditions2() {
    }

    // ---- argument and state checks ----

    public static void checkArgument(boolean expression) {
        Checks.checkArgument(expression);
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        Checks.checkArgument(expression, errorMessage);
    }

    public static void checkArgument(boolean expression, String template, Object... args) {
        Checks.checkArgument(expression, template, args);
    }

    public static void checkState(boolean expression) {
        Checks.checkState(expression);
    }

    public static void checkState(boolean expression, Object errorMessage) {
        Checks.checkState(expression, errorMessage);
    }

    public static void checkState(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalStateException(format(template, args));
        }
    }

    /**
     * Checks an enum value held as an int, where 0 stands for a missing value (as a null
     * reference would): fails with NullPointerException on 0.
     */
    public static int verifyEnum(int value) {
        if (value == 0) {
            throw new NullPointerException("Null enum value");
        }
        return value;
    }

    public static <T> T checkNotNull(T reference) {
        return Checks.checkNotNull(reference);
    }

    /** Returns {@code value}; fails if it is negative. */
    public static int checkNonnegative(int value, String name) {
        checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }

    // ---- strings ----

    public static boolean isNullOrEmpty(String string) {
        return Checks.isNullOrEmpty(string);
    }

    public static boolean hasValue(String string) {
        return !isNullOrEmpty(string);
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    /**
     * The name of {@code column} as a query over several tables aliases it:
     * {@code table + separator + column} (e.g. {@code IntervalData$start_time}).
     */
    public static String joinNames(String column, String table, String separator) {
        return table + separator + column;
    }

    public static boolean isAsciiLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /**
     * {@code template} with each {@code %s} replaced by the next of {@code args}; arguments left
     * over are appended in square brackets.
     */
    public static String format(String template, Object... args) {
        String text = String.valueOf(template);
        args = args == null ? new Object[] {"(Object[])null"} : args;
        StringBuilder out = new StringBuilder(text.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        for (int at; i < args.length && (at = text.indexOf("%s", start)) >= 0; i++) {
            out.append(text, start, at).append(args[i]);
            start = at + 2;
        }
        out.append(text, start, text.length());
        if (i < args.length) {
            out.append(" [").append(args[i++]);
            while (i < args.length) {
                out.append(", ").append(args[i++]);
            }
            out.append(']');
        }
        return out.toString();
    }

    // ---- objects and collections ----

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    // Spelling some callers use.
    public static boolean listEquals(Object a, Object b) {
        return equal(a, b);
    }

    /** Whether both hold equal elements in the same order. */
    public static boolean elementsEqual(Iterable<?> first, Iterable<?> second) {
        if (first instanceof Collection && second instanceof Collection
                && ((Collection<?>) first).size() != ((Collection<?>) second).size()) {
            return false;
        }
        Iterator<?> a = first.iterator();
        Iterator<?> b = second.iterator();
        while (a.hasNext()) {
            if (!b.hasNext() || !Objects.equals(a.next(), b.next())) {
                return false;
            }
        }
        return !b.hasNext();
    }

    /** The single element of {@code iterable}; fails if it has none or more than one. */
    public static <T> T getOnlyElement(Iterable<T> iterable) {
        Iterator<T> it = iterable.iterator();
        T first = it.next();
        if (it.hasNext()) {
            throw new IllegalArgumentException("expected one element but was: <" + first + ", " + it.next() + (it.hasNext() ? ", ...>" : ">"));
        }
        return first;
    }

    public static <T> T getLast(Iterable<T> iterable) {
        if (iterable instanceof List) {
            List<T> list = (List<T>) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator<T> it = iterable.iterator();
        T last = it.next();
        while (it.hasNext()) {
            last = it.next();
        }
        return last;
    }

    /** An unmodifiable list of {@code function} applied to each element of {@code list}, in order. */
    public static <F, T> List<T> transform(List<F> list, Function<? super F, ? extends T> function) {
        List<T> out = new ArrayList<>(list.size());
        for (F element : list) {
            out.add(function.apply(element));
        }
        return Collections.unmodifiableList(out);
    }

    /** Consecutive lists of up to {@code size} elements. */
    public static <T> UnmodifiableIterator<List<T>> partition(Iterator<T> iterator, int size) {
        return new PartitionIterator<>(iterator, size);
    }

    /** {@code items} in batches of {@link #BATCH_SIZE}. */
    public static <T> Iterable<List<T>> partition(Collection<T> items) {
        return () -> partition(items.iterator(), BATCH_SIZE);
    }

    /** Adds everything {@code iterator} yields; true if {@code collection} changed. */
    public static <T> boolean addAll(Collection<T> collection, Iterator<? extends T> iterator) {
        boolean changed = false;
        while (iterator.hasNext()) {
            changed |= collection.add(iterator.next());
        }
        return changed;
    }

    /** The greater of the two; {@code a} when they compare equal. */
    public static <T extends Comparable<? super T>> T max(T a, T b) {
        return a.compareTo(b) >= 0 ? a : b;
    }

    public static ToStringBuilder toStringHelper(Object instance) {
        return new ToStringBuilder(instance);
    }

    /** Supplier.memoize; the result is also a Provider, as some holders read it as one. */
    public static <T> Supplier<T> memoize(java.util.function.Supplier<T> delegate) {
        return new MemoizedValue<>(Supplier.memoize(delegate));
    }

    private static final class MemoizedValue<T> implements Supplier<T>, Provider<T> {
        private final Supplier<T> memoized;

        MemoizedValue(Supplier<T> memoized) {
            this.memoized = memoized;
        }

        @Override
        public T get() {
            return memoized.get();
        }
    }

    // ---- futures ----

    /** Logs (under {@code message}) a failure of {@code future}; the outcome is otherwise ignored. */
    public static <V> void checkSuccess(FutureResult<V> future, String message) {
        Futures.addCallback(future, new FutureCallback2<V>() {
            @Override
            public void onSuccess(V result) {
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e("Preconditions2", message, t);
            }
        }, InlineExecutor.INSTANCE);
    }

    // ---- threads ----

    /** Fails unless called on the main thread (fragments are made there). */
    public static void ensureMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    public static Handler mainThreadHandler() {
        return MainHandler.INSTANCE;
    }

    /** Runs {@code task} on the main thread, after what is already queued there. */
    public static void postOnMainThread(Runnable task) {
        MainHandler.INSTANCE.post(task);
    }

    private static final class MainHandler {
        static final Handler INSTANCE = new Handler(Looper.getMainLooper());
    }

    // ---- fragments and workers ----

    /** The locale of the fragment's resources; the default locale before it is attached. */
    public static Locale localeOf(Fragment fragment) {
        Context context = fragment.getContext();
        if (context == null) {
            return Locale.getDefault();
        }
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }

    // Spellings some callers use.
    public static Locale getLocale(Fragment fragment) {
        return localeOf(fragment);
    }

    public static Locale resolveLocale(Fragment fragment) {
        return localeOf(fragment);
    }

    public static Locale fragmentLocale(Fragment fragment) {
        return localeOf(fragment);
    }

    public static Locale localeFor(Fragment fragment) {
        return localeOf(fragment);
    }

    /**
     * Whether a click on a view in {@code context} should be handled: not once the activity
     * showing it is finishing or destroyed.
     */
    public static boolean isClickAllowed(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return true;
    }

    /** A worker's foreground info when it shows none: a future of null, as WorkerFactory's default. */
    public static FutureResult<ForegroundInfo> noForegroundInfo() {
        return Futures.immediateFuture(null);
    }

    // Spelling some callers use.
    public static FutureResult<ForegroundInfo> defaultForegroundInfo() {
        return noForegroundInfo();
    }

    // ---- tracing ----

    public static ResourceHandle beginSection(int id, Class<?> owner, String name) {
        return TraceFlags.startSection(id, owner, name);
    }

    // Spelling some callers use.
    public static ResourceHandle acquireHandle(int id, Class<?> owner, String name) {
        return beginSection(id, owner, name);
    }

    public static ResourceHandle beginSection(int id, String name, TraceContext context) {
        return TraceFlags.startSection(id, name);
    }

    public static ResourceHandle openTrace(int id, String name) {
        return TraceFlags.startSection(id, name);
    }

    public static ResourceHandle beginTrace(String name, TraceContext context) {
        return TraceFlags.begin(name);
    }

    public static boolean isTracingEnabled() {
        return TraceFlags.isTracingEnabled();
    }

    // ---- UI events (FragmentEvents, EventSource, ViewEventBinder) ----

    /** Sends {@code event} from {@code source} up to the nearest handler; returns its result. */
    public static HandlerResult sendEvent(Loggable event, Fragment source) { return FragmentEvents.send(event, source); }

    // Spellings some callers use.
    public static HandlerResult publish(Loggable event, Fragment source) { return sendEvent(event, source); }
    public static HandlerResult publishEvent(Loggable event, Fragment source) { return sendEvent(event, source); }
    public static HandlerResult postEvent(Loggable event, Fragment source) { return sendEvent(event, source); }
    public static HandlerResult recordEvent(Loggable event, Fragment source) { return sendEvent(event, source); }

    /** Sends {@code event} from {@code view} up to the nearest handler, starting at the fragment owning the view. */
    public static HandlerResult post(Loggable event, android.view.View view) { return FragmentEvents.send(event, view); }

    /** Registers {@code handler} on {@code host} for events of {@code type} (in onCreate or onViewCreated). */
    public static void addListener(EventSource host, Class type, EventHandler handler) { host.registerEventHandler(type, handler); }

    // Spellings some callers use.
    public static void registerHandler(EventSource host, Class type, EventHandler handler) { addListener(host, type, handler); }
    public static void registerNavigatorFactory(EventSource host, Class type, EventHandler handler) { addListener(host, type, handler); }

    /** A binder for the click listeners the generated onViewCreated sets on the fragment's views. */
    public static ViewEventBinder eventBinder(Fragment fragment) { return new ViewEventBinder(fragment); }

    // Spellings some callers use.
    public static ViewEventBinder binding(Fragment fragment) { return eventBinder(fragment); }
    public static ViewEventBinder viewRefOf(Fragment fragment) { return eventBinder(fragment); }
    public static ViewEventBinder createBinder(Fragment fragment) { return eventBinder(fragment); }
    public static ViewEventBinder viewListeners(Fragment fragment) { return eventBinder(fragment); }

    /**
     * Called by generated dialog fragments after resuming (for the fragment, then again if it shows
     * a dialog): lets events posted from views in the dialog window find the fragment.
     */
    public static void trackFragment(Fragment fragment) { FragmentEvents.track(fragment); }

    // Spellings some callers use (each generated pair names the two calls differently).
    public static void trackResumedFragment(Fragment fragment) { trackFragment(fragment); }
    public static void markResumed(Fragment fragment) { trackFragment(fragment); }
    public static void markStarted(Fragment fragment) { trackFragment(fragment); }
    public static void markDebug(Fragment fragment) { trackFragment(fragment); }
    public static void notifyResumed(Fragment fragment) { trackFragment(fragment); }
    public static void notifyPendingDismiss(Fragment fragment) { trackFragment(fragment); }
    public static void checkFragmentState(Fragment fragment) { trackFragment(fragment); }
    public static void checkDialogState(Fragment fragment) { trackFragment(fragment); }
    public static void attachFragment(Fragment fragment) { trackFragment(fragment); }
    public static void detachFragment(Fragment fragment) { trackFragment(fragment); }
    public static void onFragmentStarted(Fragment fragment) { trackFragment(fragment); }
    public static void onDialogStarted(Fragment fragment) { trackFragment(fragment); }
    public static void onDialogFragmentStarted(Fragment fragment) { trackFragment(fragment); }
    public static void checkFragment(Fragment fragment) { trackFragment(fragment); }
    public static void injectFragment(Fragment fragment) { trackFragment(fragment); }
    public static void checkResumed(Fragment fragment) { trackFragment(fragment); }
    public static void checkPendingResumed(Fragment fragment) { trackFragment(fragment); }
    public static void cleanUpFragment(Fragment fragment) { trackFragment(fragment); }
    public static void cleanUpDialog(Fragment fragment) { trackFragment(fragment); }
    public static void verifyFragment(Fragment fragment) { trackFragment(fragment); }
    public static void verifyDialog(Fragment fragment) { trackFragment(fragment); }
}
