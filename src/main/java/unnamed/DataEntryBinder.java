/*
 * Binds IntervalData rows into DataEntryView: the title comes from the entry's times and the
 * source app's name, the value from the interval formatter for its type with the peer's units
 * preferences, and optional parts show a session title or an exercise route map. Entries of
 * activity and sleep types also get a click listener carrying a details state. App info and units
 * are read from the peer, which DataLoadResultConsumer updates before handing the adapter new
 * items.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.routes.MapView;
import com.google.android.apps.healthdata.data.ui.shared.entries.DataEntryView;

import java.time.Instant;
import java.util.Optional;
import java.util.stream.Stream;

/** Renders data entries. */
final class DataEntryBinder implements ItemRenderer {

  /**
   * Source of the fragment, units, app info and click helpers read on every bind.
   */
  final DataEntriesFragmentPeer peer;

  public DataEntryBinder(DataEntriesFragmentPeer peer) {
    this.peer = peer;
  }

  @Override
  public final View createView(ViewGroup parent) {
    return DataTypeTotalStrings.inflateEntryView(parent);
  }

  @Override
  public final void bindView(View view, Object item) {
    DataEntryView entryView = (DataEntryView) view;
    IntervalData data = (IntervalData) item;

    DataEntryPresenter presenter = entryView.presenter();
    DataEntriesFragmentPeer peer = this.peer;
    // Points the view's presenter at this screen's fragment on every bind.
    presenter.fragment = peer.fragment;
    ImmutableMap appsByKey = peer.appsByKey;
    String packageName = data.source.packageName;
    // Looked up by the package name of the entry's source, in the map from the latest loaded
    // result.
    AppPermissionStatus info = (AppPermissionStatus) appsByKey.get(packageName);

    DataEntryPresenter entryPresenter = entryView.presenter();
    UnitsPreferences zone = peer.zone;
    // A presenter may only be bound once.
    boolean notYetBound = entryPresenter.editOption.isEmpty() && entryPresenter.dataTypeOption.isEmpty();
    String appName = info.appName;
    Preconditions2.checkState(notYetBound);
    FormatterRegistry formatters = entryPresenter.formatters;
    IntervalDataType dataType = data.dataType;
    // The formatter is chosen by the entry's own type, so rows of different types in the same list
    // format differently.
    IntervalFormatter formatter = formatters.intervalFormatter(dataType);
    entryPresenter.deletionOption = Optional.of(data);
    Instant startTime = data.startTime;
    Instant endTime = data.endTime;
    entryPresenter.setTitle(
        entryPresenter.formatTitle(startTime, endTime, appName),
        entryPresenter.formatTitleA11y(startTime, endTime, appName));
    entryPresenter.setValue(formatter.formatIntervalValue(data, zone), formatter.formatInterval(data, zone));

    // Only the sleep session type counts as titled here; activity sessions are matched by the
    // second half of the condition and read the activity title field instead.
    boolean isTitledSession = dataType instanceof SleepSessionType;
    if (isTitledSession && data.hasValue(IntervalDataTypes.SLEEP_SESSION.title)
        || dataType instanceof ActivitySessionType && data.hasValue(IntervalDataTypes.ACTIVITY_SESSION.title)) {
      TextView titleView = entryPresenter.timeView;
      titleView.setVisibility(View.VISIBLE);
      if (isTitledSession) {
        titleView.setText(data.getString(IntervalDataTypes.SLEEP_SESSION.title));
      } else {
        titleView.setText(data.getString(IntervalDataTypes.ACTIVITY_SESSION.title));
      }
    } else {
      // Hidden when the entry has no session title for its type.
      entryPresenter.timeView.setVisibility(View.GONE);
    }

    // The map starts hidden and is shown only when routes are enabled in settings, the entry is an
    // activity session, and its route field has points.
    entryPresenter.mapContainer.setVisibility(View.GONE);
    if (entryPresenter.settings.routesEnabled && dataType instanceof ActivitySessionType) {
      ActivitySessionType exerciseSession = IntervalDataTypes.ACTIVITY_SESSION;
      if (data.hasValue(exerciseSession.route) && data.hasEntries(((ActivitySessionType) dataType).route)) {
        entryPresenter.mapContainer.setVisibility(View.VISIBLE);
        MapView mapView = entryPresenter.mapView;
        mapView.setContentDescription(entryPresenter.context.getString(2132017152));
        MapViewController mapController = mapView.controller();
        // Route entries are cast to RoutePoint and collected into a list for the map controller.
        Stream routeStream = data.getSubtypeList(exerciseSession.route).stream()
            .map(RoutePoint.class::cast);
        mapController.showRoute((ImmutableList) routeStream.collect(ImmutableSetCollector.TO_LIST));
      }
    }

    if (DataEntriesFragmentPeer.activitySleepTypes.contains(dataType)) {
      CardBinder clickListenerFactory = peer.clickListenerFactory;
      EventCallbacks clickLogger = peer.clickLogger;
      // Builds the details state from the default instance; copyOnWrite is called before each
      // write whenever the builder's instance is not mutable.
      ProtoBuilder detailsBuilder = DataEntryDetailsState.DEFAULT_INSTANCE.newBuilder();

      int dataTypeId = DataTypeIdMap.getDataTypeId(dataType);
      if (!detailsBuilder.instance.isMutable()) {
        detailsBuilder.copyOnWrite();
      }
      DataEntryDetailsState details = (DataEntryDetailsState) detailsBuilder.instance;
      // Each bit marks one field as set: 1 for dataTypeId, 2 for entryId, 4 for packageName and 8
      // for appName.
      details.bitField = 1 | details.bitField;
      details.dataTypeId = dataTypeId;

      String entryId = data.uid;
      if (!detailsBuilder.instance.isMutable()) {
        detailsBuilder.copyOnWrite();
      }
      details = (DataEntryDetailsState) detailsBuilder.instance;
      // getClass() throws NullPointerException for a null id before the field is written;
      // packageName gets the same check below.
      entryId.getClass();
      details.bitField |= 2;
      details.entryId = entryId;

      if (!detailsBuilder.instance.isMutable()) {
        detailsBuilder.copyOnWrite();
      }
      details = (DataEntryDetailsState) detailsBuilder.instance;
      packageName.getClass();
      details.bitField |= 4;
      details.packageName = packageName;

      if (!detailsBuilder.instance.isMutable()) {
        detailsBuilder.copyOnWrite();
      }
      details = (DataEntryDetailsState) detailsBuilder.instance;
      details.bitField |= 8;
      details.appName = appName;

      // The click is tracked with the details state turned into a navigation argument bundle, and
      // the tracked listener is wrapped by the card binder.
      entryView.setOnClickListener(clickListenerFactory.wrapClickListener(
          clickLogger.trackClick(2131361876, NavArgs.of(detailsBuilder.build()).toBundle(), "Clicked on activity/sleep session")));
    }
  }

  @Override
  public final void unbindView(View view) {
  }

  @Override
  public final Optional getOptionalItem(Object item) {
    // Returns the same constant for every item, ignoring the item.
    return Optional.of(161795);
  }
}
