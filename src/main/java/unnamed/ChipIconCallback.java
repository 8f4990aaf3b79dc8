/*
 * Image callback that puts a loaded drawable on the chip held by its Holder and does nothing when
 * loading starts.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.chip.Chip;

final class ChipIconCallback extends ImageTarget {
    final Holder owner;

    public ChipIconCallback(Holder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void setChipIcon(Object obj) {
        Drawable drawable = (Drawable) obj;
        ChipIconTarget target = ((Chip) owner.owner).iconTarget;
        // A chip without an icon target silently drops the drawable.
        if (target != null) {
            target.setIcon(drawable);
        }
    }
}
