package unnamed;

/**
 * Static helpers the optimizer gathered into one class (messages, checks, small lookups); each
 * caller uses its own few.
 */
public final class ContextLookup {
    private ContextLookup() {}

    // ---- fragment special effects (w56) ----

    /** The factory of special-effects controllers the fragment managers use (one per container). */
    public static final ContextLookup EFFECTS_FACTORY = new ContextLookup();
    private static final java.util.Map<android.view.ViewGroup, SpecialEffectsController> CONTROLLERS = new java.util.WeakHashMap<>();

    /** The container's controller, created by the factory on first use. */
    public static SpecialEffectsController createFor(android.view.ViewGroup container, ContextLookup factory) {
        synchronized (CONTROLLERS) {
            return CONTROLLERS.computeIfAbsent(container, SpecialEffectsController::new);
        }
    }

    /** The special-effects final state ({@link OperationStates}) that a view visibility stands for. */
    /** A new description row (a TextView) for {@code parent}, not yet attached. */
    public static android.widget.TextView inflateTextView(android.view.ViewGroup parent) {
        return (android.widget.TextView) android.view.LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_data_access_description_read_only, parent, false);
    }

    public static int stateFromVisibility(int visibility) {
        switch (visibility) {
            case android.view.View.VISIBLE:
                return OperationStates.VISIBLE;
            case android.view.View.INVISIBLE:
                return OperationStates.INVISIBLE;
            case android.view.View.GONE:
                return OperationStates.GONE;
            default:
                throw new IllegalArgumentException("Unknown visibility " + visibility);
        }
    }

    /** {@code prefix} followed by {@code value}. */
    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }

    /** {@code prefix}, {@code value} and {@code suffix} in that order. */
    public static String appendObject(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    // ---- deletion requests ----

    /**
     * The kind (1 to 5) of a deletion request's stored time range (kind - 1), or 0 for a number
     * the app does not know. Kinds: 1 unset, 2 the last day, 3 the last week, 4 the last 30 days,
     * 5 all time.
     */
    public static int timeRangeKindOf(int storedTimeRange) {
        return storedTimeRange >= 0 && storedTimeRange <= 4 ? storedTimeRange + 1 : 0;
    }

    // Spelling some callers use.
    public static int timeRangeCase(int storedTimeRange) {
        return timeRangeKindOf(storedTimeRange);
    }

    /** The kind of a deletion request's stored deletion type (kind - 1), or 0 for a negative number. */
    public static int deletionTypeKindOf(int storedDeletionType) {
        return storedDeletionType >= 0 ? storedDeletionType + 1 : 0;
    }

    // ---- fragments ----

    /** The message for a component that holds another fragment type than the peer needs. */
    public static String typeMismatchMessage(Object fragment, Class<?> peerClass, String prefix) {
        return ErrorMessages.wrongTypeMessage(fragment, peerClass, prefix);
    }

    // ---- enum checks of message fields ----
    // The message infos keep no enum ranges, so these checks, like the other verifiers of the app,
    // accept every number a field can hold: the non-negative ones.

    public static boolean checkType(int number) {
        return number >= 0;
    }

    public static boolean checkCode(int number) {
        return number >= 0;
    }

    public static boolean checkLevel(int number) {
        return number >= 0;
    }

    public static boolean checkMode(int number) {
        return number >= 0;
    }

    public static boolean checkKind(int number) {
        return number >= 0;
    }

    /** The 1-based kind of a stored state number, or 0 for a negative number. */
    public static int checkState(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    /** The 1-based kind of a stored source number, or 0 for a negative number. */
    public static int checkSource(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    // ---- views ----

    /** Set once the hidden View.computeFitSystemWindows has been looked up (found or not). */
    public static boolean accessChecked;
    /** View.computeFitSystemWindows(Rect, Rect), made accessible; null where the platform lacks it. */
    public static java.lang.reflect.Method computeFitMethod;

    // ---- small helpers ----

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static <V> boolean compareAndSet(java.util.concurrent.atomic.AtomicReference<V> reference, V expected, V updated) {
        return reference.compareAndSet(expected, updated);
    }

    // ---- strings (lt3) ----

    /** The alias a multi-table query gives {@code column}: see {@link Preconditions2#joinNames}. */
    public static String joinNames(String column, String table, String separator) {
        return Preconditions2.joinNames(column, table, separator);
    }

    /** {@code first}, {@code separator} and {@code second} in that order (e.g. an entity key "syntax#key"). */
    public static String concat(String first, String second, String separator) {
        return first + separator + second;
    }

    // ---- views (lt3) ----

    /** A subheader row: one line of body text with the list's side padding. */
    public static android.widget.TextView createTextView(android.view.ViewGroup parent) {
        android.widget.TextView textView = new android.widget.TextView(parent.getContext());
        textView.setTextAppearance(android.R.style.TextAppearance_Material_Body2);
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding / 2);
        return textView;
    }

    // ---- permissions (lt3) ----

    /**
     * Whether the group is a read group: access is tracked per data origin on the read groups
     * (a denied read falls back to the write grant on the app's own data), and the granted read
     * types are filtered with it.
     */
    public static boolean isRelevant(PermissionGroup group) {
        return DataAccessMode.READ.equals(group.accessType);
    }
}
