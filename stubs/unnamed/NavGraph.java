// Stand-in for the navigation library's NavGraph (and NavInflater): a group of destinations, read from a navigation resource.
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.SparseArray;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * The resource holds {@code <navigation android:id app:startDestination>} with {@code <fragment>},
 * {@code <activity>}, nested {@code <navigation>} and {@code <include app:graph>} children; each
 * may hold {@code <action android:id app:destination ...>} and {@code <argument android:name
 * app:argType android:defaultValue>}. Attributes are matched by name, whatever their namespace.
 */
public class NavGraph extends NavDestination {
    final SparseArray<NavDestination> nodes = new SparseArray<>();
    int startDestination;

    /** The child with this id, or else the nearest enclosing graph's; null if none. */
    public NavDestination findNode(int nodeId) {
        for (NavGraph g = this; g != null; g = g.parent) {
            NavDestination node = g.nodes.get(nodeId);
            if (node != null) {
                return node;
            }
        }
        return null;
    }

    public int getStartDestination() {
        return startDestination;
    }

    void addNode(NavDestination node) {
        node.parent = this;
        nodes.put(node.id, node);
    }

    public static NavGraph inflate(Context context, int graphResId) {
        Resources res = context.getResources();
        try (XmlResourceParser parser = res.getXml(graphResId)) {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // skip to the root element
            }
            NavDestination root = type == XmlPullParser.START_TAG ? inflateNode(context, parser) : null;
            if (!(root instanceof NavGraph)) {
                throw new IllegalArgumentException("Root element of navigation resource " + graphResId + " is not <navigation>");
            }
            return (NavGraph) root;
        } catch (XmlPullParserException | IOException e) {
            throw new RuntimeException("Exception inflating navigation resource " + graphResId, e);
        }
    }

    /** Reads the element at the parser and its children, leaving the parser on its end tag. */
    private static NavDestination inflateNode(Context context, XmlResourceParser parser)
            throws XmlPullParserException, IOException {
        String tag = parser.getName();
        // A <dialog> child becomes a plain NavDestination in this stub, whereas the navigation
        // library gives it its dialog navigator's destination type.
        NavDestination dest = tag.equals("navigation") ? new NavGraph()
                : tag.equals("activity") ? new ActivityDestination() : new NavDestination();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String value = parser.getAttributeValue(i);
            switch (parser.getAttributeName(i)) {
                case "id" -> dest.id = parser.getAttributeResourceValue(i, 0);
                case "label" -> dest.label = text(context, parser, i);
                case "name" -> dest.className = value.startsWith(".") ? context.getPackageName() + value : value;
                case "startDestination" -> ((NavGraph) dest).startDestination = parser.getAttributeResourceValue(i, 0);
                case "action" -> ((ActivityDestination) dest).action = value;
                case "data", "dataPattern" -> ((ActivityDestination) dest).dataPattern = value;
                case "targetPackage" -> ((ActivityDestination) dest).targetPackage = value;
                default -> { }
            }
        }
        int depth = parser.getDepth();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            if (type != XmlPullParser.START_TAG || parser.getDepth() != depth + 1) {
                continue;
            }
            switch (parser.getName()) {
                case "argument" -> {
                    String reference = readArgument(context, parser, dest.defaultArgs);
                    if (reference != null) {
                        dest.referenceArgs.add(reference);
                    }
                }
                case "action" -> readAction(context, parser, dest);
                case "include" -> ((NavGraph) dest).addNode(inflate(context, attributeRes(parser, "graph")));
                // Child tags other than these four are skipped in this stub; the navigation
                // library looks up a navigator by the tag's name and throws when none is
                // registered.
                case "fragment", "activity", "navigation", "dialog" -> {
                    if (dest instanceof NavGraph graph) {
                        graph.addNode(inflateNode(context, parser));
                    }
                }
                default -> { }
            }
        }
        return dest;
    }

    private static void readAction(Context context, XmlResourceParser parser, NavDestination dest)
            throws XmlPullParserException, IOException {
        int actionId = 0;
        int destination = 0;
        NavOptionsBuilder options = new NavOptionsBuilder();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            switch (parser.getAttributeName(i)) {
                case "id" -> actionId = parser.getAttributeResourceValue(i, 0);
                case "destination" -> destination = parser.getAttributeResourceValue(i, 0);
                case "launchSingleTop" -> options.launchSingleTop = parser.getAttributeBooleanValue(i, false);
                case "restoreState" -> options.restoreState = parser.getAttributeBooleanValue(i, false);
                case "popUpTo" -> options.popUpToId = parser.getAttributeResourceValue(i, -1);
                case "popUpToInclusive" -> options.popUpToInclusive = parser.getAttributeBooleanValue(i, false);
                case "popUpToSaveState" -> options.popUpToSaveState = parser.getAttributeBooleanValue(i, false);
                case "enterAnim" -> options.enterAnim = parser.getAttributeResourceValue(i, -1);
                case "exitAnim" -> options.exitAnim = parser.getAttributeResourceValue(i, -1);
                case "popEnterAnim" -> options.popEnterAnim = parser.getAttributeResourceValue(i, -1);
                case "popExitAnim" -> options.popExitAnim = parser.getAttributeResourceValue(i, -1);
                default -> { }
            }
        }
        Bundle args = new Bundle();
        int depth = parser.getDepth();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            if (type == XmlPullParser.START_TAG && parser.getName().equals("argument")) {
                readArgument(context, parser, args);
            }
        }
        // An <activity> keeps its actions here, while the navigation library throws when an action
        // is added to an activity destination, which does not support actions.
        dest.actions.put(actionId, new Action(destination, options.build(), args));
    }

    /** Puts the argument's default into {@code into}; returns its name when it is declared as a reference, else null. */
    private static String readArgument(Context context, XmlResourceParser parser, Bundle into) {
        String name = null;
        String argType = null;
        String value = null;
        int ref = 0;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            switch (parser.getAttributeName(i)) {
                case "name" -> name = parser.getAttributeValue(i);
                case "argType" -> argType = parser.getAttributeValue(i);
                case "defaultValue" -> {
                    value = parser.getAttributeValue(i);
                    ref = parser.getAttributeResourceValue(i, 0);
                }
                default -> { }
            }
        }
        String reference = "reference".equals(argType) ? name : null;
        // An argument without a name is skipped here, while the navigation library's inflater
        // throws an XmlPullParserException for it.
        if (name == null || value == null) {
            return reference;
        }
        if (value.equals("@null") || value.equals("@0")) {
            into.putString(name, null);
            return reference;
        }
        NavType type = NavType.forArgType(argType, value);
        if (type == NavType.REFERENCE || ref != 0 && (type == null || type == NavType.INTEGER)) {
            into.putInt(name, ref);
        } else if (type == NavType.STRING && ref != 0) {
            into.putString(name, context.getString(ref));
        } else if (type != null) {
            type.put(into, name, type.parseValue(value));
        }
        return reference;
    }

    private static CharSequence text(Context context, XmlResourceParser parser, int index) {
        int resId = parser.getAttributeResourceValue(index, 0);
        return resId != 0 ? context.getText(resId) : parser.getAttributeValue(index);
    }

    private static int attributeRes(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }
}
