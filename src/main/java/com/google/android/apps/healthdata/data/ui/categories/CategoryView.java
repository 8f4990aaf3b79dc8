package com.google.android.apps.healthdata.data.ui.categories;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CategoryHolder;
import unnamed.ErrorMessages;
import unnamed.HiltCategoryView;
import unnamed.ViewPeerComponent;

/**
 * One data category (activity, sleep, ...) in the category lists.
 */
public final class CategoryView extends HiltCategoryView {
    private CategoryHolder peer;

    public CategoryView(Context context) {
        super(context);
    }

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void createPeer() {
        if (peer != null) {
            return;
        }
        ViewPeerComponent component;
        try {
            component = (ViewPeerComponent) generatedComponent();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Missing entry point. If you're in a test with explicit entry points specified in"
                            + " your @TestRoot, check that you're not missing the one for this class.",
                    e);
        }
        View view = component.view;
        // The component belongs to this view; one built for another view type is refused.
        if (!(view instanceof CategoryView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, CategoryHolder.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new CategoryHolder((CategoryView) view);
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public CategoryHolder peer() {
        createPeer();
        return peer;
    }
}
