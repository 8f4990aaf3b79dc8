/*
 * Fills the rows of several list screens from one class. An integer view type fixed at
 * construction picks the row kind, and a host object supplies that screen's state. The createView,
 * getOptionalItem, bindView and unbindView calls each switch on that view type to inflate, key,
 * fill and clear the row. The host and item are cast to a different class for each row kind, so a
 * mismatched pair fails with ClassCastException on first use. Several binds build a protocol
 * message, turn it into a Bundle of navigation arguments and attach a traced click listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.alldata.AllDataPermissionTitleView;
import com.google.android.apps.healthdata.data.ui.appdata.phone.AppDataPermissionTitleView;
import com.google.android.apps.healthdata.data.ui.dataaccess.AppView;
import com.google.android.apps.healthdata.data.ui.dataaccess.DataTypeTitleView;
import com.google.android.apps.healthdata.data.ui.dataaccess.InactiveAppView;
import com.google.android.apps.healthdata.data.ui.entrydetails.DataEntryDetailView;
import com.google.android.apps.healthdata.data.ui.entrydetails.DataEntrySessionDetailView;
import com.google.android.apps.healthdata.data.ui.routes.MapView;
import com.google.android.apps.healthdata.data.ui.shared.entries.AppEntryView;
import com.google.android.apps.healthdata.data.ui.shared.entries.DataEntryView;
import com.google.android.apps.healthdata.home.phone.banners.HomePageBannerDropdownView;
import com.google.android.apps.healthdata.permissions.ui.additionalaccess.BackgroundReadPermissionView;
import com.google.android.apps.healthdata.shared.views.RoundView;
import com.google.android.material.button.MaterialButton;

import java.time.Instant;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.Locale;

/**
 * Both fields are set once in the constructor and never changed. Host class expected per row kind:
 * 0 AppDataPeer, 1 Accumulator, 2 to 4 AppEntriesPeer, 5 to 10 DataAccessFragmentPeer, 11 to 13
 * DataEntriesFragmentPeer, 14 to 18 DataEntryDetailsFragmentPeer, and any other value
 * AdditionalAccessFragmentPeer. Kind 19 never casts the host; it passes the binder itself to
 * ActionsController.
 */
public final class MultiViewBinder implements ItemRenderer {
    /**
     * Any value outside 0 to 19, negative ones included, reaches the default branch of every
     * method and is handled as a background-read permission row.
     */
    private final int viewType;
    /**
     * Left public; cases 1 and 19 hand this binder to PermissionCheckedListener and
     * ActionsController, which can reach the host through it.
     */
    public final Object host;
    /**
     * Neither argument is checked here, so a wrong view type or host only shows up when a later
     * method casts.
     */
    public MultiViewBinder(Object host, int viewType) {
        this.viewType = viewType;
        this.host = host;
    }

