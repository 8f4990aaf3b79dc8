/*
 * Handles the positive button of the disconnect-and-delete dialog. On click it publishes a
 * DisconnectEvent for the app's package to the dialog fragment's parent. Then, only if the
 * checkbox is checked at that moment, it publishes a DeleteAppDataEvent with the package and app
 * names to the same parent.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;

public final class DisconnectClickListener implements DialogInterface.OnClickListener{
  public final DataRepository peer;
  public final CheckBox checkBox;
  public DisconnectClickListener(DataRepository peer, CheckBox checkBox){
    this.peer=peer;
    this.checkBox=checkBox;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int index){
    DataRepository peer=this.peer;
    CheckBox checkBox=this.checkBox;
    PermissionAccessInfoMessage info = (PermissionAccessInfoMessage) peer.helper;
    String packageName=info.packageName;
    DisconnectEvent event =new DisconnectEvent(packageName);
    BaseFragment3 fragment = (BaseFragment3) peer.settings;
    BaseFragment3 parent = fragment.parentFragment;
    // Throws NullPointerException when the fragment has no parent, before any event is published.
    parent.getClass();
    Preconditions2.publishEvent(event, parent);
    if (checkBox.isChecked()) {
      DeleteAppDataEvent deleteEvent =new DeleteAppDataEvent(info.packageName, info.appName);
      parent=fragment.parentFragment;
      parent.getClass();
      Preconditions2.publishEvent(deleteEvent, parent);
    }
  }
}
