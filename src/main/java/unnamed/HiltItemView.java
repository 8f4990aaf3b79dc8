/*
 * A relative layout base whose constructors each reset the injected flag. Outside the layout
 * editor, each one injects once by asking a lazily created ComponentPeer for the generated
 * component.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.android.apps.healthdata.onboarding.ui.phone.OnboardingItemView;

public class HiltItemView extends RelativeLayout implements ComponentHolder3
{
    private ComponentPeer componentHolder;
    private boolean injected;
    
    public HiltItemView(final Context context) {
        super(context);
        this.injected = false;
        // Edit mode skips injection, so a preview in the layout editor needs no component.
        if (!this.isInEditMode()) {
            this.inject();
        }
    }
    
    public final ComponentPeer componentManager() {
        // Built on first use without locking; later calls reuse the same ComponentPeer.
        if (this.componentHolder == null) {
            this.componentHolder = new ComponentPeer(this);
        }
        return this.componentHolder;
    }
    
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
    
    protected final void inject() {
        // The guard keeps injection to one run per view instance.
        if (!this.injected) {
            this.injected = true;
            this.generatedComponent();
            OnboardingItemView view = (OnboardingItemView) this;
        }
    }
    
    public HiltItemView(final Context context, final AttributeSet set) {
        super(context, set);
        this.injected = false;
        if (!this.isInEditMode()) {
            this.inject();
        }
    }
    
    public HiltItemView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.injected = false;
        if (!this.isInEditMode()) {
            this.inject();
        }
    }
    
    /**
     * Package-private form that also passes defStyleRes to RelativeLayout.
     */
    HiltItemView(final Context context, final AttributeSet set, final int n, final int n2) {
        super(context, set, n, n2);
        this.injected = false;
        if (!this.isInEditMode()) {
            this.inject();
        }
    }
}
