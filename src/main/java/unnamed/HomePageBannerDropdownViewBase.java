/*
 * LinearLayout base for the banner dropdown view that connects it to a dependency component when
 * it is constructed. Each of the four constructors calls the matching LinearLayout constructor and
 * then calls inject, unless the view is in edit mode. inject runs at most once. It builds the
 * component through a ComponentPeer that is created on first use, then casts this to
 * HomePageBannerDropdownView, so an instance of any other subclass fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.home.phone.banners.HomePageBannerDropdownView;

public class HomePageBannerDropdownViewBase extends LinearLayout implements ComponentHolder3 {
    private ComponentPeer componentManager;
    /**
     * Set on the first inject call so later calls skip component creation.
     */
    private boolean injected;

    public HomePageBannerDropdownViewBase(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
        inject();
    }

    @Override
    public final ComponentPeer componentManager() {
        // Creates the peer on the first call and returns that same instance on every later call.
        if (this.componentManager == null) {
            this.componentManager = new ComponentPeer(this);
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Runs once: creates the component and checks that this is the concrete view.
    protected final void inject() {
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
            HomePageBannerDropdownView view = (HomePageBannerDropdownView) this;
        }
    }

    public HomePageBannerDropdownViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (isInEditMode()) {
            return;
        }
        inject();
    }

    public HomePageBannerDropdownViewBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        inject();
    }

    HomePageBannerDropdownViewBase(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        if (isInEditMode()) {
            return;
        }
        inject();
    }
}