    /**
     * Each branch inflates with attachToRoot false, so the parent only supplies layout params and
     * the caller adds the view itself. The casts check the class of the layout's root and throw
     * ClassCastException if the layout declares another view. Several kinds share a layout (8 and
     * 10; 14, 15 and 17; 16 and 18) or an inflater (2 to 4; 11 to 13) and differ only in bindView.
     */
    @Override
    public View createView(ViewGroup parent) {
        // The view type read here must match the one bindView and unbindView switch on later for
        // the same view, because each of them casts the view to the class inflated in the matching
        // branch.
        switch (viewType) {
            case 0:
                return (AppDataPermissionTitleView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_app_data_permission_title, parent, false);
            case 1:
                return (AllDataPermissionTitleView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_all_data_permission_title, parent, false);
            case 2:
                // Kinds 2 to 4 share this inflater. What separates them is the item bindView
                // receives: an interval, a sample or a statistics record.
                return AppEntryViewInflater.inflate(parent);
            case 3:
                return AppEntryViewInflater.inflate(parent);
            case 4:
                return AppEntryViewInflater.inflate(parent);
            case 5:
                // Kind 5 is inflated by a helper and later bound as a plain TextView showing a
                // count-based sentence.
                return ContextLookup.inflateTextView(parent);
            case 6:
                return (AppView) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_app, parent, false);
            case 7:
                return (DataTypeTitleView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_data_type_title, parent, false);
            case 8:
                return (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_data_access_description_read_only, parent, false);
            case 9:
                return (InactiveAppView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_inactive_app, parent, false);
            case 10:
                return (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_data_access_description_read_only, parent, false);
            case 11:
                return DataEntryViewInflater.inflate(parent);
            case 12:
                return DataEntryViewInflater.inflate(parent);
            case 13:
                return DataEntryViewInflater.inflate(parent);
            case 14:
                return (DataEntrySessionDetailView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_data_entry_chartable, parent, false);
            case 15:
                return (DataEntrySessionDetailView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_data_entry_chartable, parent, false);
            case 16:
                return (DataEntryDetailView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_data_entry, parent, false);
            case 17:
                return (DataEntrySessionDetailView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_data_entry_chartable, parent, false);
            case 18:
                return (DataEntryDetailView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_data_entry, parent, false);
            case 19:
                return (HomePageBannerDropdownView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_homepage_banner_dropdown, parent, false);
            // Every unlisted view type lands here, so the permission layout is also what an
            // out-of-range type gets.
            default:
                return (BackgroundReadPermissionView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_permission, parent, false);
        }
    }

    /**
     * Returns a boxed integer key for kinds 0 to 4, 6 and 11 to 13, and Optional.empty for every
     * other kind. Kinds 0 and 1 share permissionGroupKey, kinds 2 to 4 and 11 to 13 share
     * entryKey, and kind 6 has its own literal. The item's contents never change the value
     * returned.
     */
    @Override
    public Optional getOptionalItem(Object rawItem) {
        // Both keys are boxed once per call and reused by the cases below; their values are not
        // derived from anything in this class.
        int id = viewType;
        Integer permissionGroupKey = 161800;
        Integer entryKey = 161795;

            switch (id) {
                case 0:

                        // An item of another class throws ClassCastException at this cast, before
                        // any key is returned. Cases 1 to 4, 6 and 11 to 13 check their item the
                        // same way.
                        HealthDataType item = (HealthDataType) rawItem;
                        return Optional.of(permissionGroupKey);

                case 1:

                        item = (HealthDataType) rawItem;
                        return Optional.of(permissionGroupKey);

                case 2:

                        IntervalData intervalSession = (IntervalData) rawItem;
                        return Optional.of(entryKey);

                case 3:

                        Sample sample = (Sample) rawItem;
                        return Optional.of(entryKey);

                case 4:

                        StatisticsRecord series = (StatisticsRecord) rawItem;
                        return Optional.of(entryKey);

                case 5:

                        // Kind 5 and every kind below that returns empty never touches the item,
                        // so no item class is enforced for them here.
                        return Optional.empty();

                case 6:

                        AppAccessEntry item2 = (AppAccessEntry) rawItem;
                        return Optional.of(163287);

                case 7:

                        return Optional.empty();

                case 8:

                        return Optional.empty();

                case 9:

                        return Optional.empty();

                case 10:

                        return Optional.empty();

                case 11:

                        MenstruationPeriodData periodData = (MenstruationPeriodData) rawItem;
                        return Optional.of(entryKey);

                case 12:

                        Sample sample2 = (Sample) rawItem;
                        return Optional.of(entryKey);

                case 13:

                        StatisticsRecord series2 = (StatisticsRecord) rawItem;
                        return Optional.of(entryKey);

                case 14:

                        return Optional.empty();

                case 15:

                        return Optional.empty();

                case 16:

                        return Optional.empty();

                case 17:

                        return Optional.empty();

                case 18:

                        return Optional.empty();

                case 19:

                        return Optional.empty();

                default:

                    return Optional.empty();
            }
    }

    /**
     * Each case casts the view and item to the classes its createView branch and caller provide,
     * reads screen state from the host, and writes text, icons and listeners. Cases 0, 7 and 19
     * read the view's peer field directly and throw IllegalStateException while it is still null,
     * so the peer must be set before the row is bound.
     */
    @Override
    public void bindView(View view, Object rawItem) {
        int id = viewType;
        switch (id) {
            case 0: {
                AppDataPermissionTitleView titleView = (AppDataPermissionTitleView) view;
                // The item here is a data type value, used both for display strings and, by name,
                // as a navigation parameter.
                HealthDataType permissionGroup = (HealthDataType) rawItem;
                DeletionParameters peer = titleView.peer;
                if (peer == null) {
                    throw new IllegalStateException("peer() called before initialized.");
                } else {
                    PermissionGroupStrings groupStrings = PermissionGroupStrings.forGroup(
                        permissionGroup);
                    // The label and icon are looked up inside the view held in peer.data, while
                    // the click listener goes on titleView itself.
                    AppDataPermissionTitleView peerView = (AppDataPermissionTitleView) peer.data;
                    TextView labelView = (TextView) peerView.findViewById(
                        R.id.app_data_permission_title_label);
                    int permissionGroupLabel = groupStrings.labelResId;
                    View icon = peerView.findViewById(
                        R.id.app_data_permission_title_icon);
                    labelView.setText(permissionGroupLabel);
                    icon.setBackground(
                        DataCategory.forPermissionGroup(permissionGroup).getIcon(icon.getContext()));
                    // The arguments are built one field at a time. Before each write the builder's
                    // instance is made mutable if needed and then read again, so every write lands
                    // on the instance the builder holds at that moment.
                    ProtoBuilder params = AppEntriesParams.DEFAULT_INSTANCE.newBuilder();
                    Object hostObject = this.host;
                    if (!params.instance.isMutable()) {
                        params.ensureMutable();
                    }

                    // The host must be an AppDataPeer; its package name becomes the description
                    // field, and its event bus and callbacks build the click listener.
                    AppDataPeer appDataPeer = (AppDataPeer) hostObject;
                    String currentPackage = appDataPeer.packageName;
                    AppEntriesParams paramsProto = (AppEntriesParams) params.instance;
                    // Each field write sets its own presence bit: description sets bit 2 and name
                    // sets bit 1. After both writes the low two bits of bitField0_ are 3.
                    paramsProto.bitField0_ |= 2;
                    paramsProto.description = currentPackage;
                    String dataTypeString = permissionGroup.name();
                    if (!params.instance.isMutable()) {
                        params.ensureMutable();
                    }
                    paramsProto = (AppEntriesParams) params.instance;
                    dataTypeString.getClass();
                    paramsProto.bitField0_ |= 1;
                    paramsProto.name = dataTypeString;
                    // The built message is turned into a Bundle, and the group's label resource id
                    // is added under NAVIGATION_TITLE_RESOURCE_KEY. The destination therefore
                    // receives both the entry parameters and the title resource.
                    Bundle extras = NavArgs.of(params.build()).toBundle();
                    extras.putInt("NAVIGATION_TITLE_RESOURCE_KEY",
                        PermissionGroupStrings.forGroup(permissionGroup).labelResId);
                    // Tapping the row navigates to open_app_data_screen with those extras. The
                    // listener is wrapped by the host's event bus before it is set.
                    titleView.setOnClickListener(appDataPeer.eventBus.wrap(
                        appDataPeer.callbacks.navigateOnClick(R.id.open_app_data_screen, extras,
                            "Clicked on permission group type from app data screen")));
                    return;
                }
            }

            case 1: {
                AllDataPermissionTitleView titleView = (AllDataPermissionTitleView) view;
                HealthDataType dataType = (HealthDataType) rawItem;
                CheckBox checkBox = (CheckBox) titleView.findViewById(
                    R.id.all_data_permission_group_checkbox);
                // The checkbox listener captures this binder, the data type and the row. It is
                // wrapped in a tracing listener that takes its tracer from the host.
                PermissionCheckedListener checkedListener = new PermissionCheckedListener(this, dataType, titleView);
                Accumulator allDataPeer = (Accumulator) this.host;
                checkBox.setOnCheckedChangeListener(new TracingCompoundButtonListener(
                    allDataPeer.tracer,
                    "com/google/android/apps/healthdata/data/ui/alldata/AllDataFragmentPeer$PermissionGroupViewBinder",
                    "bindView", 625, "AllDataFragmentPeer: individualCheckbox checked change",
                    checkedListener));
                // When showAll is set, the row is bound with showAll itself, which is true in this
                // branch. Otherwise the state comes from selectedTypes keyed by the type's code.
                // Example: showAll false and selectedTypes mapping the code to false binds the
                // checkbox as false.
                if (allDataPeer.showAll) {
                    AllDataPermissionTitleViewPeer siblingRecord = titleView.peer();
                    siblingRecord.bind(dataType, allDataPeer.showAll, allDataPeer.checkBoxVisibility);
                } else {
                    AllDataPermissionTitleViewPeer siblingRecord = titleView.peer();
                    Boolean selection = (Boolean) allDataPeer.selectedTypes.get(dataType.code);
                    // getClass on a null Boolean throws NullPointerException, so a data type
                    // missing from selectedTypes fails here, before bind is called.
                    selection.getClass();
                    siblingRecord.bind(dataType, selection, allDataPeer.checkBoxVisibility);
                }
                return;
            }

            case 2: {
                AppEntryView appEntryView = (AppEntryView) view;
                IntervalData itemObj = (IntervalData) rawItem;
                AppEntriesPeer appEntriesPeer = (AppEntriesPeer) this.host;
                String packageName = itemObj.source.packageName;
                // The app is looked up by the interval's source package. The getClass call below
                // throws NullPointerException when entries holds no app for that package, even
                // though the app name is only read for session rows.
                AppPermissionStatus hostObject = (AppPermissionStatus) appEntriesPeer.entries.get(packageName);
                hostObject.getClass();
                EntryViewBinder entryViewBinder = appEntryView.peer();
                UnitsPreferences hostPreferences = appEntriesPeer.pendingState;
                // result becomes true only when neither editOption nor dataTypeOption holds a
                // value. deletionOption, which this case fills, is left out of the check.
                boolean result = false;
                if (entryViewBinder.editOption.isEmpty() && entryViewBinder.dataTypeOption.isEmpty())
                    result = true;

                Preconditions2.checkState(result);
                IntervalDataType type = itemObj.type;
                IntervalFormatter intervalFormatter = entryViewBinder.formatter.intervalFormatter(type);
                entryViewBinder.deletionOption = Optional.of(itemObj);
                Instant startTime = itemObj.startTime;
                Instant endTime = itemObj.endTime;
                // Both strings are computed from the same start and end instants. The formatted
                // period is the title text and the duration string is its second argument.
                String period = entryViewBinder.formatPeriodRange(startTime, endTime);
                String duration = entryViewBinder.formatDurationRange(startTime, endTime);
                entryViewBinder.setTitle(period, duration);
                entryViewBinder.setDetail(intervalFormatter.formatValue(itemObj, hostPreferences),
                    intervalFormatter.formatValueDescription(itemObj, hostPreferences));
                // Only activity and sleep sessions open a details screen. Other interval rows get
                // no click listener from this method.
                if ((type instanceof ActivitySessionType) || (type instanceof SleepSessionType)) {
                    CardBinder eventBus = appEntriesPeer.eventBus;
                    EventCallbacks callbacks = appEntriesPeer.executor;
                    // The details arguments get four fields, each with its own bit: dataTypeId 1,
                    // entryId 2, packageName 4 and appName 8. After all writes the low four bits
                    // are 15. entryId is the interval's name, and appName comes from the looked-up
                    // app.
                    ProtoBuilder builder = DataEntryDetailsState.DEFAULT_INSTANCE.newBuilder();
                    int dataTypeId = DataTypeIdMap.getDataTypeId(type);
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    DataEntryDetailsState state = (DataEntryDetailsState) builder.instance;
                    state.bitField |= 1;
                    state.dataTypeId = dataTypeId;
                    String name = itemObj.name;
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    state = (DataEntryDetailsState) builder.instance;
                    name.getClass();
                    state.bitField |= 2;
                    state.entryId = name;
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    state = (DataEntryDetailsState) builder.instance;
                    packageName.getClass();
                    state.bitField |= 4;
                    state.packageName = packageName;
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    String appTitle = hostObject.appName;
                    state = (DataEntryDetailsState) builder.instance;
                    state.bitField |= 8;
                    state.appName = appTitle;
                    Bundle bundle = NavArgs.of(builder.build()).toBundle();
                    int dataTypeIdRes = R.id.open_session_details;
                    String traceMessage = "Clicked on activity/sleep session";
                    // Tapping the session navigates to open_session_details. The navigation
                    // callback comes from the host's executor field and is wrapped by the host's
                    // event bus.
                    appEntryView.setOnClickListener(eventBus.wrap(callbacks.navigateOnClick(dataTypeIdRes, bundle, traceMessage)));
                }
                return;
            }

            case 3: {
                AppEntryView appEntryView = (AppEntryView) view;
                Sample sample = (Sample) rawItem;
                EntryViewBinder entryViewBinder = appEntryView.peer();
                UnitsPreferences unitsPreferences = ((AppEntriesPeer) this.host).pendingState;
                // Case 3 fills editOption, so it checks only the two other options before storing
                // the sample.
                Preconditions2.checkState(entryViewBinder.deletionOption.isEmpty() && entryViewBinder.dataTypeOption.isEmpty());
                SampleFormatter sampleFormatter = entryViewBinder.formatter.sampleFormatter(sample.dataType);
                entryViewBinder.editOption = Optional.of(sample);
                // The title uses only the sample's end time, placed into data_time_description.
                // The same string is passed as both title arguments.
                String timeFormatted = entryViewBinder.timeFormatter.formatTime(sample.endTime);
                Context context = entryViewBinder.context;
                int res = R.string.data_time_description;
                String title = context.getString(res, timeFormatted);
                entryViewBinder.setTitle(title, title);
                String valueStr = sampleFormatter.formatValue(sample, unitsPreferences);
                String detailsStr = sampleFormatter.formatValueDescription(sample, unitsPreferences);
                entryViewBinder.setDetail(valueStr, detailsStr);
                return;
            }

            case 4: {
                AppEntryView appEntryView = (AppEntryView) view;
                StatisticsRecord statisticsRecord = (StatisticsRecord) rawItem;
                EntryViewBinder entryViewBinder = appEntryView.peer();
                UnitsPreferences unitsPreferences = ((AppEntriesPeer) this.host).pendingState;
                // noneEmpty is true only when editOption and deletionOption, the two options this
                // case does not fill, are both empty.
                boolean noneEmpty = entryViewBinder.editOption.isEmpty()
                    && entryViewBinder.deletionOption.isEmpty();
                Preconditions2.checkState(noneEmpty);
                SeriesFormatter seriesFormatter = entryViewBinder.formatter.seriesFormatter(statisticsRecord.dataType);
                entryViewBinder.dataTypeOption = Optional.of(statisticsRecord);
                // The range is formed from the record's endTime and rangeStart, in that order. The
                // same pair feeds both the period string and the duration string.
                Instant startTime = statisticsRecord.endTime;
                Instant endTime = statisticsRecord.rangeStart;
                String timeFormatted = entryViewBinder.formatPeriodRange(startTime, endTime);
                String durationStr = entryViewBinder.formatDurationRange(startTime, endTime);
                entryViewBinder.setTitle(timeFormatted, durationStr);
                String valueStr = seriesFormatter.formatValue(statisticsRecord, unitsPreferences);
                String detailsStr = seriesFormatter.formatValueDescription(statisticsRecord, unitsPreferences);
                entryViewBinder.setDetail(valueStr, detailsStr);
                return;
            }

            case 5: {
                TextView textView = (TextView) view;
                // The item is unboxed to int, so a null item throws NullPointerException here.
                int count = (Integer) rawItem;
                Resources resources = textView.getResources();
                // The group named in the sentence comes from the host's data type, not from the
                // item.
                HealthDataType hostObject = ((DataAccessFragmentPeer) this.host).dataType;
                PermissionGroupStrings groupStrings = PermissionGroupStrings.forGroup(
                    hostObject);
                int labelRes = groupStrings.labelResId;
                String label = resources.getString(labelRes);
                Locale locale = Locale.getDefault();
                String lowercaseLabel = label.toLowerCase(locale);
                // Example: a count of 1 picks the ZERO resource, while 0 or 2 pick MANY. The
                // chosen string receives the lowercased label as its only argument.
                int resId = count == 1 ? R.string.no_app_read_data_access_number_ZERO : R.string.no_app_read_data_access_number_MANY;
                String text = resources.getString(resId, lowercaseLabel);
                textView.setText(text);
                return;
            }

            case 6: {
                AppView appView = (AppView) view;
                AppAccessEntry appAccessInfo = (AppAccessEntry) rawItem;
                AppViewHolder holder = appView.peer();
                DataAccessMode accessMode = appAccessInfo.accessMode;
                PermissionGroup permissionGroup = PermissionGroup.DEFAULT;
                HealthDataType hostObject = ((DataAccessFragmentPeer) this.host).dataType;
                // The row's data type comes from the host, not from the entry. It is paired with
                // the entry's access mode, and the pair's fields later fill the nested request
                // message.
                PermissionGroup accessRequest = new AccessRequest(hostObject, accessMode);
                String appName = appAccessInfo.appName;
                ((TextView) holder.nameView).setText(appName);
                // The package name is used both as the image loader's source and as the text field
                // of the parameters message.
                String iconUrl = appAccessInfo.packageName;
                ((ImageLoader) holder.imageLoader).load(iconUrl).into((ImageView) holder.iconView);

                // Two messages are built. The nested request gets the type code (bit 1) and the
                // access mode's name (bit 2) and is built first. It is then stored in the
                // parameters message, which carries bit 1 for its text and bit 2 for the nested
                // field.
                ProtoBuilder paramsBuilder = PermissionRequestProto.DEFAULT_INSTANCE.newBuilder();
                if (!paramsBuilder.instance.isMutable())
                    paramsBuilder.ensureMutable();
                PermissionRequestProto paramsMessage = (PermissionRequestProto) paramsBuilder.instance;
                paramsMessage.value |= 1;
                paramsMessage.text = iconUrl;
                ProtoBuilder requestBuilder = ResultMessage.DEFAULT_INSTANCE.newBuilder();
                HealthDataType requestType = accessRequest.dataType;
                if (!requestBuilder.instance.isMutable())
                    requestBuilder.ensureMutable();

                ResultMessage requestMessage = (ResultMessage) requestBuilder.instance;
                requestMessage.type_ = requestType.code;
                requestMessage.bitField0_ |= 1;
                String modeName = accessRequest.accessMode.name();
                if (!requestBuilder.instance.isMutable()) {
                    requestBuilder.ensureMutable();
                }

                requestMessage = (ResultMessage) requestBuilder.instance;
                modeName.getClass();
                requestMessage.bitField0_ |= 2;
                requestMessage.status_ = modeName;
                ResultMessage builtRequestProto = (ResultMessage) requestBuilder.build();
                if (!paramsBuilder.instance.isMutable()) {
                    paramsBuilder.ensureMutable();
                }

                paramsMessage = (PermissionRequestProto) paramsBuilder.instance;
                builtRequestProto.getClass();
                paramsMessage.nested = builtRequestProto;
                paramsMessage.value |= 2;
                Bundle bundle = NavArgs.of(paramsBuilder.build()).toBundle();
                // Tapping opens open_data_access_screen. The navigation callback and the wrapping
                // event bus both come from the row's holder, and unbindView clears this listener.
                View.OnClickListener clickListener = ((EventCallbacks) holder.callbacks).navigateOnClick(
                    R.id.open_data_access_screen, bundle, "DataAccess AppViewPeer: entry clicked!");
                View.OnClickListener tracedListener = ((CardBinder) holder.eventBus).wrap(clickListener);
                ((AppView) holder.appView).setOnClickListener(tracedListener);
                return;
            }

            case 7: {
                DataTypeTitleHolder titleHolder = ((DataTypeTitleView) view).peer;
                if (titleHolder == null) {
                    throw new IllegalStateException("peer() called before initialized.");
                } else {
                    // Label, icon and description are all chosen from the host's data type; the
                    // item is not read in this case.
                    HealthDataType hostObject = ((DataAccessFragmentPeer) this.host).dataType;
                    PermissionGroupStrings groupStrings = PermissionGroupStrings.forGroup(
                        hostObject);
                    int permissionGroupLabel = groupStrings.labelResId;
                    TextView labelText = (TextView) titleHolder.labelView;
                    labelText.setText(permissionGroupLabel);
                    DataCategory category = DataCategory.forPermissionGroup(hostObject);
                    View icon = (View) titleHolder.iconView;
                    Context iconContext = icon.getContext();
                    Drawable iconDrawable = category.getIcon(iconContext);
                    icon.setBackground(iconDrawable);
                    // The branch is chosen by the constant's position in HealthDataType, not by
                    // its name, so reordering that enum changes which types get a description.
                    // Only positions 34 and 4 set a description text; every other type gets
                    // visibility 8 on the description view.
                    int typeCode = hostObject.ordinal();
                    switch (typeCode) {
                        case 34: {
                            TextView readOnlyDescription = (TextView) titleHolder.descriptionView;
                            int resId = R.string.granular_read_description_activity_zones;
                            readOnlyDescription.setText(resId);
                            break;
                        }
                        case 4: {
                            TextView readOnlyDescription = (TextView) titleHolder.descriptionView;
                            int resId = R.string.granular_read_description_routes;
                            readOnlyDescription.setText(resId);
                            break;
                        }
                        default: {
                            TextView readOnlyDescription = (TextView) titleHolder.descriptionView;
                            int hidden = 8;
                            readOnlyDescription.setVisibility(hidden);
                            break;
                        }
                    }
                    return;
                }
            }

            case 8: {
                TextView readOnlyTextView = (TextView) view;
                // The count is cast but not read; the sentence depends only on the host's group.
                Integer groupCount = (Integer) rawItem;
                Resources resources = readOnlyTextView.getResources();
                HealthDataType hostObject = ((DataAccessFragmentPeer) this.host).dataType;
                PermissionGroupStrings groupStrings = PermissionGroupStrings.forGroup(
                    hostObject);
                int labelResId = groupStrings.labelResId;
                String groupLabel = resources.getString(labelResId);
                Locale locale = Locale.getDefault();
                String lowercaseLabel = groupLabel.toLowerCase(locale);
                // The lowercased label fills both placeholders of the description string.
                String description = resources.getString(R.string.app_read_data_access_description, lowercaseLabel, lowercaseLabel);
                readOnlyTextView.setText(description);
                return;
            }

            case 9: {
                InactiveAppView inactiveAppView = (InactiveAppView) view;
                InactiveAppInfo appInfo = (InactiveAppInfo) rawItem;
                DataAccessFragmentPeer fragmentPeer = (DataAccessFragmentPeer) this.host;
                // The deletion fragment is found by tag on every bind. The getClass below throws
                // NullPointerException when no fragment with that tag is present, so it must
                // already be added before inactive rows bind. Its resources provide the delete
                // button's content description.
                DeleteDataFragment deleteDialog = (DeleteDataFragment) fragmentPeer.fragment.fragmentManager().findFragmentByTag("FRAGMENT_TAG_DELETION");
                FieldValueStore resolverOptional = inactiveAppView.peer();
                AppPermissionStatus appInfoValue = appInfo.app;
                deleteDialog.getClass();
                Resources resources = deleteDialog.x().getResources();
                String appName = appInfoValue.appName;
                ((TextView) resolverOptional.nameView).setText(appName);
                String iconUrl = appInfoValue.packageName;
                ((ImageLoader) resolverOptional.imageLoader).load(iconUrl).into((ImageView) resolverOptional.iconView);
                String contentDescription = resources.getString(R.string.delete_button_content_description, appName);
                MaterialButton targetButton = (MaterialButton) resolverOptional.deleteButton;
                targetButton.setContentDescription(contentDescription);
                // Tapping delete runs ClickActionListener with the host's data type, this app and
                // the deletion fragment, through a tracing listener built on the holder's tracer.
                // unbindView removes it.
                ClickActionListener crudOptions = new ClickActionListener(fragmentPeer.dataType, appInfoValue, deleteDialog, 0);
                targetButton.setOnClickListener(new TracingClickListener((ClickListener2) resolverOptional.tracer,
                    "com/google/android/apps/healthdata/data/ui/dataaccess/InactiveAppViewPeer",
                    "bind", 51, "AppView: delete inactive app data clicked!", crudOptions));
                return;
            }

            case 10: {
                TextView readOnlyDescriptionView = (TextView) view;
                int appCount = (Integer) rawItem;
                Resources resources = readOnlyDescriptionView.getResources();
                HealthDataType hostObject = ((DataAccessFragmentPeer) this.host).dataType;
                PermissionGroupStrings groupStrings = PermissionGroupStrings.forGroup(
                    hostObject);
                // Only an appCount of exactly 4 produces the description; any other count, 0
                // included, sets empty text. Example: 4 gives the description with the lowercased
                // group name, while 3 gives "".
                if (appCount != 4) {
                    readOnlyDescriptionView.setText("");
                    return;
                }

                int labelResId = groupStrings.labelResId;
                String groupName = resources.getString(labelResId);
                Locale locale = Locale.getDefault();
                String formattedGroupName = groupName.toLowerCase(locale);
                String description = resources.getString(R.string.inactive_app_read_data_access_description, formattedGroupName);
                readOnlyDescriptionView.setText(description);
                return;
            }

            case 11: {
                DataEntryView dataEntryView = (DataEntryView) view;
                MenstruationPeriodData periodData = (MenstruationPeriodData) rawItem;
                DataEntryPresenter presenter2 = dataEntryView.peer();
                DataEntriesFragmentPeer fragmentPeer = (DataEntriesFragmentPeer) this.host;
                // The presenter receives the host's fragment before the app lookup and before
                // anything is formatted.
                presenter2.fragment = fragmentPeer.fragment;
                IntervalData interval = periodData.interval;
                ApplicationId appField = interval.source;
                String appId = appField.packageName;
                // The period's app is found through its interval's source package. An unknown
                // package makes getClass throw NullPointerException.
                AppPermissionStatus appInfo = (AppPermissionStatus) fragmentPeer.appsByKey.get(appId);
                appInfo.getClass();
                DataEntryPresenter entryPresenter2 = dataEntryView.peer();
                boolean cursorAdapterEmpty = entryPresenter2.editOption.isEmpty() && entryPresenter2.dataTypeOption.isEmpty();
                String appName = appInfo.appName;
                Preconditions2.checkState(cursorAdapterEmpty);
                FormatterRegistry formatterRegistry = entryPresenter2.formatterRegistry;
                IntervalDataType type = IntervalDataTypes.MENSTRUATION_PERIOD;
                IntervalFormatter formatter = formatterRegistry.intervalFormatter(type);
                // This follows the same one-option rule as cases 2 to 4. The presenter holds only
                // one of deletionOption, editOption or dataTypeOption, and each of cases 11 to 13
                // checks the other two are empty before filling its own.
                entryPresenter2.deletionOption = Optional.of(interval);
                // The title uses only the app name, and the same string is passed as both title
                // arguments.
                String title = entryPresenter2.context.getString(R.string.companion_app_icon_description, appName);
                entryPresenter2.setTitle(title, title);
                // The detail text comes from the period's own start and end. The interval is kept
                // only in deletionOption.
                String detail = formatter.formatPeriod(periodData.start, periodData.end);
                entryPresenter2.setDetail(detail, detail);
                return;
            }

            case 12: {
                DataEntryView dataEntryView = (DataEntryView) view;
                Sample sample = (Sample) rawItem;
                DataEntryPresenter presenter2 = dataEntryView.peer();
                DataEntriesFragmentPeer fragmentPeer = (DataEntriesFragmentPeer) this.host;
                presenter2.fragment = fragmentPeer.fragment;
                // The sample's app is found by its source package. As in case 11, getClass throws
                // NullPointerException when appsByKey has no entry for it.
                AppPermissionStatus appInfo = (AppPermissionStatus) fragmentPeer.appsByKey.get(
                    sample.source.packageName);
                appInfo.getClass();
                DataEntryPresenter entryPresenter2 = dataEntryView.peer();
                // Units come from the host's zone field, and the same preferences feed both the
                // value and its description.
                UnitsPreferences unitsPreferences = fragmentPeer.zone;
                boolean cursorAdapterEmpty = entryPresenter2.deletionOption.isEmpty() && entryPresenter2.dataTypeOption.isEmpty();
                String appName = appInfo.appName;
                Preconditions2.checkState(cursorAdapterEmpty);
                FormatterRegistry formatterRegistry = entryPresenter2.formatterRegistry;
                SampleFormatter formatter = formatterRegistry.sampleFormatter(sample.dataType);
                entryPresenter2.editOption = Optional.of(sample);
                String timeFormatted = entryPresenter2.timeFormatter.formatTime(sample.endTime);
                // The title combines the sample's formatted end time with the app name, and the
                // same string is passed as both title arguments.
                String title = entryPresenter2.context.getString(R.string.entry_view_holder_desc_summary, timeFormatted, appName);
                entryPresenter2.setTitle(title, title);
                String detail = formatter.formatValue(sample, unitsPreferences);
                String detailSummary = formatter.formatValueDescription(sample, unitsPreferences);
                entryPresenter2.setDetail(detail, detailSummary);
                return;
            }

            case 13: {
                DataEntryView dataEntryView = (DataEntryView) view;
                StatisticsRecord statisticsRecord = (StatisticsRecord) rawItem;
                DataEntryPresenter presenter2 = dataEntryView.peer();
                DataEntriesFragmentPeer fragmentPeer = (DataEntriesFragmentPeer) this.host;
                presenter2.fragment = fragmentPeer.fragment;
                AppPermissionStatus appInfo = (AppPermissionStatus) fragmentPeer.appsByKey.get(
                    statisticsRecord.source.packageName);
                appInfo.getClass();
                DataEntryPresenter entryPresenter2 = dataEntryView.peer();
                UnitsPreferences unitsPreferences = fragmentPeer.zone;
                boolean cursorAdapterEmpty = entryPresenter2.editOption.isEmpty() && entryPresenter2.deletionOption.isEmpty();
                String appName = appInfo.appName;
                Preconditions2.checkState(cursorAdapterEmpty);
                FormatterRegistry formatterRegistry = entryPresenter2.formatterRegistry;
                SeriesFormatter formatter = formatterRegistry.seriesFormatter(statisticsRecord.dataType);
                entryPresenter2.dataTypeOption = Optional.of(statisticsRecord);
                // The range runs from endTime to rangeStart as in case 4, but the date and
                // duration helpers here also receive the app name.
                Instant time = statisticsRecord.endTime;
                Instant timeEnd = statisticsRecord.rangeStart;
                String timeTitle = entryPresenter2.formatDateRange(time, timeEnd, appName);
                String durationString = entryPresenter2.formatDurationRange(time, timeEnd, appName);
                entryPresenter2.setTitle(timeTitle, durationString);
                String detail = formatter.formatValue(statisticsRecord, unitsPreferences);
                String detailSummary = formatter.formatValueDescription(statisticsRecord, unitsPreferences);
                entryPresenter2.setDetail(detail, detailSummary);
                return;
            }

            case 14: {
                DataEntrySessionDetailView detailView = (DataEntrySessionDetailView)view;
                DistanceSegment intervalState = (DistanceSegment)rawItem;
                DataEntrySessionDetailViewPeer detailPeer = detailView.peer();
                DataEntryDetailsFragmentPeer fragmentPeer = (DataEntryDetailsFragmentPeer)this.host;
                // Cases 14 and 15 hand the whole item to the session peer, together with the app
                // name from the host's detailsState and viewState as units. All formatting happens
                // in the peer.
                detailPeer.bind(intervalState, fragmentPeer.detailsState.appName, fragmentPeer.viewState);
                return;
            }

            case 15: {

                DataEntrySessionDetailView sessionView = (DataEntrySessionDetailView)view;
                ActivitySegment routePoint = (ActivitySegment)rawItem;
                DataEntrySessionDetailViewPeer peer = sessionView.peer();
                DataEntryDetailsFragmentPeer fragmentPeer = (DataEntryDetailsFragmentPeer)this.host;
                peer.bind(routePoint, fragmentPeer.detailsState.appName, fragmentPeer.viewState);
                return;
            }

            case 16: {

                DataEntryDetailView detailView = (DataEntryDetailView) view;
                IntervalData interval = (IntervalData) rawItem;
                DataEntryDetailViewPeer peer = detailView.peer();
                IntervalDataType type = interval.type;
                DataEntryDetailsFragmentPeer fragmentPeer = (DataEntryDetailsFragmentPeer) this.host;
                // Rows on the details screen take the app name from the host's detailsState rather
                // than looking it up by package.
                String appName = fragmentPeer.detailsState.appName;
                UnitsPreferences pref = fragmentPeer.viewState;
                IntervalFormatter formatter = ((FormatterRegistry) peer.formatterRegistry).intervalFormatter(type);
                Instant startTime = interval.startTime;
                Instant endTime = interval.endTime;
                String dateStr = peer.formatDateRange(startTime, endTime, appName);
                String durationStr = peer.formatDurationRange(startTime, endTime, appName);
                peer.setTitle(dateStr, durationStr);
                String title = formatter.formatValue(interval, pref);
                String subtitle = formatter.formatValueDescription(interval, pref);
                peer.setDetail(title, subtitle);
                // Activity sessions get extra views. The notes field of the shared
                // ACTIVITY_SESSION type is shown in caloriesView when the interval has it, and the
                // view is hidden when it does not.
                if ((type instanceof ActivitySessionType)) {
                    ActivitySessionType activitySession = IntervalDataTypes.ACTIVITY_SESSION;
                    StringField calorie = activitySession.notes;
                    if (interval.hasField(calorie)) {
                        TextView caloriesView = (TextView) peer.caloriesView;
                        caloriesView.setVisibility(0);
                        String calorieValue = interval.getFieldText(calorie);
                        caloriesView.setText(calorieValue);
                    } else {
                        ((TextView) peer.caloriesView).setVisibility(View.GONE);
                    }
                    // The map is shown only when all three checks pass: maps are enabled in the
                    // device store, the interval has the route field, and it has a route series
                    // for its own type. The field check uses the shared ACTIVITY_SESSION constant,
                    // while the series check uses the row's type.
                    if (((DeviceInfoStore) peer.deviceInfoStore).mapsEnabled
                            && interval.hasField(activitySession.route)
                            && interval.hasSeries(((ActivitySessionType) type).route)) {
                        ((RoundView) peer.mapContainer).setVisibility(0);
                        Context context = (Context) peer.context;
                        int descriptionRes = R.string.map_for_activity_session_description;
                        String contentDesc = context.getString(descriptionRes);
                        MapView mapView = (MapView) peer.mapView;
                        mapView.setContentDescription(contentDesc);
                        MapViewController chartArea = mapView.peer();
                        // Route subtypes are mapped to RoutePoint through CaseFunction and
                        // collected into an ImmutableList, which is handed to the map controller's
                        // showRoute.
                        Stream stream = interval.getSubtypeList(activitySession.route).stream()
                            .map(new CaseFunction(RoutePoint.class, 7));
                        int listMarker = ImmutableList.INIT_FLAG;
                        chartArea.showRoute((ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST));
                    }
                }
                return;
            }

            case 17: {
                DataEntrySessionDetailView sessionView = (DataEntrySessionDetailView) view;
                RefreshEvent refreshEvent = (RefreshEvent) rawItem;
                DataEntrySessionDetailViewPeer peer = sessionView.peer();
                FormatterRegistry formatterRegistry = (FormatterRegistry) peer.formatterRegistry;
                DataEntryDetailsFragmentPeer fragmentPeer = (DataEntryDetailsFragmentPeer) this.host;
                UnitsPreferences options = fragmentPeer.viewState;
                // The formatter is chosen for this event. A refresh event carries one instant, so
                // the same formatted time fills both title arguments.
                SubtypeFormatter formatter = formatterRegistry.subtypeFormatter(refreshEvent);
                DataEntryFormatter formatterFactory = (DataEntryFormatter) peer.timeFormatter;
                Instant startTime = refreshEvent.time;
                String timestamp = formatterFactory.formatTime(startTime);
                peer.setTitle(timestamp, timestamp);
                String formattedValue = formatter.formatValue(refreshEvent, options);
                String formattedSegments = formatter.formatValueDescription(refreshEvent, options);
                peer.setDetail(formattedValue, formattedSegments);
                return;
            }

            case 18: {
                DataEntryDetailView detailView = (DataEntryDetailView) view;
                SessionUpdateEvent sessionUpdateEvent = (SessionUpdateEvent) rawItem;
                DataEntryDetailViewPeer detailPeer = detailView.peer();
                FormatterRegistry formatterRegistry = (FormatterRegistry) detailPeer.formatterRegistry;
                DataEntryDetailsFragmentPeer fragmentPeer = (DataEntryDetailsFragmentPeer) this.host;
                String appName = fragmentPeer.detailsState.appName;
                UnitsPreferences preferences = fragmentPeer.viewState;
                // Unlike case 17, a session update has a start and an end, so the title shows a
                // date range and a duration that both include the app name.
                SubtypeFormatter subtypeFormatter = formatterRegistry.subtypeFormatter(sessionUpdateEvent);
                Instant startTimeIso = sessionUpdateEvent.startTime;
                Instant endTimeIso = sessionUpdateEvent.endTime;
                String displayStartTime = detailPeer.formatDateRange(startTimeIso, endTimeIso, appName);
                String displayDuration = detailPeer.formatDurationRange(startTimeIso, endTimeIso, appName);
                detailPeer.setTitle(displayStartTime, displayDuration);

                String formattedValue = subtypeFormatter.formatValue(sessionUpdateEvent, preferences);
                String formattedSubtype = subtypeFormatter.formatValueDescription(sessionUpdateEvent, preferences);
                detailPeer.setDetail(formattedValue, formattedSubtype);
                return;
            }

            case 19: {
                HomePageBannerDropdownView dropdownView = (HomePageBannerDropdownView) view;
                DropDownState ddstate = (DropDownState) rawItem;
                HomePageBannerDropdownViewPeer peer = dropdownView.peer;
                if (peer == null) {
                    throw new IllegalStateException("peer() called before initialized.");
                }
                ActionsController action = new ActionsController(this);
                boolean isExpanded = ddstate.expanded;
                int backgroundDrawableRes = R.drawable.view_homepage_banner_dropdown_bg;
                // Expanded rows get the open background and, when layout params exist, a bottom
                // margin read from a dimension. The cast to MarginLayoutParams throws
                // ClassCastException if the params are of another type. getDimension returns
                // pixels as a float that the int cast truncates, so 12.75 becomes 12.
                if (isExpanded) {
                    HomePageBannerDropdownView targetView = (HomePageBannerDropdownView) peer.bannerView;
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
                    backgroundDrawableRes = R.drawable.view_homepage_banner_dropdown_bg_open;
                    if (layoutParams != null) {
                        int paddingRes = R.dimen.homepage_banner_dropdown_open_bottom_margin;
                        int padding = (int) targetView.getContext().getResources().getDimension(paddingRes);
                        layoutParams.bottomMargin = padding;
                    }
                }
                HomePageBannerDropdownView bannerView = (HomePageBannerDropdownView) peer.bannerView;
                Context context = bannerView.getContext();
                Drawable background = context.getDrawable(backgroundDrawableRes);
                bannerView.setBackground(background);
                TextView hiddenCountTextView = (TextView) bannerView.findViewById(R.id.homepage_banner_dropdown_hidden_card_count);
                // The count shown is cardCount minus 1. Example: 4 cards show "3", and 1 card
                // shows "0".
                int hiddenCount = (ddstate.cardCount - 1);
                String hiddenCountStr = String.valueOf(hiddenCount);
                hiddenCountTextView.setText(hiddenCountStr);
                // Said by a screen reader in place of the bare count: what a tap on the row does.
                bannerView.setContentDescription(isExpanded ? bannerView.getResources().getString(R.string.home_banner_dropdown_collapse)
                        : bannerView.getResources().getQuantityString(R.plurals.home_banner_dropdown_expand, hiddenCount, hiddenCount));
                // The arrow is animated on every bind, with rotate_in when expanded and rotate_out
                // when collapsed. Its drawable is then replaced with one resolved from a theme
                // attribute id.
                int animationRes = isExpanded ? R.anim.rotate_in : R.anim.rotate_out;
                Context animContext = bannerView.getContext();
                Animation animationObj = AnimationUtils.loadAnimation(animContext, animationRes);
                ImageView arrowImage = (ImageView) bannerView.findViewById(R.id.homepage_banner_dropdown_arrow);
                arrowImage.startAnimation(animationObj);
                if (isExpanded) {
                    int expandedDrawableRes = 2130968845;
                    Context imgContext = bannerView.getContext();
                    Drawable expandedArrow = Converters.getAttrDrawable(imgContext, expandedDrawableRes);
                    arrowImage.setImageDrawable(expandedArrow);
                } else {
                    int collapsedDrawableRes = 2130969170;
                    Context imgContext = bannerView.getContext();
                    Drawable collapsedArrow = Converters.getAttrDrawable(imgContext, collapsedDrawableRes);
                    arrowImage.setImageDrawable(collapsedArrow);
                }
                ClickListener2 clickListener = (ClickListener2) peer.tracer;
                String traceTag = "com/google/android/apps/healthdata/home/phone/banners/HomePageBannerDropdownViewPeer";
                String traceMessage = "bind";
                int traceLevel = 66;
                String traceDetail = "HomePageBannerDropdownViewPeer: Toggle dropdown";
                // Tapping the banner runs an ActionRunnable built on an ActionsController that
                // wraps this binder, inside a tracing listener that takes its tracer from the
                // peer.
                ActionRunnable runnable = new ActionRunnable(action, 20, null);
                bannerView.setOnClickListener(new TracingClickListener(clickListener, traceTag, traceMessage, traceLevel, traceDetail, runnable));
                return;
            }

            default: {
                BackgroundReadPermissionView permissionView = (BackgroundReadPermissionView) view;
                BackgroundReadPermissionItem item = (BackgroundReadPermissionItem) rawItem;
                PermissionViewHolder holder = permissionView.peer();
                PermissionGroup permissionGroup = item.permission;
                HealthDataType dataType = permissionGroup.dataType;
                TextView titleView = (TextView) holder.titleView;
                // The title comes from the read-only string set for the data type. The description
                // text is the same for every permission row.
                ReadOnlyPermissionGroupStrings groupStrings = ReadOnlyPermissionGroupStrings.forGroup(dataType);
                int titleRes = groupStrings.labelResId;
                titleView.setText(titleRes);
                TextView descView = (TextView) holder.descriptionView;
                String readOnlyDesc = permissionView.getResources().getString(R.string.permission_read_only_description);
                descView.setText(readOnlyDesc);
                DataAccessMode accessMode = permissionGroup.accessMode;
                int accessModeCode = accessMode.ordinal();
                // Only access mode ordinal 1 is bound. Every other mode falls out of the switch
                // and throws IllegalArgumentException naming the data type, e.g. the message ends
                // with "for data type " followed by the type's name.
                switch (accessModeCode) {
                    case 1:

                            int permissionDescriptionRes = groupStrings.descriptionResId;
                            boolean enablePermission = item.enabled;
                            Switch permissionToggle = (Switch) holder.toggle;
                            permissionToggle.setEnabled(enablePermission);
                            RelativeLayout parentLayout = (RelativeLayout) holder.rowLayout;
                            // The enabled flag is applied to both the switch and its row, so both
                            // follow the item's enabled state.
                            parentLayout.setEnabled(enablePermission);
                            permissionToggle.setContentDescription(permissionToggle.getContext().getString(permissionDescriptionRes));
                            boolean checkState = item.checked;
                            // The checked state is set before the new listener is attached, so
                            // this programmatic change does not reach it. unbindView clears the
                            // previous toggle listener.
                            permissionToggle.setChecked(checkState);
                            AdditionalAccessFragmentPeer fragmentPeer = (AdditionalAccessFragmentPeer) this.host;
                            ActionsController actionsController = fragmentPeer.actionsController;
                            String traceMessage = "bind";
                            String traceTag = "com/google/android/apps/healthdata/permissions/ui/additionalaccess/BackgroundReadPermissionViewPeer";
                            String traceDetail = "PermissionViewPeer: toggle state changed!";
                            ExportDataCheckListener checkedChangeListener = new ExportDataCheckListener(actionsController, item, 2, null);
                            ClickListener2 tracedPermissionViewPeer = (ClickListener2) holder.tracer;
                            permissionToggle.setOnCheckedChangeListener(new TracingCompoundButtonListener(tracedPermissionViewPeer,
                                traceTag, traceMessage, 74, traceDetail, checkedChangeListener));
                            // Tapping the row runs ClickActionListener with the holder, the host's
                            // actions controller and the item. Both listeners share the holder's
                            // tracer and trace detail.
                            ClickActionListener rowClickListener = new ClickActionListener(holder, actionsController, item, 2);
                            parentLayout.setOnClickListener(new TracingClickListener(tracedPermissionViewPeer,
                                traceTag, traceMessage, 80, traceDetail, rowClickListener));
                            // The row's accessibility delegate is built from the switch, tying
                            // what accessibility services see for the row to the toggle.
                            parentLayout.setAccessibilityDelegate(new SwitchAccessibilityDelegate(permissionToggle));
                            return;

                }
                String errorMessage = "Attempting to bind permission with unknown access type for data type ";
                String dataTypeName = dataType.name();
                String finalError = errorMessage.concat(String.valueOf(dataTypeName));
                throw new IllegalArgumentException(finalError);
            }
        }
    }

    /**
     * Only kinds 6 and 9 and the default kind clear anything here: the app row's click listener,
     * the delete button's click listener, and the toggle's checked-change listener. Every other
     * kind does nothing. The casts need the same view classes createView returned for the same
     * view type.
     */
    @Override
    public void unbindView(View view) {
        switch (viewType) {
            case 5:
                break;
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 6:
                AppView appView = (AppView) view;
                AppViewHolder holder = appView.peer();
                AppView holderAppView = (AppView) holder.appView;
                holderAppView.setOnClickListener(null);
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                InactiveAppView appView2 = (InactiveAppView) view;
                FieldValueStore fieldValueStore = appView2.peer();
                MaterialButton button = (MaterialButton) fieldValueStore.deleteButton;
                button.setOnClickListener(null);
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 15:
                break;
            case 16:
                break;
            case 17:
                break;
            case 18:
                break;
            case 19:
                break;
            default:
                BackgroundReadPermissionView permView = (BackgroundReadPermissionView) view;
                PermissionViewHolder holder2 = permView.peer();
                Switch permSwitch = (Switch) holder2.toggle;
                permSwitch.setOnCheckedChangeListener(null);
                break;
        }
    }
}
