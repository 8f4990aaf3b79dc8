// Stand-in for the ConstraintLayout library's ConstraintSet: collects constraints between the sides
// of a ConstraintLayout's children and applies them as relative-layout rules.
package androidx.constraintlayout.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sides: 1 left, 2 right, 3 top, 4 bottom, 5 baseline, 6 start, 7 end; target id 0 is the parent.
 * Left and right are taken as start and end. Where two views are constrained to each other along
 * one axis (a chain), one link is dropped: side by side, the later view's link back, so it sits at
 * its other anchor and the layout shares the width between the two (see ConstraintLayout); one
 * above the other, the upper view's link down, so the lower one stacks below it. Weights and
 * chain styles are kept but do not share out space.
 */
public class ConstraintSet {
    private static final int PARENT_ID = 0;
    private static final int LEFT = 1, RIGHT = 2, TOP = 3, BOTTOM = 4, BASELINE = 5, START = 6, END = 7;
    private static final int VERB_COUNT = RelativeLayout.ALIGN_PARENT_END + 1;
    private static final int[] START_RULES = {RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_START,
            RelativeLayout.RIGHT_OF, RelativeLayout.END_OF, RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_START};
    private static final int[] END_RULES = {RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_END,
            RelativeLayout.LEFT_OF, RelativeLayout.START_OF, RelativeLayout.ALIGN_RIGHT, RelativeLayout.ALIGN_END};
    private static final int[] TOP_RULES = {RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.BELOW, RelativeLayout.ALIGN_TOP,
            RelativeLayout.ALIGN_BASELINE};
    private static final int[] BOTTOM_RULES = {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ABOVE,
            RelativeLayout.ALIGN_BOTTOM, RelativeLayout.ALIGN_BASELINE};
    private static final int[] HORIZONTAL_LINKS = {RelativeLayout.RIGHT_OF, RelativeLayout.END_OF, RelativeLayout.ALIGN_LEFT,
            RelativeLayout.ALIGN_START, RelativeLayout.LEFT_OF, RelativeLayout.START_OF, RelativeLayout.ALIGN_RIGHT,
            RelativeLayout.ALIGN_END};
    private static final int[] VERTICAL_LINKS = {RelativeLayout.BELOW, RelativeLayout.ALIGN_TOP, RelativeLayout.ABOVE,
            RelativeLayout.ALIGN_BOTTOM, RelativeLayout.ALIGN_BASELINE};

    private static final class Constraint {
        final int[] rules = new int[VERB_COUNT];
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        float horizontalWeight;
        int horizontalChainStyle;
    }

    private final Map<Integer, Constraint> constraints = new LinkedHashMap<>();

