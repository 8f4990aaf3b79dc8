/*
 * Adjusts incoming window insets for an action bar host whose context view may be showing. When
 * that view is shown, the code asks the decor view how much of the system window insets it would
 * consume. It uses the result to set the context view's horizontal margins and internal offsets,
 * and it may zero the top inset passed on. The insets are rebuilt with a builder matching the
 * platform level only when the top changed, and are then applied to the view.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.ActionBarContextView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import java.lang.reflect.Method;

final class ActionBarInsetsListener implements WindowInsetsListener {
  final ActionBarHost host;

  public ActionBarInsetsListener(ActionBarHost host) {
    this.host = host;
  }

  @Override
  public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
    Rect rect2;
    int max;
    // i keeps the incoming top inset. i3 is the top to pass on, and it is compared with i at the
    // end.
    int i = insets.getTop();
    int i3 = insets.getTop();
    final ActionBarHost host2 = this.host;
    ActionBarContextView contextView = host2.contextView;
    if (contextView != null && (contextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
      ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) host2.contextView.getLayoutParams();
      boolean isShown = host2.contextView.isShown();
      boolean z = false;
      if (isShown) {
        // Both rects are allocated on first use and kept on the host for later passes.
        if (host2.overlayRect == null) {
          host2.overlayRect = new Rect();
          host2.contentRect = new Rect();
        }
        Rect rect3 = host2.overlayRect;
        Rect rect4 = host2.contentRect;
        // rect3 starts as the full incoming system window insets.
        rect3.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
        InsetsValue systemInsets = insets.getInsets(2);
        View decorView = host2.decorView;
        if (Build.VERSION.SDK_INT >= 29) {
          // On API 29 and later the decor view does the computation: rect4 receives the part the
          // decor view would consume itself, and rect3 is overwritten with what remains.
          Insets consumed = decorView.computeSystemWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(rect3)).build(), rect4).getSystemWindowInsets();
          rect2 = rect3;
          rect2.set(consumed.left, consumed.top, consumed.right, consumed.bottom);
        } else {
          // Older platforms: call the hidden View.computeFitSystemWindows through reflection.
          if (!ContextLookup.accessChecked) {
            ContextLookup.accessChecked = true;
            try {
              ContextLookup.computeFitMethod = View.class.getDeclaredMethod("computeFitSystemWindows", new Class[]{Rect.class, Rect.class});
              if (!ContextLookup.computeFitMethod.isAccessible()) {
                ContextLookup.computeFitMethod.setAccessible(true);
              }
            } catch (NoSuchMethodException unused) {
            }
          }
          // If the method was not found or the call fails, rect3 keeps the incoming insets and
          // rect4 keeps whatever it last held.
          Method method = ContextLookup.computeFitMethod;
          if (method != null) {
            try {
              method.invoke(decorView, new Object[]{rect3, rect4});
            } catch (Exception unused2) {
            }
          }
          rect2 = rect3;
        }
        int left = rect4.left;
        int top = rect4.top;
        int right = rect4.right;
        int bottom = rect4.bottom;
        int i4 = systemInsets.left - left;
        int i5 = systemInsets.top - top;
        int i6 = systemInsets.right - right;
        int i7 = systemInsets.bottom - bottom;
        // Each margin is the type-2 inset on that side minus what the decor view consumes there,
        // floored at 0. For example, a left inset of 48 against 48 consumed gives 0, and 48
        // against 0 consumed gives 48.
        max = Math.max(0, i5);
        int max2 = Math.max(0, i6);
        int max3 = Math.max(0, i7);
        InsetsValue of = InsetsValue.of(Math.max(0, i4), max, max2, max3);
        int left2 = of.left;
        int right2 = of.right;
        // Layout params are reapplied only when a margin changed, which avoids requesting a layout
        // on every insets pass.
        if (marginLayoutParams.leftMargin != left2 || marginLayoutParams.rightMargin != right2) {
          marginLayoutParams.leftMargin = left2;
          marginLayoutParams.rightMargin = right2;
          z = true;
        }
        ActionBarContextView contextView2 = host2.contextView;
        // The offsets are the remaining insets minus the new margins, so margin plus offset equals
        // the remaining inset on each side.
        int i8 = rect2.left - left2;
        int i9 = rect2.top;
        int i10 = rect2.right - right2;
        contextView2.k = i8;
        contextView2.l = i9;
        contextView2.m = i10;
        contextView2.n();
        // Outside overlay mode, a positive remaining top makes the top passed on 0. For example, a
        // remaining top of 80 turns an incoming top of 80 into 0.
        if (!host2.overlayMode && rect2.top > 0) {
          i3 = 0;
        }
      }
      if (z) {
        host2.contextView.setLayoutParams(marginLayoutParams);
      }
    }
    InsetsCompat insetsCompat = insets;
    // Unchanged insets pass through as they are. Only a changed top triggers a rebuild, which
    // keeps the incoming left, right and bottom.
    if (i != i3) {
      int left3 = insets.getLeft();
      int right3 = insets.getRight();
      int bottom2 = insets.getBottom();
      // Each of levels 34, 31, 30 and 29 has its own builder, and older releases share the base
      // builder.
      InsetsBuilder insetsBuilderInsetsBuilderBase = Build.VERSION.SDK_INT >= 34 ? new InsetsBuilderApi34(insets) : Build.VERSION.SDK_INT >= 31 ? new InsetsBuilderApi31(insets) : Build.VERSION.SDK_INT >= 30 ? new InsetsBuilderApi30(insets) : Build.VERSION.SDK_INT >= 29 ? new InsetsBuilderApi29(insets) : new InsetsBuilderBase(insets);
      insetsBuilderInsetsBuilderBase.setInsets(InsetsValue.of(left3, i3, right3, bottom2));
      insetsCompat = insetsBuilderInsetsBuilderBase.build();
    }
    // The insets, rewritten or not, go to InsetsApplier for this view, and its result is returned.
    return InsetsApplier.applyInsets(view, insetsCompat);
  }
}
