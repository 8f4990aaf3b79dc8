/*
 * A Material Chip that, in each constructor outside edit mode, builds its component once through a
 * ComponentPeer that is created lazily and then reused.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.apps.healthdata.data.ui.datatypes.AppFilterView;
import com.google.android.material.chip.Chip;

/** Base class for {@link AppFilterView} that sets up its component when constructed. */
public class HiltAppFilterChip extends Chip implements ComponentHolder3 {
  private ComponentPeer componentManager;
  private boolean injected;

  public HiltAppFilterChip(Context context) {
    super(context);
    // Layout previews run in edit mode, so no component is built there.
    if (!isInEditMode()) {
      injectIfNecessary();
    }
  }

  public HiltAppFilterChip(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectIfNecessary();
    }
  }

  public HiltAppFilterChip(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectIfNecessary();
    }
  }

  protected final void injectIfNecessary() {
    if (injected) {
        return;
    }
    // The flag is set before the component is requested, so a second call returns at once.
    injected = true;
    generatedComponent();

    // The cast requires the runtime object to be an AppFilterView; any other subclass fails here
    // with ClassCastException.
    AppFilterView target = (AppFilterView) this;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ComponentPeer componentManager() {
    // Created on first use and reused for every later call.
    if (componentManager == null) {
      componentManager = new ComponentPeer(this);
    }
    return componentManager;
  }
}
