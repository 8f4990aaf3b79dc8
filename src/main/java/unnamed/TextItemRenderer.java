/*
 * Renders a fixed text into a plain TextView, given either as a string resource id or as a literal
 * string. It offers no optional value and needs no unbinding.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Optional;

public final class TextItemRenderer implements ItemRenderer {
  private final int textResId;
  private final String text;

  public TextItemRenderer(int textResId) {
    this.textResId = textResId;
    this.text = "EMPTY";
  }

  public TextItemRenderer(String string) {
    this.text = string;
    this.textResId = -1;
  }

  @Override
  public final View createView(ViewGroup viewGroup) {
    return ContextLookup.createTextView(viewGroup);
  }

  @Override
  public final Optional getOptionalItem(Object obj) {
    return Optional.empty();
  }

  @Override
  public final void bindView(View view, Object obj) {
    TextView textView = (TextView) view;
    int i = this.textResId;
    // A textResId of -1 marks the literal form, so new TextItemRenderer(-1) shows "EMPTY".
    if (i == -1) {
      textView.setText(this.text);
    } else {
      textView.setText(i);
    }
  }

  @Override
  public final void unbindView(View view) {
  }
}
