/*
 * Holds the views of one data entry and the helpers that format its text. The constructor looks up
 * the title, detail, time, round and map views once from the given view. Callers fill the three
 * options and the fragment, which DataEntryMenuListener later reads when a menu item is clicked.
 * Each extra field is an alias that refers to the same object as a primary field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.routes.MapView;
import com.google.android.apps.healthdata.data.ui.shared.entries.DataEntryView;
import com.google.android.apps.healthdata.shared.views.RoundView;

import java.time.Instant;
import java.util.Optional;

/** Binds the details of a data point to a {@link DataEntryView}. */
public final class DataEntryPresenter {

  public final Context context;
  public final FormatterRegistry formatter;
  public final DataEntryFormatter durationFormatter;
  public final EventCallbacks navigator;
  public final ClickListener2 dataStore;
  private final TextView titleView;
  private final TextView detailView;
  public final TextView timeView;
  public final RoundView roundView;
  public final MapView mapView;
  public final DeviceInfoStore resourceProvider;

  // Spellings some callers use for formatter, durationFormatter, resourceProvider and roundView.
  public final FormatterRegistry formatters;
  public final FormatterRegistry formatterRegistry;
  public final DataEntryFormatter timeFormatter;
  public final DeviceInfoStore settings;
  /** The frame of the route map; hidden until an entry with a route is bound. */
  public final RoundView mapContainer;

  /**
   * DataEntryMenuListener checks this option first, then deletionOption, then dataTypeOption; the
   * first one present decides what a delete click describes.
   */
  public Optional<Sample> editOption = Optional.empty();

  public Optional<IntervalData> deletionOption = Optional.empty();

  public Optional<StatisticsRecord> dataTypeOption = Optional.empty();

  /**
   * The delete confirmation dialog is shown through this fragment's child manager, so it must be
   * set before a delete click or that click throws.
   */
  public BaseFragment3 fragment;

  public DataEntryPresenter(
      DataEntryView view,
      ClickListener2 dataStore,
      FormatterRegistry formatter,
      DataEntryFormatter durationFormatter,
      EventCallbacks navigator,
      DeviceInfoStore resourceProvider) {
    this.context = view.getContext();
    this.dataStore = dataStore;
    this.formatter = formatter;
    this.durationFormatter = durationFormatter;
    this.navigator = navigator;
    this.titleView = view.findViewById(R.id.data_entry_main);
    this.detailView = view.findViewById(R.id.data_entry_detail);
    this.timeView = view.findViewById(R.id.time_text_view);
    this.roundView = view.findViewById(R.id.round_image);
    this.mapView = view.findViewById(R.id.map_image);
    this.resourceProvider = resourceProvider;
    // The aliases are assigned from the same arguments, so, for example, formatters,
    // formatterRegistry and formatter always refer to one object.
    this.formatters = formatter;
    this.formatterRegistry = formatter;
    this.timeFormatter = durationFormatter;
    this.settings = resourceProvider;
    this.mapContainer = this.roundView;
  }

  /**
   * Fills the range template with the formatter's date-range text and the period string.
   */
  public String formatDurationRange(Instant start, Instant end, String period) {
    return context.getString(
        R.string.data_entry_range_time_period_template,
        durationFormatter.formatDateRange(start, end),
        period);
  }

  /**
   * Fills the same template with the time-range text instead, so the two methods differ only in
   * how the range is formatted.
   */
  public String formatPeriodRange(Instant start, Instant end, String period) {
    return context.getString(
        R.string.data_entry_range_time_period_template,
        durationFormatter.formatTimeRange(start, end),
        period);
  }

  // Spellings some callers use: the title (time range) and its description (date range).
  public String formatTitle(Instant start, Instant end, String period) { return formatPeriodRange(start, end, period); }
  /**
   * Despite its name, this returns the time-range text, the same as formatTitle. Only
   * formatDurationRange and formatTitleA11y produce the date-range text.
   */
  public String formatDateRange(Instant start, Instant end, String period) { return formatPeriodRange(start, end, period); }
  public String formatTitleA11y(Instant start, Instant end, String period) { return formatDurationRange(start, end, period); }

  /**
   * Only text and content description change here; the title view is never hidden.
   */
  public void setTitle(String title, String contentDescription) {
    titleView.setText(title);
    titleView.setContentDescription(contentDescription);
  }

  /** Spelling some callers use for setDetail. */
  public void setValue(String value, String contentDescription) {
    setDetail(value, contentDescription);
  }

  public void setDetail(String detail, String contentDescription) {
    // A null detail throws NullPointerException here. An empty string only hides the view and
    // leaves its previous text and description in place, so showing it again takes a non-empty
    // detail, which rewrites both.
    if (!detail.isEmpty()) {
      detailView.setVisibility(View.VISIBLE);
      detailView.setText(detail);
      detailView.setContentDescription(contentDescription);
    } else {
      detailView.setVisibility(View.GONE);
    }
  }

}
