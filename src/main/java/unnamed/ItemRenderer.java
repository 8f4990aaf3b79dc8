/*
 * Per-view-type contract used by the adapter: it creates a view, binds an item to it, offers an
 * optional value, and unbinds the view on recycle.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Optional;

public interface ItemRenderer {
  View createView(ViewGroup viewGroup);

  void unbindView(View view);

  Optional getOptionalItem(Object obj);

  void bindView(View view, Object obj);
}