    /** Replaces this set's contents with the current rules and sizes of {@code layout}'s children. */
    public void clone(ConstraintLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getId() == View.NO_ID) {
                continue;
            }
            Constraint constraint = get(child.getId());
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params != null) {
                constraint.width = params.width;
                constraint.height = params.height;
            }
            if (params instanceof ConstraintLayout.LayoutParams constrained && constrained.constraintRules != null) {
                System.arraycopy(constrained.constraintRules, 0, constraint.rules, 0, VERB_COUNT);
            } else if (params instanceof RelativeLayout.LayoutParams relative) {
                System.arraycopy(relative.getRules(), 0, constraint.rules, 0, VERB_COUNT);
            }
        }
    }

    /** Constrains side {@code startSide} of view {@code startId} to side {@code endSide} of {@code endId}. */
    public void connect(int startId, int startSide, int endId, int endSide) {
        int side = startSide == LEFT ? START : startSide == RIGHT ? END : startSide;
        int target = endSide == LEFT ? START : endSide == RIGHT ? END : endSide;
        boolean parent = endId == PARENT_ID;
        int verb = switch (side) {
            case START -> parent ? RelativeLayout.ALIGN_PARENT_START : target == END ? RelativeLayout.END_OF : RelativeLayout.ALIGN_START;
            case END -> parent ? RelativeLayout.ALIGN_PARENT_END : target == START ? RelativeLayout.START_OF : RelativeLayout.ALIGN_END;
            case TOP -> parent ? RelativeLayout.ALIGN_PARENT_TOP : target == BOTTOM ? RelativeLayout.BELOW : RelativeLayout.ALIGN_TOP;
            case BOTTOM -> parent ? RelativeLayout.ALIGN_PARENT_BOTTOM : target == TOP ? RelativeLayout.ABOVE : RelativeLayout.ALIGN_BOTTOM;
            case BASELINE -> RelativeLayout.ALIGN_BASELINE;
            default -> throw new IllegalArgumentException("Unknown side " + startSide);
        };
        int[] rules = get(startId).rules;
        int[] group = side == START ? START_RULES : side == END ? END_RULES : side == BOTTOM ? BOTTOM_RULES : TOP_RULES;
        for (int rule : group) {
            rules[rule] = 0;
        }
        rules[verb] = parent ? RelativeLayout.TRUE : endId;
    }

    /** Constrains the top and bottom of view {@code id} to the parent's. */
    public void centerVertically(int id) {
        connect(id, TOP, PARENT_ID, TOP);
        connect(id, BOTTOM, PARENT_ID, BOTTOM);
    }

    public void setHorizontalWeight(int id, float weight) {
        get(id).horizontalWeight = weight;
    }

    public void setHorizontalChainStyle(int id, int chainStyle) {
        get(id).horizontalChainStyle = chainStyle;
    }

    /** Writes this set's constraints to the children of {@code layout} that it names. */
    public void applyTo(ConstraintLayout layout) {
        Map<Integer, int[]> resolved = new LinkedHashMap<>();
        constraints.forEach((id, constraint) -> resolved.put(id, constraint.rules.clone()));
        for (Map.Entry<Integer, int[]> entry : resolved.entrySet()) {
            dropMutualLinks(resolved, entry.getKey(), entry.getValue(), HORIZONTAL_LINKS);
            dropMutualLinks(resolved, entry.getKey(), entry.getValue(), VERTICAL_LINKS);
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            Constraint constraint = constraints.get(child.getId());
            if (constraint == null) {
                continue;
            }
            int[] rules = resolved.get(child.getId());
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size(constraint.width, constraint.rules,
                    START_RULES, END_RULES), size(constraint.height, rules, TOP_RULES, BOTTOM_RULES));
            if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams margins) {
                params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
                params.setMarginStart(margins.getMarginStart());
                params.setMarginEnd(margins.getMarginEnd());
            }
            params.constraintRules = constraint.rules.clone();
            for (int verb = 0; verb < VERB_COUNT; verb++) {
                if (rules[verb] != 0) {
                    params.addRule(verb, rules[verb]);
                }
            }
            center(params, rules, constraint.width, RelativeLayout.ALIGN_PARENT_START, RelativeLayout.ALIGN_PARENT_END,
                    RelativeLayout.CENTER_HORIZONTAL);
            center(params, rules, constraint.height, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM,
                    RelativeLayout.CENTER_VERTICAL);
            child.setLayoutParams(params);
        }
        layout.constraintSet = this;
        layout.requestLayout();
    }

    private Constraint get(int id) {
        return constraints.computeIfAbsent(id, key -> new Constraint());
    }

    /** Where {@code id} links to a view that links back on the same axis, removes one of the two links (see above). */
    private static void dropMutualLinks(Map<Integer, int[]> resolved, int id, int[] rules, int[] links) {
        for (int verb : links) {
            int[] other = rules[verb] > 0 ? resolved.get(rules[verb]) : null;
            if (other == null) {
                continue;
            }
            for (int back : links) {
                if (other[back] == id && verb == RelativeLayout.ABOVE) {
                    rules[verb] = 0;
                } else if (other[back] == id) {
                    other[back] = 0;
                }
            }
        }
    }

    /** A size of 0 fills the space between the anchors when both sides are anchored, else wraps. */
    private static int size(int size, int[] rules, int[] startRules, int[] endRules) {
        return size != 0 ? size : anchored(rules, startRules) && anchored(rules, endRules)
                ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private static boolean anchored(int[] rules, int[] sideRules) {
        for (int rule : sideRules) {
            if (rules[rule] != 0) {
                return true;
            }
        }
        return false;
    }

    /** A view of its own size held to both parent edges is centred between them. */
    private static void center(RelativeLayout.LayoutParams params, int[] rules, int size, int startRule, int endRule, int centerRule) {
        if (size != 0 && size != ViewGroup.LayoutParams.MATCH_PARENT && rules[startRule] != 0 && rules[endRule] != 0) {
            params.removeRule(startRule);
            params.removeRule(endRule);
            params.addRule(centerRule);
        }
    }
}
