/*
 * A LinearLayout whose constructors, outside edit mode, build its component once through a
 * ComponentPeer. The peer is created on first use and then kept in componentManagerCache, and the
 * component is only requested, never stored here.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.data.ui.datatypes.DataTypeView;

/** Base class for {@link DataTypeView} that sets up its component when constructed. */
public class HiltDataTypeView extends LinearLayout implements ComponentHolder3 {
  /**
   * Null until componentManager() first runs; afterwards every call returns this same peer.
   */
  private ComponentPeer componentManagerCache;
  private boolean injected;

  public HiltDataTypeView(Context context) {
    super(context);
    // Each of the four constructors calls super with its own arguments and then makes the same
    // edit-mode check.
    if (!isInEditMode()) {
      injectIfNecessary();
    }
  }

  public HiltDataTypeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectIfNecessary();
    }
  }

  public HiltDataTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectIfNecessary();
    }
  }

  /**
   * Unlike the other three constructors, this one is package-private.
   */
  HiltDataTypeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      injectIfNecessary();
    }
  }

  protected final void injectIfNecessary() {
    if (injected) {
        return;
    }
    // Setting the flag first makes every call after the first a no-op.
    injected = true;
    generatedComponent();

    // Fails with ClassCastException unless the object is really a DataTypeView.
    DataTypeView target = (DataTypeView) this;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ComponentPeer componentManager() {
    if (componentManagerCache == null) {
      componentManagerCache = new ComponentPeer(this);
    }
    return componentManagerCache;
  }
}
