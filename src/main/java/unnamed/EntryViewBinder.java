/*
 * Holds the title, detail and menu-button views of one app entry and formats its time ranges. The
 * constructor looks up these views once. Callers set the options, which setTitle and
 * NavigationMenuListener read later. Unlike DataEntryPresenter, the range template here takes no
 * period and there is a menu button to show or hide.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.shared.entries.AppEntryView;

import java.time.Instant;
import java.util.Optional;

/** Binds the details of a data point to an {@link AppEntryView}. */
public final class EntryViewBinder {

  public final Context context;
  public final FormatterRegistry formatter;
  public final DataEntryFormatter durationFormatter;
  /** Spelling some callers use for durationFormatter. */
  public final DataEntryFormatter timeFormatter;
  public final EventCallbacks navigator;
  public final ClickListener2 dataStore;
  private final TextView titleView;
  private final TextView detailView;
  private final View menuButton;

  /**
   * Declared as a raw Optional, so its contents are unchecked when read.
   */
  public Optional editOption = Optional.empty();

  public Optional deletionOption = Optional.empty();

  public Optional<StatisticsRecord> dataTypeOption = Optional.empty();

  public EntryViewBinder(
      AppEntryView view,
      ClickListener2 dataStore,
      FormatterRegistry formatter,
      DataEntryFormatter durationFormatter,
      EventCallbacks navigator) {
    this.context = view.getContext();
    this.dataStore = dataStore;
    this.formatter = formatter;
    this.durationFormatter = durationFormatter;
    this.timeFormatter = durationFormatter;
    this.navigator = navigator;
    this.titleView = view.findViewById(R.id.data_entry_main);
    this.detailView = view.findViewById(R.id.data_entry_detail);
    this.menuButton = view.findViewById(R.id.data_entry_menu_button);
  }

  /**
   * Fills the range template with the formatter's date-range text.
   */
  public String formatDurationRange(Instant start, Instant end) {
    return context.getString(
        R.string.data_entry_range_template, durationFormatter.formatDateRange(start, end));
  }

  /**
   * Fills the same template with the time-range text.
   */
  public String formatPeriodRange(Instant start, Instant end) {
    return context.getString(
        R.string.data_entry_range_template, durationFormatter.formatTimeRange(start, end));
  }

  public void setTitle(String title, String contentDescription) {
    titleView.setText(title);
    titleView.setContentDescription(contentDescription);
    // The entry's menu holds only See all entries (NavigationMenuListener), so only a series entry shows its button.
    menuButton.setVisibility(dataTypeOption.isPresent() ? View.VISIBLE : View.GONE);
  }

  public void setDetail(String detail, String contentDescription) {
    // A null detail throws NullPointerException here. An empty one hides the view but keeps its
    // old text and description.
    if (!detail.isEmpty()) {
      detailView.setVisibility(View.VISIBLE);
      detailView.setText(detail);
      detailView.setContentDescription(contentDescription);
    } else {
      detailView.setVisibility(View.GONE);
    }
  }

}
