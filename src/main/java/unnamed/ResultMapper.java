/*
 * Gathers static helpers: appending Chunk entries to a ChunkList through its ProtoBuilder,
 * navigating a NavController from a menu item, resolving navigator names from their annotation,
 * binding PeerEventListener handlers to an EventSource, and converting dates and kind codes to
 * other forms. The only state shared across calls is the NavigatorNames.CACHE map, which
 * getNavigatorName reads and fills. The instance methods and constructors hold no state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class ResultMapper {
    public ResultMapper() {
    }

    static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }

    static void saveAttributeData(View view, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        view.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    /**
     * Returns the builder's built message cast to ChunkList, so a builder for another message type
     * fails here with a ClassCastException.
     */
    public static ChunkList build(ProtoBuilder protoBuilder) {
        GeneratedMessageLite built = protoBuilder.build();
        return (ChunkList) built;
    }

    /**
     * Writes into the builder's instance in place. It first calls copyOnWrite if the instance is
     * not mutable, then swaps in a mutable copy of chunks if the list is frozen, and only then
     * adds. A chunk added twice appears twice.
     */
    public static void addItem(Chunk chunk, ProtoBuilder protoBuilder) {
        if (!protoBuilder.instance.isMutable()) {
            protoBuilder.copyOnWrite();
        }
        ChunkList chunkList = (ChunkList) protoBuilder.instance;
        ChunkList chunkList2 = ChunkList.DEFAULT_INSTANCE;
        ProtobufList chunks = chunkList.chunks;
        if (!chunks.isModifiable()) {
            chunkList.chunks = GeneratedMessageLite.mutableCopy(chunks);
        }
        chunkList.chunks.add(chunk);
    }

    public static void ensureUnmodifiable(ProtoBuilder protoBuilder) {
        Collections.unmodifiableList(((ChunkList) protoBuilder.instance).chunks);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, and the file name is fixed, so every caller reads and writes
     * the same preferences.
     */
    public static SharedPreferences getTokenPreferences(Context context) {
        return context.getSharedPreferences("PermissionTokenManager.healthdata", 0);
    }

    /**
     * Navigates with single-top launch and state restore. The return value reports whether the
     * target ended up in the new back stack.
     */
    public static boolean navigateToMenuItem(MenuItem menuItem, NavController navController) {
        NavOptionsBuilder builder = new NavOptionsBuilder();
        builder.launchSingleTop = true;
        builder.restoreState = true;
        NavDestination currentDestination = navController.getCurrentDestination();
        NavGraph parent = currentDestination.parent;
        // A target that resolves to an ActivityDestination in the current destination's parent
        // graph gets the first animation set. Every other target gets the second.
        if (parent.findNode(menuItem.getItemId()) instanceof ActivityDestination) {
            builder.enterAnim = 2130772015;
            builder.exitAnim = 2130772016;
            builder.popEnterAnim = 2130772017;
            builder.popExitAnim = 2130772018;
        } else {
            builder.enterAnim = 2130837548;
            builder.exitAnim = 2130837549;
            builder.popEnterAnim = 2130837550;
            builder.popExitAnim = 2130837551;
        }
        // The back stack is popped to the graph's start destination only when none of these bits
        // are set in the item's order.
        if ((menuItem.getOrder() & 196608) == 0) {
            builder.setPopUpTo(NavUtils.findStartDestination(navController.getGraph()).getId(), false, true);
        }
        NavOptions build = builder.build();
        try {
            navController.navigate(menuItem.getItemId(), null, build);
            NavDestination destination = navController.getCurrentDestination();
            if (destination != null) {
                int itemId = menuItem.getItemId();
                // Returns true only if some destination from NavUtils.backStackOf for the new
                // destination has the item's id. Otherwise it returns false, including when there
                // is no current destination.
                Iterator it = NavUtils.backStackOf(destination).iterator();
                while (it.hasNext()) {
                    if (((NavDestination) it.next()).getId() == itemId) {
                        return true;
                    }
                }
            }
            return false;
        } catch (IllegalArgumentException e) {
            Context context = navController.context;
            NavUtils.getDisplayName(context, menuItem.getItemId());
            Objects.toString(navController.getCurrentDestination());
            return false;
        }
    }

    /**
     * A null string or "" gives false, while " " gives true because only the length is checked.
     */
    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * Checks NavigatorNames.CACHE first. On a miss it reads the NavigatorName annotation and
     * throws IllegalArgumentException if the annotation is absent or its value is empty. Only a
     * non-empty name is cached, so a failing class is inspected again on every call.
     */
    public static String getNavigatorName(Class cls) {
        String name;
        Map map = NavigatorNames.CACHE;
        name = (String) map.get(cls);
        if (name == null) {
            NavigatorName navigatorName = (NavigatorName) cls.getAnnotation(NavigatorName.class);
            name = navigatorName != null ? navigatorName.value() : null;
            if (!isNotEmpty(name)) {
                throw new IllegalArgumentException("No @Navigator.Name annotation found for ".concat(String.valueOf(cls.getSimpleName())));
            }
            map.put(cls, name);
        }
        return name;
    }

    /**
     * Registers one PeerEventListener per event class, each with its own int tag, all bound to the
     * same peer. The register methods below follow the same pattern.
     */
    public static void registerNavigatorFactories(EventSource handlerRegistry, DataTypesFragmentPeer dataTypesFragmentPeer) {
        Preconditions2.registerNavigatorFactory(handlerRegistry, AppFilterEvent.class, new PeerEventListener(dataTypesFragmentPeer, 9));
        Preconditions2.registerNavigatorFactory(handlerRegistry, AppFilterUnselectedEvent.class, new PeerEventListener(dataTypesFragmentPeer, 10));
    }

    /**
     * Uses midnight of the date in UTC, not the device zone. For example, the day after the epoch
     * gives 86,400,000.
     */
    public static long toEpochMillis(LocalDate localDate) {
        LocalDateTime atStartOfDay = localDate.atStartOfDay();
        ZoneOffset zoneOffset = ZoneOffset.UTC;
        Instant instant = atStartOfDay.toInstant(zoneOffset);
        return instant.toEpochMilli();
    }

    public static void registerAdapters(EventSource handlerRegistry, DataEntriesFragmentPeer dataEntriesFragmentPeer) {
        Preconditions2.registerNavigatorFactory(handlerRegistry, TimeRange2.class, new PeerEventListener(dataEntriesFragmentPeer, 7));
        Preconditions2.registerNavigatorFactory(handlerRegistry, TitledItem.class, new PeerEventListener(dataEntriesFragmentPeer, 8));
    }

    public static void registerConverters(EventSource handlerRegistry, CategoriesPeer categoriesPeer) {
        Preconditions2.registerNavigatorFactory(handlerRegistry, NoOpModule.class, new PeerEventListener(categoriesPeer, 5));
        Preconditions2.registerNavigatorFactory(handlerRegistry, ExportDataEventBase.class, new PeerEventListener(categoriesPeer, 6));
    }

    public static void registerFormatter(EventSource handlerRegistry, AppEntriesPeer appEntriesPeer) {
        Preconditions2.registerNavigatorFactory(handlerRegistry, DateNavigationEvent.class, new PeerEventListener(appEntriesPeer, 4));
    }

    public static void registerCodecs(EventSource handlerRegistry, Accumulator accumulator) {
        Preconditions2.registerNavigatorFactory(handlerRegistry, GopMarker.class, new PeerEventListener(accumulator, 2));
        Preconditions2.registerNavigatorFactory(handlerRegistry, DialogButtonEvent.class, new PeerEventListener(accumulator, 3));
    }

    /**
     * Codes 1 to 4 map to their own names. Any other value, such as 0 or 5, falls through to
     * "DELETE_UID".
     */
    public static String getKindName(int i) {
        if (i == 1) {
            return "KIND_UNKNOWN";
        }
        if (i == 2) {
            return "UPSERT_SAMPLE_DATA";
        }
        if (i == 3) {
            return "UPSERT_INTERVAL_DATA";
        }
        if (i == 4) {
            return "UPSERT_SERIES_DATA";
        }
        return "DELETE_UID";
    }

    /**
     * Wraps the given record in a new DataChangeParcelable.
     */
    public static DataChangeParcelable buildSeriesRequest(StatisticsRecord statisticsRecord) {
        Preconditions2.checkArgument(true, "Data must be set.");
        return new DataChangeParcelable(statisticsRecord);
    }

    public void setActive(boolean z) {
    }

    public void setPaused(boolean z) {
    }

    public ResultMapper(byte[] bArr, byte[] bArr2) {
    }
}
