/*
 * Base class for a RelativeLayout view that gets its component from a ComponentPeer built on
 * demand and injects itself while being constructed. Every constructor delegates to the matching
 * superclass constructor and then calls inject() outside edit mode, keeping layout previews free
 * of component lookup. The injected flag makes inject() run its body only once, and
 * generatedComponent() goes through componentManager(), which creates the peer the first time.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.android.apps.healthdata.data.ui.appdata.phone.NoDataView;

public class NoDataViewBase
    extends RelativeLayout
    implements ComponentHolder3
{

  private ComponentPeer componentManager;

  private boolean injected;

  @Override
  public final Object generatedComponent() {
    ComponentPeer deduplicationComponentImpl;
    deduplicationComponentImpl = componentManager();
    return deduplicationComponentImpl.generatedComponent();
  }

  @Override
  public final ComponentPeer componentManager() {
    // Created lazily without locking and reused on every later call.
    if (componentManager == null) {
      componentManager = new ComponentPeer(this);
    }
    return componentManager;
  }

  protected final void inject() {
    if (injected) {
      return;
    }
    // Marked before the component fetch, so a nested call during it returns immediately.
    injected = true;
    generatedComponent();
    NoDataView view = (NoDataView) this;
  }

  public NoDataViewBase(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  NoDataViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public NoDataViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public NoDataViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }
}
