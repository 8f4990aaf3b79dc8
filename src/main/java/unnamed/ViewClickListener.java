package unnamed;

import android.view.View;

/** Kind 14: a tap on an entry's action view runs its {@link ClickTarget}. */
public final class ViewClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((ClickTarget) target).onTargetClicked(view);
    }
}
