/*
 * Array adapter for a dialog's item list. Each time it produces a row view, it marks that row
 * checked in the list view if the controller's checked array says so.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertController$RecycleListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

final class CheckedListAdapter extends ArrayAdapter
{
  final cv controller;
  final AlertController$RecycleListView listView;

  public CheckedListAdapter(cv controller, Context context, int resource, CharSequence[] items, AlertController$RecycleListView listView)
  {
    // Each item's text goes into the view with id android.R.id.text1 inside the given layout
    // resource.
    super(context, resource, android.R.id.text1, items);
    this.controller = controller;
    this.listView = listView;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent)
  {
    cv controller = this.controller;
    View itemView = super.getView(position, view, parent);
    // A null array leaves the checks untouched. This code only ever sets rows checked and never
    // clears them, so unchecking must happen elsewhere.
    boolean[] checkedItems = controller.q;
    if ((checkedItems != null) && checkedItems[position])
      this.listView.setItemChecked(position, true);
    return itemView;
  }
}
