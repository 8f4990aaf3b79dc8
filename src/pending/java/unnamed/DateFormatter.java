package unnamed;

import android.view.ViewGroup;

import com.google.android.apps.healthdata.shared.action.ActionItemView;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function1;

/**
 * Static helpers the optimizer gathered into one class; each caller uses its own few. Enums the
 * optimizer turned into ints are passed as their ordinal plus one, 0 standing for null.
 */
public final class DateFormatter {
    private DateFormatter() {}

    /** A lambda that only requires its (unused) argument. */
    public static void consume(Object value) {
        Objects.requireNonNull(value);
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** Applies {@code function}; a result that is not already a future becomes a done one. */
    public static FutureResult applyAsync(Function1 function, Object input) {
        Object result = function.invoke(input);
        return result instanceof FutureResult ? (FutureResult) result : Futures.immediateFuture(result);
    }

    /** Whether {@code group} is a read permission. */
    public static boolean isIncluded(PermissionGroup group) {
        return group.accessType == DataAccessMode.READ;
    }

    /** The data access type number as an int enum: 0 unknown, 1 unspecified, 2 read, 3 write. */
    public static int parseAccessType(int number) {
        return number >= 0 && number <= 2 ? number + 1 : 0;
    }

    /** A row for an action item, created in code (the view builds its own children). */
    public static ActionItemView inflateActionItemView(ViewGroup parent) {
        ActionItemView view = new ActionItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Requires an int enum value to be set (not null). */
    public static int F(int enumValue) {
        if (enumValue == 0) {
            throw null;
        }
        return enumValue;
    }

    public static <T, V> boolean compareAndSet(AtomicReferenceFieldUpdater<T, V> updater, T owner, V expected,
            V update) {
        return updater.compareAndSet(owner, expected, update);
    }
}
