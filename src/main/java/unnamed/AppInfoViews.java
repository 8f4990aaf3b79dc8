/*
 * Holds state for one of two unrelated roles, chosen by the constructor. The no-argument
 * constructor makes a thread-safe registry: storeResponse serializes a message under a response
 * key and files that key and its bytes for each package name, and lookup reads a package's stored
 * values for a key. The three-argument constructor makes a view holder for an app info row, with
 * its title, icon, switch, image loader and click listener. The static addExperimentTokens gathers
 * experiment tokens from a set and from config-keyed lookups, merges them into one token and
 * attaches it and its keys to an event builder.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.AppInfoView;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// The fields are shared by two roles: the app info view holder and the response registry.
public final class AppInfoViews {
    /**
     * Registry role: an AtomicBoolean that lets storeResponse register its listener only once.
     * View-holder role: the click listener.
     */
    public final Object registered;
    /**
     * Registry role: a concurrent map from package name to an AtomicReference that holds either
     * one ByteArrayValues or an array of them sorted by key. View-holder role: the image loader.
     */
    public final Object subscriptions;
    /**
     * Registry role: a concurrent map from response key to the latest serialized message bytes.
     * View-holder role: the title TextView.
     */
    public final Object titleView;
    public final Object toggle;
    public final Object iconView;
    /** View-holder role: the icon loader and the tracer of the switch's listener. */
    public Object imageLoader;
    public Object tracer;

    /**
     * Returns null if the package name or the data is null. Otherwise it wraps the data in a token
     * whose four byte-array kinds are all the same EMPTY_BYTES array and whose int and extra byte
     * fields are null, and pairs that token with configKey.
     */
    public static ExperimentTokenData newEntry(String packageName, String configKey, byte[] data) {
        if (packageName == null || data == null) {
            return null;
        }
        byte[][] bArr = ExperimentTokens.EMPTY_BYTES;
        return new ExperimentTokenData(new ExperimentTokens(packageName, data, bArr, bArr, bArr, bArr, (int[]) null, (byte[][]) null, (int[]) null, (byte[][]) null), configKey);
    }

    /**
     * The reference holds either a single ByteArrayValues or an array of them. Each one adds its
     * entries for key to one builder, so the result combines every match. A null key or reference
     * gives the shared empty set, not a new one.
     */
    public static final ImmutableIntSet lookup(String key, AtomicReference reference) {
        if (key != null && reference != null) {
            PermissionSetBuilder builder = new PermissionSetBuilder();
            Object current = reference.get();
            if (current instanceof ByteArrayValues) {
                ByteArrayValues values = (ByteArrayValues) current;
                int none = ByteArrayValues.NONE;
                values.collectInto(key, builder);
            } else {
                for (ByteArrayValues values : (ByteArrayValues[]) current) {
                    int none = ByteArrayValues.NONE;
                    values.collectInto(key, builder);
                }
            }
            return builder.build();
        }
        return EmptyImmutableSet.EMPTY;
    }

    /**
     * Gathers tokens and their keys, merges them into one token and adds it and the keys to the
     * event builder. If no token is found, the builder is left unchanged.
     */
    public static void addExperimentTokens(EventBuilder eventBuilder, ExperimentSet experimentSet, Mapper mapper) {
        List tokens = new ArrayList<>();
        Set tokenKeys = new HashSet<>();
        // Tokens from the experiment set are used only when the event has destinations. For these,
        // the key recorded is the token's config package name.
        if (!eventBuilder.destinations.isEmpty()) {
            for (ExperimentTokenData data : (Set<ExperimentTokenData>) experimentSet.getTokens()) {
                tokens.add(data.experimentToken);
                tokenKeys.add(data.configPackageName);
            }
        }
        List configKeys = eventBuilder.configKeys;
        if (configKeys != null) {
            // Each config key that the mapper maps to a token adds that token and records the
            // config key itself. Keys that map to null are skipped.
            for (String configKey : (List<String>) configKeys) {
                ExperimentTokenData data = (ExperimentTokenData) mapper.get(configKey);
                if (data != null) {
                    tokens.add(data.experimentToken);
                    tokenKeys.add(configKey);
                }
            }
        }
        if (!tokens.isEmpty()) {
            ExperimentTokens merged;
            if (tokens.isEmpty()) {
                merged = ExperimentTokens.EMPTY;
            } else if (tokens.size() == 1) {
                merged = (ExperimentTokens) tokens.get(0);
            } else {
                // tokens of different packages share no package name
                String packageName = ((ExperimentTokens) tokens.get(0)).packageName;
                // The loop starts with the first token, which matches itself, so the shared
                // package name is kept only when every token has the same one.
                Iterator iterator = tokens.iterator();
                while (iterator.hasNext()) {
                    if (!ContextLookup.equal(packageName, ((ExperimentTokens) iterator.next()).packageName)) {
                        packageName = "";
                        break;
                    }
                }
                // Each of the four kinds is gathered across all tokens by
                // ExperimentTokens.collect, selected by the TokenKind number.
                byte[][] kind1 = ExperimentTokens.collect(tokens, new TokenKind(1));
                byte[][] kind0 = ExperimentTokens.collect(tokens, new TokenKind(0));
                byte[][] kind2 = ExperimentTokens.collect(tokens, new TokenKind(2));
                byte[][] kind3 = ExperimentTokens.collect(tokens, new TokenKind(3));

                // The ints1 arrays are counted first so that the merged array gets its exact size,
                // then copied in list order. If no token has ints1 the result is null rather than
                // an empty array.
                boolean noInts1 = true;
                int ints1Count = 0;
                for (ExperimentTokens token : (List<ExperimentTokens>) tokens) {
                    if (token != null) {
                        int[] ints1 = token.ints1;
                        if (ints1 != null) {
                            ints1Count += ints1.length;
                            noInts1 = false;
                        }
                    }
                }
                int[] mergedInts1;
                if (noInts1) {
                    mergedInts1 = null;
                } else {
                    mergedInts1 = new int[ints1Count];
                    int position = 0;
                    for (ExperimentTokens token : (List<ExperimentTokens>) tokens) {
                        if (token != null) {
                            int[] ints1 = token.ints1;
                            if (ints1 != null) {
                                for (int i = 0; i < ints1.length; i++) {
                                    mergedInts1[position] = ints1[i];
                                    position++;
                                }
                            }
                        }
                    }
                }

                // Each token gives its data, if it has any, followed by its bytes1 entries.
                // Example: A has data d and bytes1 [x], B has no data and bytes1 [y, z]. The count
                // is 1+1+2 = 4 and the result is [d, x, y, z].
                boolean noBytes1 = true;
                int bytes1Count = 0;
                for (ExperimentTokens token : (List<ExperimentTokens>) tokens) {
                    if (token != null && token.data != null) {
                        bytes1Count++;
                        noBytes1 = false;
                    }
                    if (token != null) {
                        byte[][] bytes1 = token.bytes1;
                        if (bytes1 != null) {
                            bytes1Count += bytes1.length;
                            noBytes1 = false;
                        }
                    }
                }
                byte[][] mergedBytes1;
                if (noBytes1) {
                    mergedBytes1 = null;
                } else {
                    mergedBytes1 = new byte[bytes1Count][];
                    int position = 0;
                    for (ExperimentTokens token : (List<ExperimentTokens>) tokens) {
                        if (token != null) {
                            byte[] data = token.data;
                            if (data != null) {
                                mergedBytes1[position] = data;
                                position++;
                            }
                        }
                        if (token != null) {
                            byte[][] bytes1 = token.bytes1;
                            if (bytes1 != null) {
                                for (int i = 0; i < bytes1.length; i++) {
                                    mergedBytes1[position] = bytes1[i];
                                    position++;
                                }
                            }
                        }
                    }
                }

                // Same scheme as ints1: exact-size concatenation in token order, or null when no
                // token has ints2.
                boolean noInts2 = true;
                int ints2Count = 0;
                for (ExperimentTokens token : (List<ExperimentTokens>) tokens) {
                    if (token != null) {
                        int[] ints2 = token.ints2;
                        if (ints2 != null) {
                            ints2Count += ints2.length;
                            noInts2 = false;
                        }
                    }
                }
                int[] mergedInts2;
                if (noInts2) {
                    mergedInts2 = null;
                } else {
                    mergedInts2 = new int[ints2Count];
                    int position = 0;
                    for (ExperimentTokens token : (List<ExperimentTokens>) tokens) {
                        if (token != null) {
                            int[] ints2 = token.ints2;
                            if (ints2 != null) {
                                for (int i = 0; i < ints2.length; i++) {
                                    mergedInts2[position] = ints2[i];
                                    position++;
                                }
                            }
                        }
                    }
                }

                // Null entries inside bytes2 are not counted or copied. A token whose bytes2 holds
                // only nulls still makes the result non-null. Example: [p, null] and [null] give a
                // one-element array [p].
                boolean noBytes2 = true;
                int bytes2Count = 0;
                for (ExperimentTokens token : (List<ExperimentTokens>) tokens) {
                    if (token != null) {
                        byte[][] bytes2 = token.bytes2;
                        if (bytes2 != null) {
                            for (byte[] entry : bytes2) {
                                if (entry != null) {
                                    bytes2Count++;
                                }
                            }
                            noBytes2 = false;
                        }
                    }
                }
                byte[][] mergedBytes2;
                if (noBytes2) {
                    mergedBytes2 = null;
                } else {
                    mergedBytes2 = new byte[bytes2Count][];
                    int position = 0;
                    for (ExperimentTokens token : (List<ExperimentTokens>) tokens) {
                        if (token != null) {
                            byte[][] bytes2 = token.bytes2;
                            if (bytes2 != null) {
                                for (int i = 0; i < bytes2.length; i++) {
                                    byte[] entry = bytes2[i];
                                    if (entry != null) {
                                        mergedBytes2[position] = entry;
                                        position++;
                                    }
                                }
                            }
                        }
                    }
                }
                // The merged token has null data, because each source token's data has already
                // been moved into mergedBytes1.
                merged = new ExperimentTokens(packageName, null, kind1, kind0, kind2, kind3, mergedInts1, mergedBytes1, mergedInts2, mergedBytes2);
            }
            EventLoggerClient client = eventBuilder.client;
            // Throws IllegalArgumentException on a deidentified client before the builder is
            // changed.
            if (client.isDeidentified()) {
                throw new IllegalArgumentException("addExperimentTokens forbidden on deidentified logger");
            }
            // Both collections on the builder are created on first use and added to on later
            // calls.
            if (eventBuilder.experimentTokenKeys == null) {
                eventBuilder.experimentTokenKeys = new HashSet<>();
            }
            eventBuilder.experimentTokenKeys.addAll(tokenKeys);
            if (client.isDeidentified()) {
                throw new IllegalArgumentException("addExperimentTokens forbidden on deidentified logger");
            }
            // A lone token taken from the list can be null. In that case its keys are still
            // recorded but no token is appended.
            if (merged != null) {
                if (eventBuilder.experimentTokens == null) {
                    eventBuilder.experimentTokens = new ArrayList<>();
                }
                eventBuilder.experimentTokens.add(merged);
            }
        }
    }

    /**
     * Registry role: every map is concurrent and the flag starts false, so the first storeResponse
     * with packages registers the listener.
     */
    public AppInfoViews() {
        this.registered = new AtomicBoolean(false);
        this.iconView = new ConcurrentHashMap<>();
        this.titleView = new ConcurrentHashMap<>();
        this.toggle = new ConcurrentHashMap<>();
        this.subscriptions = new ConcurrentHashMap<>();
    }

    /**
     * View-holder role: the three views are looked up by resource id inside the given AppInfoView.
     * The loader and the listener are each stored in two fields.
     */
    public AppInfoViews(AppInfoView view, ClickListener2 clickListener, ImageLoader imageLoader) {
        this.titleView = (TextView) view.findViewById(2131361976);
        this.iconView = (ImageView) view.findViewById(2131361974);
        this.toggle = (Switch) view.findViewById(2131361952);
        this.subscriptions = imageLoader;
        this.registered = clickListener;
        this.imageLoader = imageLoader;
        this.tracer = clickListener;
    }

    /**
     * Serializes the message once and stores the bytes by response key, then records the key and
     * bytes under each package name. Safe for concurrent callers because of the concurrent maps
     * and compare-and-set updates.
     */
    public final void storeResponse(ProtoValue message, Set packageNames, String responseKey, boolean makeSticky) {
        // getAndSet makes sure that only the first call with at least one package name registers a
        // listener, even when calls race.
        if (!packageNames.isEmpty() && !((AtomicBoolean) registered).getAndSet(true)) {
            Registry registry = Registry.getInstance();
            // Inserted at index 0, so it comes before listeners already in the registry's list.
            ViewFlags listener = new ViewFlags(this);
            ((List) registry.listeners).add(0, listener);
        }
        byte[] bytes = message.toByteArray();
        Object responses = this.titleView;
        // Sticky responses replace any earlier bytes outright. Others are combined with the
        // existing entry by ResponseMergeFunction through compute.
        if (makeSticky) {
            ((ConcurrentMap) responses).put(responseKey, bytes);
        } else {
            ((ConcurrentMap) responses).compute(responseKey, new ResponseMergeFunction(bytes, 5));
        }
        // putIfAbsent stores a new reference holding just this key and its bytes when the package
        // has none. The null result then skips the update loop.
        for (String packageName : (Set<String>) packageNames) {
            AtomicReference reference = (AtomicReference) ((ConcurrentMap) subscriptions)
                    .putIfAbsent(packageName, new AtomicReference<>(new ByteArrayValues(responseKey, bytes)));
            if (reference != null) {
                Object current;
                ByteArrayValues[] updated;
                // Builds a new value from the current one and retries from a fresh read whenever
                // compareAndSet fails because another thread changed the reference. Updates to an
                // existing key change that ByteArrayValues in place and leave without a swap.
                do {
                    current = reference.get();
                    if (current instanceof ByteArrayValues) {
                        ByteArrayValues single = (ByteArrayValues) current;
                        String existingKey = single.key;
                        if (responseKey.equals(existingKey)) {
                            single.update(bytes, makeSticky);
                            break;
                        }
                        ByteArrayValues added = new ByteArrayValues(responseKey, bytes);
                        // Two different keys become a two-element array in key order. Example:
                        // existing "b" plus new "a" gives [a, b].
                        updated = responseKey.compareTo(existingKey) < 0 ? new ByteArrayValues[]{added, single} : new ByteArrayValues[]{single, added};
                    } else {
                        // the array stays sorted by key
                        ByteArrayValues[] values = (ByteArrayValues[]) current;
                        // binarySearch compares each ByteArrayValues element against the String
                        // key. A hit updates that entry in place.
                        int index = Arrays.binarySearch(values, responseKey);
                        if (index >= 0) {
                            values[index].update(bytes, makeSticky);
                            break;
                        }
                        // A miss returns minus the insertion point minus one. Example: keys [a,
                        // c], adding b returns -2, so insertAt is 1 and tail is 1. a is copied, c
                        // shifts to index 2, and b fills index 1.
                        int insertAt = ~index;
                        int length = values.length;
                        int newLength = length + 1;
                        int tail = length - insertAt;
                        // Inserting past the last key needs no shift. Example: adding d to [a, c]
                        // gives insertAt 2 and tail 0, so copyOf adds one empty slot at the end
                        // and d fills it.
                        if (tail == 0) {
                            updated = Arrays.copyOf(values, newLength);
                        } else {
                            updated = new ByteArrayValues[newLength];
                            System.arraycopy(values, 0, updated, 0, insertAt);
                            System.arraycopy(values, insertAt, updated, insertAt + 1, tail);
                        }
                        updated[insertAt] = new ByteArrayValues(responseKey, bytes);
                    }
                } while (!ContextLookup.compareAndSet(reference, current, updated));
            }
        }
    }
}
