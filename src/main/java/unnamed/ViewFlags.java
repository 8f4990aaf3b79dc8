/*
 * Multipurpose holder whose data field is, by constructor, a Provider of an ActionsController for
 * flag reads, an AtomicInteger counter, a TextView from a NoDataView, or any object the caller
 * passes, such as a Holder handed to a Visitor. Every flag getter fetches the controller from the
 * provider anew and reads one flag as a proto, boolean, long or string. Each method casts data to
 * its own expected type, so it only works with the matching constructor.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.appdata.phone.NoDataView;

import java.util.concurrent.atomic.AtomicInteger;

public final class ViewFlags {

  public final Object data;
  /** Whether flag overrides are enabled; nothing in this version turns them on. */
  public boolean enabled;

  public ViewFlags() {
    // The no-argument form stores the property name string as data, so the flag getters, getCount
    // and bindListener would throw ClassCastException on it.
    this(
        "debug.properties.can_override",
        null);
  }

  public ViewFlags(Object data, byte[] unused) {
    this.data = data;
  }

  public ViewFlags(Object data) {
    this.data = data;
  }

  public ViewFlags(byte[] unused) {
    // The counter starts at zero and getCount reads its current value.
    this.data = new AtomicInteger();
  }

  public DataSourceIdList getConfig() {
    // The flag's proto is cast to DataSourceIdList, so a flag holding another message type fails
    // the cast.
    return ((DataSourceIdList)
    ((ActionsController) ((Provider) data).get()).getFlag("healthdata_android", "45401490").getProto());
  }

  public boolean isFlagEnabledA() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45400329")
        .getBoolean();
  }

  public boolean isFlagEnabledB() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45664632")
        .getBoolean();
  }

  public long getLongFlagA() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45401856")
        .getLong();
  }

  public long getLongFlagB() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45404149")
        .getLong();
  }

  public String getStringFlag() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45427537")
        .getString();
  }

  public boolean isFlagEnabledC() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45418189")
        .getBoolean();
  }

  public boolean isFlagEnabledD() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45662236")
        .getBoolean();
  }

  public boolean isFlagEnabledE() {
    return ((ActionsController) ((Provider) data).get())
        .getFlag("healthdata_android", "45679812")
        .getBoolean();
  }

  public ViewFlags(NoDataView view) {
    // In this form data is a TextView looked up by id in the given view.
    this.data = (TextView) view.findViewById(2131362435);
  }

  public int getCount() {
    return ((AtomicInteger) this.data).get();
  }

  public void bindListener(Visitor visitor) {
    // Requires data to be a Holder, which is handed to the visitor directly.
    visitor.visit((Holder) data);
  }
}
