/*
 * Constraint layout base for the home item view that runs a one-time inject step from every
 * constructor, unless the view is in edit mode as layout tools render it. The component manager is
 * a ComponentPeer created on first use.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.apps.healthdata.home.phone.HomeItemView;

public class HiltHomeItemView extends ConstraintLayout
        implements ComponentHolder3
{

    /**
     * Built lazily by componentManager without locking.
     */
    private ComponentPeer componentManager;
    private boolean injected;

    public HiltHomeItemView(Context context)
    {
        super(context);
        // Skipped in edit mode so layout tools can draw the view without a component.
        if (!this.isInEditMode())
        {
            this.inject();
        }
    }

    public HiltHomeItemView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        if (!this.isInEditMode())
        {
            this.inject();
        }
    }

    public HiltHomeItemView(Context context, AttributeSet attributeSet, int n)
    {
        super(context, attributeSet, n);
        if (!this.isInEditMode())
        {
            this.inject();
        }
    }

    HiltHomeItemView(Context context, AttributeSet attributeSet, int n,
                     int n2)
    {
        super(context, attributeSet, n, n2);
        if (!this.isInEditMode())
        {
            this.inject();
        }
    }

    @Override
    public final Object generatedComponent()
    {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ComponentPeer componentManager()
    {
        ComponentPeer componentPeer =
                this.componentManager;
        if (componentPeer == null)
        {
            componentPeer = new ComponentPeer(this);
            this.componentManager = componentPeer;
        }
        return componentPeer;
    }

    /**
     * Runs at most once per instance; the first call fetches the generated component through
     * componentManager.
     */
    protected final void inject()
    {
        if (!this.injected)
        {
            this.injected = true;
            this.generatedComponent();
            HomeItemView homeItemView = (HomeItemView) this;
        }
    }
}
