/*
 * Subclass of wh acting on the ds it is given: a sets alpha on its s to 1 and clears M, while b
 * makes s visible and requests insets on a View parent.
 */
package unnamed;

import android.view.View;

final class dh extends wh {
  final ds a;

  public dh(ds a) {
    this.a = a;
  }

  @Override
  public final void a() {
    ds delegate = this.a;
    delegate.s.setAlpha(1.0F);
    // F is called with null before M is cleared, because after the assignment M can no longer be
    // reached.
    delegate.M.F(null);
    delegate.M = null;
  }

  @Override
  public final void b() {
    ds delegate = this.a;
    delegate.s.setVisibility(View.VISIBLE);

    if (delegate.s.getParent() instanceof View) {
      View parent = (View) delegate.s.getParent();
      parent.requestApplyInsets();
    }
  }
}
