// Stand-in for the material library's OpenSearchView: a full-width search page with a toolbar that
// holds the query field; the view's own children (the results) follow below it. Hidden until shown.
package com.google.android.libraries.material.opensearchbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toolbar;

public class OpenSearchView extends LinearLayout {
    public final Toolbar toolbar;
    public final EditText editText;

    public OpenSearchView(Context context) {
        this(context, null);
    }

    public OpenSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        toolbar = new Toolbar(context);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
        // As the library's back arrow, it points the reading direction's back (mirrored right-to-left).
        toolbar.getNavigationIcon().mutate().setAutoMirrored(true);
        // The back button's label for a screen reader, as the layout names it.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.navigationContentDescription});
        toolbar.setNavigationContentDescription(a.getText(0));
        a.recycle();
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // An id, as the library's field has, so the query is kept with the screen's saved views.
        editText.setId(android.R.id.edit);
        toolbar.addView(editText, new Toolbar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /** Clicking {@code searchBar} shows this view; null leaves the view to be shown directly. */
    public void setupWithSearchBar(View searchBar) {
        if (searchBar != null) {
            searchBar.setOnClickListener(v -> setVisible(true));
        }
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
