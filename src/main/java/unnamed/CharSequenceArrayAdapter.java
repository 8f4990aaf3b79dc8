/*
 * Adapts a CharSequence array for list widgets, binding each item to the standard text1 view and
 * using its position as a stable item id.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

final class CharSequenceArrayAdapter extends ArrayAdapter {
   public CharSequenceArrayAdapter(Context context, int resource, CharSequence[] items) {
      super(context, resource, android.R.id.text1, items);
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final boolean hasStableIds() {
      return true;
   }
}
