/*
 * Builds one onboarding point whose behaviour lives in a peer, made once from the view's generated
 * component and its styled layout attributes. Each constructor calls createPeer right after the
 * superclass, passing the attribute set when it has one, so the peer exists before any caller can
 * ask for it. The typed array is recycled whether building the peer succeeds or throws.
 */
package com.google.android.apps.healthdata.onboarding.ui.phone;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ErrorMessages;
import unnamed.HealthUnits;
import unnamed.HiltItemView;
import unnamed.R;
import unnamed.ViewPeerComponent;

/**
 * One point of the onboarding screen: an icon, a title and an optional text, set from the
 * layout attributes.
 */
public final class OnboardingItemView extends HiltItemView {
    /**
     * Set during construction and never replaced; peer() throws while it is still null.
     */
    private HealthUnits peer;

    public OnboardingItemView(Context context) {
        super(context);
        createPeer(null);
    }

    public OnboardingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createPeer(attrs);
    }

    public OnboardingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createPeer(attrs);
    }

    private void createPeer(AttributeSet attrs) {
        if (peer != null) {
            return;
        }
        // Without an attribute set, as from the one-argument constructor, the peer receives a null
        // array.
        TypedArray styled = attrs == null ? null
                : getContext().obtainStyledAttributes(attrs, R.styleable.OnboardingItemView);
        try {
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
            if (!(view instanceof OnboardingItemView)) {
                throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                        view, HealthUnits.class, "Attempt to inject a View wrapper of type "));
            }
            peer = new HealthUnits((OnboardingItemView) view, styled);
        } finally {
            // A recycled TypedArray must not be read again, so the peer has to take what it needs
            // from it in its constructor.
            if (styled != null) {
                styled.recycle();
            }
        }
    }

    /** The peer, created with the view. */
    public HealthUnits peer() {
        if (peer == null) {
            throw new IllegalStateException("peer() called before initialized.");
        }
        return peer;
    }
}
