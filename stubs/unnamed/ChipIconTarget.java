// Stand-in for the material library's chip icon holder: receives the icon loaded for a chip.
package unnamed;

import android.graphics.drawable.Drawable;

public interface ChipIconTarget {
    void setIcon(Drawable icon);
}
