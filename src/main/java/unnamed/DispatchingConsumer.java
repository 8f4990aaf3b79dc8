/*
 * Routes each accepted value to one of twenty-one branches, picked by the kind fixed at
 * construction, so one class serves as the callback for many screens. These branches append
 * records to a StringBuilder, fill list adapters from loaded data, show error states and log
 * failures, collect items into a list builder, store a selected filter in a Bundle and widen a
 * chart's bounds. The target must have the runtime type the chosen branch casts to, and the value
 * must match that branch's cast, or accept throws ClassCastException. Several success branches
 * have a failure twin on the same target type: 2 and 3, 4 and 5, 9 and 10, 15 and 16, 17 and 18.
 * Kind 6 builds a nested kind-7 consumer over its own list builder.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.apps.healthdata.data.ui.alldata.AllDataFragment;
import com.google.android.apps.healthdata.data.ui.categories.CategoriesFragment;
import com.google.android.apps.healthdata.data.ui.datatypes.AppFilterView;
import com.google.android.apps.healthdata.data.ui.datatypes.DataTypesFragment;
import com.google.android.apps.healthdata.data.ui.entrydetails.DataEntryDetailsFragment;
import com.google.android.apps.healthdata.shared.error.ErrorView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.time.Instant;
import java.util.Comparator;
import java.util.Optional;
import java.util.function.Consumer;

import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

// Shared consumer; {@code kind} selects which callback runs on {@code target}.
public final class DispatchingConsumer implements Consumer {
    /**
     * Fixed at construction; values 0 to 19 each have their own branch in accept, and every other
     * value falls to the default branch, which treats the target as a MixedItemAdapter.
     */
    private final int kind;
    /**
     * Never reassigned; accept casts it to a different type per kind, so a wrong pairing only
     * shows up as a ClassCastException when a value arrives.
     */
    public final Object target;

    /**
     * No checks run here: target and kind are stored as given, and a bad pairing only fails later
     * in accept.
     */
    public DispatchingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        // Boxed 1 that kinds 9 and 17 add as a list item, alongside other integer items.
        Integer one = 1;
        switch (kind) {
            case 0:
                {
                    // Kinds 0 and 1 append the value's toString and then ", ", so a caller looping
                    // over a list ends with a trailing separator.
                    SeriesRecord seriesRecord = (SeriesRecord) value;
                    ((StringBuilder) this.target).append(seriesRecord).append(", ");
                    return;
                }
            case 1:
                {
                    IntervalSummary intervalSummary = (IntervalSummary) value;
                    ((StringBuilder) this.target).append(intervalSummary).append(", ");
                    return;
                }
            case 2:
                {
                    // Kind 2 takes a loaded list that can mix HealthDataType entries with other
                    // items, and updates the Accumulator's selection map, adapter and visible
                    // state.
                    ImmutableList items = (ImmutableList) value;
                    int size = items.size();
                    // putIfAbsent keeps the flag already stored for a known code and adds new
                    // codes as false; items that are not HealthDataType are skipped.
                    int i = 0;
                    Object accumulator;
                    while (true) {
                        // The target is read before the bound check so the variable is set even
                        // when the list is empty and the loop exits on its first pass.
                        accumulator = this.target;
                        if (i >= size) {
                            break;
                        }
                        Object item = items.get(i);
                        if (item instanceof HealthDataType) {
                            ((Accumulator) accumulator).selectedTypes.putIfAbsent(((HealthDataType) item).code, false);
                        }
                        i++;
                    }
                    Accumulator acc = (Accumulator) accumulator;
                    // A type no longer listed (its data deleted) is no longer selected.
                    acc.selectedTypes.keySet().retainAll(items.stream().filter(HealthDataType.class::isInstance).map(type -> ((HealthDataType) type).code).toList());
                    // The adapter gets the whole list, including items that are not types, while
                    // the selection map holds only the codes kept above.
                    acc.adapter.setItems(items);
                    // An empty list switches the states view to a state given by a resource id,
                    // applies the same list visibility that kind 3 uses on error, and calls
                    // updateState. A non-empty list shows the content with the other visibility
                    // value and does not call updateState.
                    if (items.isEmpty()) {
                        AllDataFragment fragment = acc.fragment;
                        Accumulator.bindingOf(fragment).getStates().showState(2132017886);
                        Accumulator.getRecyclerView(fragment).setVisibility(8);
                        acc.updateState();
                        return;
                    }
                    AllDataFragment fragment = acc.fragment;
                    Accumulator.bindingOf(fragment).getStates().showContent();
                    Accumulator.getRecyclerView(fragment).setVisibility(0);
                    return;
                }
            case 3:
                {
                    // Failure twin of kind 2 on the same Accumulator: it shows the error state,
                    // applies the same list visibility as an empty result, calls updateState, then
                    // logs with the throwable as the cause.
                    Accumulator accumulator = (Accumulator) this.target;
                    AllDataFragment fragment = accumulator.fragment;
                    Throwable error = (Throwable) value;
                    Accumulator.bindingOf(fragment).getStates().showError();
                    Accumulator.getRecyclerView(fragment).setVisibility(8);
                    accumulator.updateState();
                    ((LogApi) ((LogApi) ((LogApi) Accumulator.logger.f()).withCause(error))
                            .withInjectedLogSite("com/google/android/apps/healthdata/data/ui/alldata/AllDataFragmentPeer", "onCreate",
                            165, "AllDataFragmentPeer.java")).log("Error loading data types with data!");
                    return;
                }
            case 4:
                {
                    ImmutableList items = (ImmutableList) value;
                    // Success branch for AppDataPeer: state 1 is set and the adapter gets the
                    // loaded items; kind 5 sets state 2 and logs the throwable instead.
                    AppDataPeer peer = (AppDataPeer) this.target;
                    peer.showState(1);
                    peer.adapter.setItems(items);
                    return;
                }
            case 5:
                {
                    Throwable error = (Throwable) value;
                    ((AppDataPeer) this.target).showState(2);
                    ((LogApi) ((LogApi) ((LogApi) AppDataPeer.logger.f()).withCause(error))
                            .withInjectedLogSite("com/google/android/apps/healthdata/data/ui/appdata/phone/AppDataFragmentPeer",
                            "onCreate", 109, "AppDataFragmentPeer.java")).log("Error loading data types filtered by app!");
                    return;
                }
            case 6:
                {
                    // Kind 6 builds the entries list for AppEntriesPeer: an optional total row
                    // from the first cumulative aggregate, then all data items, then all
                    // menstruation period items.
                    MetricDataResponse response = (MetricDataResponse) value;
                    UnitsPreferences units = response.unitStorage;
                    AppEntriesPeer peer = (AppEntriesPeer) this.target;
                    // Must come before the total is formatted, since both formatter calls below
                    // read peer.pendingState for units.
                    peer.pendingState = units;
                    peer.entries = response.appInfoMap;
                    int emptyCount = ImmutableList.INIT_FLAG;
                    ImmListBuilder builder = new ImmListBuilder();
                    ImmutableList data = response.data;
                    // With no data the total is skipped, so the list can then hold only
                    // menstruation period items, or nothing.
                    if (!data.isEmpty()) {
                        ImmutableList cumulative = response.cumulativeAggregatedData;
                        Optional optional;
                        // Only the first cumulative aggregate is looked at; any further ones are
                        // ignored.
                        if (cumulative.isEmpty()) {
                            optional = Optional.empty();
                        } else {
                            CumulativeAggregate cumulativeAggregate = (CumulativeAggregate) cumulative.get(0);
                            ExtendedDataType dataType = cumulativeAggregate.dataType;
                            Optional optional1;
                            found: {
                                AggregatedValue aggregatedValue;
                                // The total needs a type in SUPPORTED_PRIORITIES, a non-null
                                // aggregated value, and both start and end times; if any of them
                                // is missing there is no total row.
                                if (DataReader.SUPPORTED_PRIORITIES.contains(dataType) && (aggregatedValue = cumulativeAggregate.dataSource) != null) {
                                    Instant startTime = cumulativeAggregate.startTime;
                                    Instant endTime;
                                    if (startTime != null && (endTime = cumulativeAggregate.endTime) != null) {
                                        intervalLoop: {
                                            // Only interval types get a total; any other type
                                            // falls through to an empty Optional.
                                            if (dataType instanceof IntervalDataType) {
                                                Iterator iterator = dataType.getFields().iterator();
                                                ParameterDescriptor descriptor;
                                                // Fields are scanned in order and the first match
                                                // decides. A LabeledRange reads the total as a
                                                // double, and a RangedField stops the scan and reads
                                                // it as a long. A type with neither gets no total.
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        break intervalLoop;
                                                    }
                                                    descriptor = (ParameterDescriptor) iterator.next();
                                                    if (descriptor instanceof LabeledRange) {
                                                        // A zero total yields no row: an aggregate of 0.0
                                                        // ends here, while 1234.5 goes on to be formatted.
                                                        if (aggregatedValue.getDoubleValue().doubleValue() == 0.0) {
                                                            optional1 = Optional.empty();
                                                            break found;
                                                        }
                                                        IntervalDataType intervalType = (IntervalDataType) dataType;
                                                        double doubleValue = aggregatedValue.getDoubleValue();
                                                        if (doubleValue != 0.0) {
                                                            // A one-off IntervalData spanning the aggregate's
                                                            // start and end lets the type's interval formatter
                                                            // render the value and its description with the
                                                            // stored unit preferences.
                                                            IntervalDataBuilder builder1 = new IntervalDataBuilder(intervalType);
                                                            builder1.setDoubleValue(doubleValue);
                                                            builder1.setStartTimeWithoutZone(startTime);
                                                            builder1.setEndTimeWithoutZone(endTime);
                                                            IntervalData intervalData = (IntervalData) builder1.build();
                                                            FormatterRegistry formatters = peer.formatters;
                                                            String primary = formatters.intervalFormatter(intervalType).formatValue(intervalData, peer.pendingState);
                                                            String secondary = formatters.intervalFormatter(intervalType).formatDescription(intervalData, peer.pendingState);
                                                            optional1 = Optional.of(new DataTypeTotalStrings(primary, secondary));
                                                            break found;
                                                        }
                                                        optional1 = Optional.empty();
                                                        break found;
                                                    }
                                                } while (!(descriptor instanceof RangedField));
                                                // Same pattern as the double path, with a long
                                                // value: 0 gives no row, and anything else is built
                                                // and formatted.
                                                if (aggregatedValue.getLongValue().longValue() == 0L) {
                                                    optional1 = Optional.empty();
                                                    break found;
                                                }
                                                IntervalDataType intervalType = (IntervalDataType) dataType;
                                                long longValue = aggregatedValue.getLongValue();
                                                if (longValue != 0L) {
                                                    IntervalDataBuilder builder1 = new IntervalDataBuilder(intervalType);
                                                    builder1.setLongValue(longValue);
                                                    builder1.setStartTimeWithoutZone(startTime);
                                                    builder1.setEndTimeWithoutZone(endTime);
                                                    IntervalData intervalData = (IntervalData) builder1.build();
                                                    FormatterRegistry formatters = peer.formatters;
                                                    String primary = formatters.intervalFormatter(intervalType).formatValue(intervalData, peer.pendingState);
                                                    String secondary = formatters.intervalFormatter(intervalType).formatDescription(intervalData, peer.pendingState);
                                                    optional1 = Optional.of(new DataTypeTotalStrings(primary, secondary));
                                                    break found;
                                                }
                                                optional1 = Optional.empty();
                                                break found;
                                            }
                                        }
                                        optional1 = Optional.empty();
                                    } else {
                                        optional1 = Optional.empty();
                                    }
                                } else {
                                    optional1 = Optional.empty();
                                }
                            }
                            // The mapped result must be an AggregatedData, since the kind-7
                            // consumer below casts to that type.
                            optional = optional1.map(new SwitchFunction(9));
                        }
                        // The nested kind-7 consumer appends to this branch's own builder, so the
                        // total row, when present, comes before every data item.
                        optional.ifPresent(new DispatchingConsumer(builder, 7));
                    }
                    builder.addAll(data);
                    builder.addAll(response.menstruationPeriodData);
                    ImmutableList items = builder.build();
                    // State 3 shows when the final list is empty (no data and no menstruation
                    // period items), and state 4 shows otherwise.
                    peer.listAdapter.setItems(items);
                    if (items.isEmpty()) {
                        peer.showState(3);
                        return;
                    }
                    peer.showState(4);
                    return;
                }
            case 7:
                {
                    // Kinds 7 and 11 only append the value to an ImmListBuilder target; kind 6
                    // uses kind 7 to place its total row.
                    AggregatedData added = (AggregatedData) value;
                    ((ImmListBuilder) this.target).add(added);
                    return;
                }
            case 8:
                {
                    ImmutableList list = (ImmutableList) value;
                    Object peer;
                    // The adapter receives the copy from sortedCopyOf, ordered by a key that
                    // CaseFunction kind 1 builds over the peer, not the list that arrived.
                    ImmutableList sorted = ImmutableList.sortedCopyOf(Comparator.comparing(new CaseFunction(peer = this.target, 1)), list);
                    ((AllCategoriesPeer) peer).adapter.setItems(sorted);
                    return;
                }
            case 9:
                {
                    // Kind 9 shows the categories content and builds the item list in a fixed
                    // order. The order is: 4; the sorted categories, or 8 when there are none; 7
                    // if the all-categories entry is shown; 5; 9 if the delete button is shown; a
                    // TextItem with the formatted auto-delete range unless the empty state is
                    // hidden; then 10 with no categories, or 1 otherwise. For two categories, with
                    // the entry shown, no delete button and the empty state not hidden, the list
                    // is 4, both categories, 7, 5, the TextItem, 1.
                    CategoriesUiData uiData = (CategoriesUiData) value;
                    CategoriesPeer peer = (CategoriesPeer) this.target;
                    CategoriesFragment fragment = peer.fragment;
                    CategoriesPeer.findLoadingView(fragment).getState().showContent();
                    int emptyCount = ImmutableList.INIT_FLAG;
                    ImmListBuilder builder = new ImmListBuilder();
                    builder.add(4);
                    ImmutableList categories = uiData.dataCategories;
                    if (categories.isEmpty()) {
                        builder.add(8);
                    } else {
                        // requireContext throws IllegalStateException when the fragment is not
                        // attached to a context, so sorting the categories needs an attached
                        // fragment.
                        Resources resources = fragment.requireContext().getResources();
                        builder.addAll(ImmutableList.sortedCopyOf(Comparator.comparing(new CaseFunction(resources, 0)), categories));
                    }
                    if (uiData.showAllCategoriesScreenEntry) {
                        builder.add(7);
                    }
                    builder.add(5);
                    if (peer.showDeleteButton) {
                        builder.add(9);
                    }
                    if (!peer.hideEmptyState) {
                        peer.optionalHost.isPresent();
                        String s = DateFormatter.format(uiData.autoDeleteRange, fragment.getResources());
                        builder.add(new TextItem(s));
                    }
                    if (categories.isEmpty()) {
                        builder.add(10);
                    } else {
                        builder.add(one);
                    }
                    peer.adapter.setItems(builder.build());
                    return;
                }
            case 10:
                {
                    // Failure twin of kind 9: the loading view still switches to content, then the
                    // ErrorView found by id shows its error state, and the throwable is logged as
                    // the cause.
                    CategoriesFragment fragment = ((CategoriesPeer) this.target).fragment;
                    Throwable error = (Throwable) value;
                    CategoriesPeer.findLoadingView(fragment).getState().showContent();
                    ((ErrorView) fragment.requireView().findViewById(2131362213)).getStates().showError();
                    ((LogApi) ((LogApi) ((LogApi) CategoriesPeer.PEER_NAME.f()).withCause(error))
                            .withInjectedLogSite("com/google/android/apps/healthdata/data/ui/categories/CategoriesFragmentPeer",
                            "onCreate", 215, "CategoriesFragmentPeer.java")).log("Error loading permission group types");
                    return;
                }
            case 11:
                {
                    AggregatedData2 aggregated = (AggregatedData2) value;
                    ((ImmListBuilder) this.target).add(aggregated);
                    return;
                }
            case 12:
                {
                    // Kind 12 only replaces the navigation peer's state with the incoming
                    // decorator; nothing else is touched here.
                    DateHighlightDecorator decorator = (DateHighlightDecorator) value;
                    ((NavigationFragmentPeer) this.target).state = decorator;
                    return;
                }
            case 13:
                {
                    // Kind 13 saves the selected filter under "key_selected_app_filter", so a
                    // later value replaces an earlier one; putParcelable requires AppFilter to be
                    // Parcelable.
                    AppFilter appFilter = (AppFilter) value;
                    ((Bundle) this.target).putParcelable("key_selected_app_filter", appFilter);
                    return;
                }
            case 14:
                {
                    // Kind 14 rebuilds the app filter chips for AppFiltersFragmentPeer from the
                    // loaded filter list.
                    Object peer = this.target;
                    AppFiltersFragmentPeer peerState = (AppFiltersFragmentPeer) peer;
                    AppFiltersFragment fragment = peerState.fragment;
                    ImmutableList filters = (ImmutableList) value;
                    // The chosen app gone from the filters (its data deleted elsewhere): back to all apps.
                    if (peerState.selectedFilter.isPresent() && filters.stream().map(AppFilter::of).noneMatch(peerState.selectedFilter.get()::equals)) {
                        peerState.selectedFilter = Optional.empty();
                        // Because the selection is cleared first, the chips built below find no
                        // selection: the clear chip starts checked and no filter chip does.
                        Preconditions2.sendEvent(new AppFilterUnselectedEvent(), fragment);
                    }
                    ChipGroup group = (ChipGroup) fragment.I().findViewById(2131361971);
                    // A reload (a deletion on this screen) replaces the chips shown before.
                    group.removeAllViews();
                    // Chips appear only with two or more filters; three filters give the clear
                    // chip plus three filter chips, four views in all. Zero or one filter leaves
                    // the group empty and sets the other visibility value.
                    if (!filters.isEmpty() && filters.size() != 1) {
                        group.setVisibility(0);
                        Chip chip = (Chip) LayoutInflater.from(fragment.x()).inflate(2131558531, group, false);
                        chip.setId(2131362070);
                        chip.setText(2132018048);
                        if (peerState.selectedFilter.isEmpty()) {
                            chip.setChecked(true);
                        }
                        ClickListener2 metrics = peerState.metrics;
                        CheckedChangeListener clearListener = new CheckedChangeListener(peer, 4);
                        // Each chip's listener is wrapped in a tracing listener with the peer's
                        // metrics and a fixed log site and message; the clear chip uses
                        // CheckedChangeListener kind 4 on the peer.
                        chip.checkedListener = new TracingCompoundButtonListener(metrics,
                                "com/google/android/apps/healthdata/data/ui/datatypes/AppFiltersFragmentPeer",
                                "getClearFilterItem", 132, "on App Filter cleared.", clearListener);
                        group.addView(chip);
                        int size = filters.size();
                        for (int i = 0; i < size; i++) {
                            AppFilter appFilter = AppFilter.of(filters.get(i));
                            AppFilterView view = (AppFilterView) LayoutInflater.from(fragment.x())
                                    .inflate(2131558515, group, false);
                            // A filter chip starts checked only when it equals the stored
                            // selection; with no selection every filter chip starts unchecked.
                            if (peerState.selectedFilter.isPresent()) {
                                view.peer().bindItem(appFilter, appFilter.equals(peerState.selectedFilter.get()));
                            } else {
                                view.peer().bindItem(appFilter, false);
                            }
                            // Each selection listener captures its own AppFilter, so checking a
                            // chip reports that chip's filter.
                            ExportDataCheckListener selection = new ExportDataCheckListener(peer, appFilter, 1, null);
                            view.checkedListener = new TracingCompoundButtonListener(metrics,
                                    "com/google/android/apps/healthdata/data/ui/datatypes/AppFiltersFragmentPeer",
                                    "getAppFilterItem", 110, "on App Filter selected.", selection);
                            group.addView(view);
                        }
                        return;
                    }
                    group.setVisibility(8);
                    return;
                }
            case 15:
                {
                    // Kind 15 shows the data types content and lists the permission group types,
                    // sorted by a key from CaseFunction kind 6. After them come item 3, then a
                    // TextItem with the highest-priority app name when the app priority button is
                    // shown, then item 2. With the button hidden, two types give the two types, 3,
                    // 2.
                    PermissionGroupTypeServiceData serviceData = (PermissionGroupTypeServiceData) value;
                    Object peer;
                    Object peerRef = peer = this.target;
                    DataTypesFragmentPeer peerState = (DataTypesFragmentPeer) peer;
                    DataTypesFragmentPeer.findLoadingView(peerState.fragment).getState().showContent();
                    ImmutableList sorted = ImmutableList.sortedCopyOf(Comparator.comparing(new CaseFunction(peerRef, 6)), serviceData.permissionGroupTypes);
                    ImmListBuilder builder = new ImmListBuilder();
                    builder.addAll(sorted);
                    builder.add(3);
                    if (serviceData.showAppPriorityButton) {
                        String highestPriorityAppName = serviceData.highestPriorityAppName;
                        builder.add(new TextItem(highestPriorityAppName));
                    }
                    MixedItemAdapter adapter = peerState.adapter;
                    builder.add(2);
                    adapter.setItems(builder.build());
                    return;
                }
            case 16:
                {
                    // Failure twin of kind 15, with the same ErrorView display that kind 10 uses.
                    Throwable error = (Throwable) value;
                    DataTypesFragment fragment = ((DataTypesFragmentPeer) this.target).fragment;
                    DataTypesFragmentPeer.findLoadingView(fragment).getState().showContent();
                    ((ErrorView) fragment.requireView().findViewById(2131362213)).getStates().showError();
                    ((LogApi) ((LogApi) DataTypesFragmentPeer.LOGGER.f())
                            .withInjectedLogSite("com/google/android/apps/healthdata/data/ui/datatypes/DataTypesFragmentPeer", "onCreate",
                            194, "DataTypesFragmentPeer.java")).log("Error loading permission group types.");
                    return;
                }
            case 17:
                {
                    // Kind 17 turns a loaded entry into the details list: the entry first, then
                    // rows that depend on its data type.
                    DataEntryLoadResult loadResult = (DataEntryLoadResult) value;
                    UnitsPreferences units = loadResult.unitsPreferences;
                    DataEntryDetailsFragmentPeer peer = (DataEntryDetailsFragmentPeer) this.target;
                    // Stored before the list is built, since the skin temperature rows below read
                    // viewState.temperatureUnit.
                    peer.viewState = units;
                    Optional optionalEntry = loadResult.entry;
                    optionalEntry.isPresent();
                    // The entry must be present: Optional.get throws NoSuchElementException on an
                    // empty Optional, which fails this accept.
                    Object entry = optionalEntry.get();
                    ImmutableList details;
                    // Sleep sessions add their stages, and activity sessions add segments and
                    // laps, each under a heading string. Skin temperature adds location, baseline
                    // and deltas rows. Any other type gives a list with only the entry.
                    if (((IntervalDataRecord) entry).getDataType() instanceof SleepSessionType) {
                        IntervalData intervalData = (IntervalData) entry;
                        int emptyCount = ImmutableList.INIT_FLAG;
                        ImmListBuilder builder = new ImmListBuilder();
                        builder.add(intervalData);
                        builder.addAll(intervalData.getSubtypeList(((SleepSessionType) intervalData.type).stages));
                        details = builder.build();
                    } else if (((IntervalDataRecord) entry).getDataType() instanceof ActivitySessionType) {
                        IntervalData intervalData = (IntervalData) entry;
                        int emptyCount = ImmutableList.INIT_FLAG;
                        ImmListBuilder builder = new ImmListBuilder();
                        builder.add(intervalData);
                        ActivitySessionType activity = (ActivitySessionType) intervalData.type;
                        List list = intervalData.getSubtypeList(activity.segments);
                        // A heading is added only together with a non-empty list, so an activity
                        // without segments or laps shows no empty section.
                        if (!list.isEmpty()) {
                            builder.add(peer.fragment.getResources().getString(2132017538));
                            builder.addAll(list);
                        }
                        List list1 = intervalData.getSubtypeList(activity.laps);
                        if (!list1.isEmpty()) {
                            builder.add(peer.fragment.getResources().getString(2132017528));
                            builder.addAll(list1);
                        }
                        details = builder.build();
                    } else if (((IntervalDataRecord) entry).getDataType() instanceof SkinTemperatureType) {
                        IntervalData intervalData = (IntervalData) entry;
                        int emptyCount = ImmutableList.INIT_FLAG;
                        ImmListBuilder builder = new ImmListBuilder();
                        builder.add(intervalData);
                        SkinTemperatureType skin = IntervalDataTypes.SKIN_TEMPERATURE;
                        StringDefParameter locationParam = skin.measurementLocation;
                        found: {
                            if (intervalData.hasValue(locationParam)) {
                                String s = intervalData.getStringValue(locationParam);
                                DataEntryDetailsFragment fragment = peer.fragment;
                                Context context = fragment.getContext();
                                // The hash check only narrows the candidates, and each branch
                                // still compares the string. So "finger", "toe" and "wrist" are
                                // the only accepted locations, and any other value that is present
                                // throws IllegalArgumentException.
                                int hashCode = s.hashCode();
                                locationLoop: {
                                    String string;
                                    if (hashCode != -1274444951) {
                                        if (hashCode != 115018) {
                                            if (hashCode != 113399759 || !s.equals("wrist")) {
                                                break locationLoop;
                                            }
                                            string = context.getString(2132018182);
                                        } else {
                                            if (!s.equals("toe")) {
                                                break locationLoop;
                                            }
                                            string = context.getString(2132018180);
                                        }
                                    } else {
                                        if (!s.equals("finger")) {
                                            break locationLoop;
                                        }
                                        string = context.getString(2132018175);
                                    }
                                    // The location row puts the same localized text in both value
                                    // slots, where the baseline row passes a long and a short
                                    // temperature.
                                    String string1 = fragment.getResources().getString(2132018086);
                                    builder.add(new ErrorEvent(string1, string, string));
                                    break found;
                                }
                                String s1 = "Unrecognised skin temperature measurement location: ".concat(s);
                                throw new IllegalArgumentException(s1);
                            }
                        }
                        LabeledRange baseline = skin.baseline;
                        if (intervalData.hasValue(baseline)) {
                            double doubleValue = intervalData.getDouble(baseline);
                            DataEntryDetailsFragment fragment = peer.fragment;
                            String string = fragment.getResources().getString(2132018083);
                            Context context = fragment.getContext();
                            // forNumber can return null for an unknown stored number, and the
                            // UNKNOWN_TEMPERATURE_UNIT fallback still gives the formatting calls a
                            // unit.
                            TemperatureUnit unit = TemperatureUnit.forNumber(peer.viewState.temperatureUnit);
                            String s = HealthFormatUtils.formatTemperatureLong(context, unit == null ? TemperatureUnit.UNKNOWN_TEMPERATURE_UNIT : unit, doubleValue);
                            Context context1 = fragment.getContext();
                            TemperatureUnit unit2 = TemperatureUnit.forNumber(peer.viewState.temperatureUnit);
                            String s1 = HealthFormatUtils.formatTemperatureShort(context1, unit2 == null ? TemperatureUnit.UNKNOWN_TEMPERATURE_UNIT : unit2, doubleValue);
                            builder.add(new ErrorEvent(string, s, s1));
                        }
                        NamedField2 deltas = skin.deltas;
                        if (intervalData.hasValue(deltas)) {
                            List list = intervalData.getSubtypeList(deltas);
                            // The item 1 goes in only with a non-empty deltas list, like the
                            // activity headings.
                            if (!list.isEmpty()) {
                                builder.add(one);
                                builder.addAll(list);
                            }
                        }
                        details = builder.build();
                    } else {
                        details = ImmutableList.of(entry);
                    }
                    // State 2 follows a successful build; kind 18 sets state 1 on failure and logs
                    // the throwable.
                    peer.eventDispatcher.setItems(details);
                    peer.updateViewState(2);
                    return;
                }
            case 18:
                {
                    Throwable error = (Throwable) value;
                    ((DataEntryDetailsFragmentPeer) this.target).updateViewState(1);
                    ((LogApi) ((LogApi) ((LogApi) DataEntryDetailsFragmentPeer.logger.f()).withCause(error))
                            .withInjectedLogSite("com/google/android/apps/healthdata/data/ui/entrydetails/DataEntryDetailsFragmentPeer",
                            "onCreate", 132, "DataEntryDetailsFragmentPeer.java")).log("Error loading data list");
                    return;
                }
            case 19:
                {
                    // Kind 19 widens the ChartArea bounds to take in one point. The pair's second
                    // value feeds left as a minimum and right as a maximum, and the first feeds
                    // top as a maximum and bottom as a minimum. Bounds of left 0, top 10, right 5,
                    // bottom 2 with the pair (12.0, 7.0) become left 0, top 12, right 7, bottom 2.
                    // Both pair values must be Double, or the casts throw.
                    Pair2 pair = (Pair2) value;
                    float floatValue = ((Double) pair.first).floatValue();
                    float floatValue1 = ((Double) pair.second).floatValue();
                    RectF bounds = ((ChartArea) this.target).bounds;
                    bounds.set(Math.min(bounds.left, floatValue1), Math.max(bounds.top, floatValue), Math.max(bounds.right, floatValue1),
                            Math.min(bounds.bottom, floatValue));
                    return;
                }
            default:
                {
                    // Any kind outside 0 to 19 lands here and hands the list straight to a
                    // MixedItemAdapter target.
                    ImmutableList items = (ImmutableList) value;
                    ((MixedItemAdapter) this.target).setItems(items);
                    return;
                }
        }
    }

    /**
     * Every kind returns the default Consumer.andThen result, so kind makes no difference here.
     */
    public final Consumer andThen(Consumer consumer) {
        switch (kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            case 2:
                return Consumer.super.andThen(consumer);
            case 3:
                return Consumer.super.andThen(consumer);
            case 4:
                return Consumer.super.andThen(consumer);
            case 5:
                return Consumer.super.andThen(consumer);
            case 6:
                return Consumer.super.andThen(consumer);
            case 7:
                return Consumer.super.andThen(consumer);
            case 8:
                return Consumer.super.andThen(consumer);
            case 9:
                return Consumer.super.andThen(consumer);
            case 10:
                return Consumer.super.andThen(consumer);
            case 11:
                return Consumer.super.andThen(consumer);
            case 12:
                return Consumer.super.andThen(consumer);
            case 13:
                return Consumer.super.andThen(consumer);
            case 14:
                return Consumer.super.andThen(consumer);
            case 15:
                return Consumer.super.andThen(consumer);
            case 16:
                return Consumer.super.andThen(consumer);
            case 17:
                return Consumer.super.andThen(consumer);
            case 18:
                return Consumer.super.andThen(consumer);
            case 19:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
