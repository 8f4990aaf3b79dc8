/*
 * A LinearLayout base for data rows that asks for its generated component once when it is built,
 * except in the layout editor preview. Each of the four constructors calls inflate, and the
 * inflated flag limits the work to the first call. componentManager builds the ComponentPeer on
 * first use and reuses it afterwards, and generatedComponent always reads through that single
 * peer.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.data.ui.shared.entries.DataEntryView;

public class DataEntryRow extends LinearLayout implements ComponentHolder3 {
    private ComponentPeer componentHolder;
    private boolean inflated;

    public DataEntryRow(Context context) {
        super(context);
        if (!isInEditMode()) {
            inflate();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ComponentPeer componentManager() {
        // The peer is built the first time it is needed and returned unchanged on every later
        // call.
        if (this.componentHolder == null) {
            this.componentHolder = new ComponentPeer(this);
        }
        return this.componentHolder;
    }

    protected final void inflate() {
        // This flag keeps the component request to one call even when constructors chain.
        if (!this.inflated) {
            this.inflated = true;
            generatedComponent();
            // Only DataEntryView is expected to extend this class.
            DataEntryView dataEntryView = (DataEntryView) this;
        }
    }

    public DataEntryRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            inflate();
        }
    }

    public DataEntryRow(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!isInEditMode()) {
            inflate();
        }
    }

    DataEntryRow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        if (!isInEditMode()) {
            inflate();
        }
    }
}
