// Stand-in for the preference library's styleable attribute arrays: the attributes the preference fragment reads from its theme.
package unnamed;

public final class StyleableAttrs {
    private StyleableAttrs() {}

    /**
     * The fragment's list attributes, in ascending id order so that index 0 is the layout, 1 the
     * divider drawable, 2 the divider height and 3 whether a divider follows the last row.
     */
    public static final int[] FRAGMENT = {
        android.R.attr.layout,
        android.R.attr.divider,
        android.R.attr.dividerHeight,
        android.R.attr.footerDividersEnabled,
    };
}
