/*
 * Responds to the two actions of a data entry's popup menu. A delete click builds an EntryDetails
 * message from whichever of the presenter's three options is set, attaches it to a confirmation
 * dialog and shows that dialog through the presenter's fragment. A navigate click on a series
 * entry builds a SeriesValueProto from the StatisticsRecord and navigates into the entry
 * container. It reads the presenter's options and fragment but never changes them, so the
 * presenter must fill them before the menu is clicked.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/** Handles clicks on the items of a data entry's popup menu. */
public final class DataEntryMenuListener implements PopupMenu.OnMenuItemClickListener {

  public final DataEntryPresenter owner;
  public final View view;

  public DataEntryMenuListener(DataEntryPresenter owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    // The options are checked in a fixed order: editOption, then deletionOption, then
    // dataTypeOption. If editOption and dataTypeOption are both present, the dialog describes the
    // Sample.
    if (menuItem.getItemId() == R.id.delete_item) {
      EntryDetails entryDetails;
      if (owner.editOption.isPresent()) {
        Sample sample = owner.editOption.get();
        // Each branch builds the same two-field message and differs only in its source. labelKey
        // is always the data type's name; descriptionKey is the sample uid, the interval name or
        // the data origin.
        ProtoBuilder builder = EntryDetails.DEFAULT_INSTANCE.createBuilder();
        String labelKey = sample.dataType.getName();
        // copyOnWrite runs only when the builder's instance is not mutable, so each write lands on
        // the builder's own copy.
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }
        EntryDetails details = (EntryDetails) builder.instance;
        // Bit 1 marks labelKey as set and bit 2 marks descriptionKey, so the built message records
        // which fields were written.
        details.bitField |= 1;
        details.labelKey = labelKey;
        String descriptionKey = sample.sampleUid;
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }
        details = (EntryDetails) builder.instance;
        // getClass() serves as the null check: a null uid throws NullPointerException before the
        // field is written.
        descriptionKey.getClass();
        details.bitField |= 2;
        details.descriptionKey = descriptionKey;
        entryDetails = (EntryDetails) builder.build();
      } else if (owner.deletionOption.isPresent()) {
        IntervalData intervalData = owner.deletionOption.get();
        ProtoBuilder builder = EntryDetails.DEFAULT_INSTANCE.createBuilder();
        String labelKey = intervalData.type.getName();
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }
        EntryDetails details = (EntryDetails) builder.instance;
        details.bitField |= 1;
        details.labelKey = labelKey;
        String descriptionKey = intervalData.name;
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }
        details = (EntryDetails) builder.instance;
        descriptionKey.getClass();
        details.bitField |= 2;
        details.descriptionKey = descriptionKey;
        entryDetails = (EntryDetails) builder.build();
      } else if (owner.dataTypeOption.isPresent()) {
        StatisticsRecord dataType = owner.dataTypeOption.get();
        ProtoBuilder builder = EntryDetails.DEFAULT_INSTANCE.createBuilder();
        String labelKey = dataType.dataType.getName();
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }
        EntryDetails details = (EntryDetails) builder.instance;
        details.bitField |= 1;
        details.labelKey = labelKey;
        String descriptionKey = dataType.dataOrigin;
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }
        details = (EntryDetails) builder.instance;
        descriptionKey.getClass();
        details.bitField |= 2;
        details.descriptionKey = descriptionKey;
        entryDetails = (EntryDetails) builder.build();
      } else {
        // Reached when none of the three options is present, so a delete click on an unbound entry
        // fails instead of showing an empty dialog.
        throw new UnsupportedOperationException("Data type is not handled for deletion!");
      }

      PeriodDialogFragment deletionDialog =
          new PeriodDialogFragment();
      // The arguments are initialized before the proto is attached to the dialog.
      ComponentManager.initializeArguments(deletionDialog);
      ComponentManager.attachProto(deletionDialog, entryDetails);

      BaseFragment3 host = owner.fragment;
      // getClass() fails fast with NullPointerException if the presenter's fragment has not been
      // set. The dialog is built at this point but has not been shown.
      host.getClass();
      FragmentTransactionState supportFragmentManager = host.getChildManager();

      BaseFragment3 host1 = owner.fragment;
      host1.getClass();
      // The dialog is shown in the host fragment's child manager under a fixed tag.
      ViewTransformPeer.applyCompactLayout(deletionDialog, supportFragmentManager,
          "FRAGMENT_TAG_DELETE_DATA_POINT_CONFIRMATION_DIALOG", host1.requireContext());
      return true;
    } else if (menuItem.getItemId() == R.id.navigate_item && owner.dataTypeOption.isPresent()) {
      StatisticsRecord dataType = owner.dataTypeOption.get();
      ProtoBuilder builder = SeriesValueProto.DEFAULT_INSTANCE.createBuilder();
      String dataOrigin = dataType.dataOrigin;
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      SeriesValueProto value = (SeriesValueProto) builder.instance;
      dataOrigin.getClass();
      value.bitField |= 1;
      // Bit 1 holds the data origin and bit 2 holds the type name; a null origin fails at the
      // getClass() check above.
      value.firstString = dataOrigin;
      SeriesDataType healthDataType = dataType.dataType;
      String typeName = healthDataType.getName();
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      value = (SeriesValueProto) builder.instance;
      value.bitField |= 2;
      value.secondString = typeName;
      Bundle bundle = NavArgs.of(builder.build()).toBundle();
      // The label resource of the data type travels with the proto in the bundle as the
      // destination's title.
      bundle.putInt("NAVIGATION_TITLE_RESOURCE_KEY",
          DataTypeStrings.forDataType(healthDataType).labelResId);
      owner.navigator.navigate(view, R.id.fragment_data_entry_container, bundle);
      return true;
    }
    // Any other item, or navigate without a series, leaves the click unconsumed.
    return false;
  }

}
