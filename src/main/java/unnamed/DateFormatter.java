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
    /**
     * The visibility mode logged on an event: 1 (visible) or 2 (hidden); any other number is
     * unknown and gives 0.
     */
    /** The auto-delete setting as a label: "Never", or the months data is kept for. */
    public static String format(AutoDeleteRange range, android.content.res.Resources resources) {
        switch (range) {
            case AUTO_DELETE_RANGE_THREE_MONTHS:
            case AUTO_DELETE_RANGE_EIGHTEEN_MONTHS: {
                int months = AutoDeleteRangeUtils.getMonthCount(range);
                return resources.getQuantityString(R.plurals.autodelete_month_option, months, months);
            }
            default:
                return resources.getString(R.string.auto_delete_never);
        }
    }

    public static int parseMode(int mode) {
        return mode == 1 || mode == 2 ? mode : 0;
    }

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

    /**
     * The kind of a stored sample type number, as an int enum (kind - 1 is stored): 0 for a
     * negative number.
     */
    public static int A(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    /** {@code prefix + value + suffix}: a message built around one value. */
    public static String formatMessage(String value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The sharing state a stored value names: 1 (not shared) or 2 (shared); 0 for any other value. */
    public static int resolveStatus(int value) {
        return value == 1 || value == 2 ? value : 0;
    }
}
