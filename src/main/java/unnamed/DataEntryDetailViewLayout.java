/*
 * Follows the same holder pattern for the detail view layout. Every constructor runs its super
 * constructor, then runs initialize unless the layout editor is showing the view.
 * generatedComponent asks the ComponentPeer that componentManager makes once per instance and then
 * reuses.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.data.ui.entrydetails.DataEntryDetailView;

public class DataEntryDetailViewLayout extends LinearLayout implements ComponentHolder3 {
    
    private ComponentPeer peer;
    private boolean initialized;

    public DataEntryDetailViewLayout(Context context) {
        super(context);
        if (!isInEditMode()) {
            initialize();
        }
    }

    public DataEntryDetailViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            initialize();
        }
    }

    public DataEntryDetailViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            initialize();
        }
    }

    DataEntryDetailViewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            initialize();
        }
    }

    /**
     * Guarded by initialized, so the component is resolved at most once per instance, however many
     * times this is called.
     */
    protected final void initialize() {
        if (!this.initialized) {
            this.initialized = true;
            // Resolves the generated component once; the result is not kept.
            generatedComponent();
            DataEntryDetailView view = (DataEntryDetailView) (Object) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ComponentPeer componentManager() {
        // The first call creates the peer with this layout as its owner, and later calls return
        // that same object.
        if (peer == null) {
            peer = new ComponentPeer(this);
        }
        return peer;
    }
}
