/*
 * Subclass of cl whose b adjusts a view according to state i. In state 2 it passes the focused
 * view to af, calls j.b() and zeroes alpha for a view that has no parent, turns a transparent
 * visible view invisible, then sets alpha from r(). In state 3 it clears the view's focus. Its a
 * runs the superclass step, then clears s and calls j.e().
 */
package unnamed;

import android.view.View;

import java.util.Objects;

final class ck extends cl
{

    private final ca j;

    public ck(int state, int impact, ca stateManager)
    {
        // stateManager.a_2 goes through requireNonNull before reaching the superclass, so a null
        // a_2 fails construction with NullPointerException.
        super(state, impact, Objects.requireNonNull(stateManager.a_2));
        this.j = stateManager;
    }

    @Override
    public final void a()
    {
        super.a();
        a_2.s = false;
        j.e();
    }

    @Override
    public final void b()
    {
        // When e is set, b returns before the superclass step and all view changes.
        if (e)
        {
            return;
        }
        super.b();
        int state = i;
        if (state == 2)
        {
            ay fragment = j.a_2;
            fragment.getClass();
            View focusedView = fragment.P.findFocus();
            if (focusedView != null)
            {
                fragment.af(focusedView);
                if (bv.W(2))
                {
                    Objects.toString(focusedView);
                    Objects.toString(fragment);
                }
            }
            View view = a_2.I();
            if (view.getParent() == null)
            {
                if (bv.W(2))
                {
                    Objects.toString(fragment);
                    Objects.toString(view);
                }
                j.b();
                view.setAlpha(0.0F);
            }
            // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so a fully transparent view
            // that is still visible is made invisible before its alpha is restored.
            if (view.getAlpha() == 0.0F && view.getVisibility() == 0)
            {
                if (bv.W(2))
                {
                    Objects.toString(view);
                }
                view.setVisibility(4);
            }
            // The alpha set to 0 above is replaced here by r()'s value.
            view.setAlpha(fragment.r());
            if (bv.W(2))
            {
                fragment.r();
                return;
            }
        } else
        if (state == 3)
        {
            ay fragment = j.a_2;
            fragment.getClass();
            View view = fragment.I();
            if (bv.W(2))
            {
                Objects.toString(view.findFocus());
                Objects.toString(view);
                Objects.toString(fragment);
            }
            // In state 3 the view only loses focus; its alpha and visibility stay unchanged.
            view.clearFocus();
        }
    }
}
