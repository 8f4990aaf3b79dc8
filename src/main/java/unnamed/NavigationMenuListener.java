/*
 * Handles the entry menu's navigate item when the bound entry is a series. It builds a
 * SeriesValueProto holding the data origin and type name, adds the type's label resource as the
 * title, and navigates into the entry container. The steps match the navigate branch of
 * DataEntryMenuListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/** Handles clicks on the items of an entry's popup menu. */
public final class NavigationMenuListener implements PopupMenu.OnMenuItemClickListener {

  public final EntryViewBinder owner;
  public final View view;

  public NavigationMenuListener(EntryViewBinder owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    // Without a StatisticsRecord this item is not handled, even if it is clicked.
    if (menuItem.getItemId() == R.id.navigate_item && owner.dataTypeOption.isPresent()) {
      StatisticsRecord dataType = owner.dataTypeOption.get();
      ProtoBuilder builder = SeriesValueProto.DEFAULT_INSTANCE.createBuilder();
      String dataOrigin = dataType.dataOrigin;
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      SeriesValueProto value = (SeriesValueProto) builder.instance;
      // getClass() rejects a null data origin before bit 1 and the first string are set.
      dataOrigin.getClass();
      value.bitField |= 1;
      value.firstString = dataOrigin;
      SeriesDataType healthDataType = dataType.dataType;
      String typeName = healthDataType.getName();
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      value = (SeriesValueProto) builder.instance;
      value.bitField |= 2;
      value.secondString = typeName;
      // The proto is converted to navigation arguments, and the title resource id is added to the
      // same bundle.
      Bundle bundle = NavArgs.of(builder.build()).toBundle();
      bundle.putInt("NAVIGATION_TITLE_RESOURCE_KEY",
          DataTypeStrings.forDataType(healthDataType).labelResId);
      owner.navigator.navigate(view, R.id.fragment_data_entry_container, bundle);
      return true;
    }
    // False leaves the click unconsumed.
    return false;
  }

}
