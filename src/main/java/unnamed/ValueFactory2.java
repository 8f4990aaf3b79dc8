package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.entrydetails.DataEntryDetailView;
import com.google.android.apps.healthdata.data.ui.shared.entries.AppEntryView;
import com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.AdditionalPermissionsHeaderView;

import java.util.Optional;

/**
 * Row renderers of the app's lists that need nothing but the item itself, one per kind:
 * <ul>
 *   <li>7 a menstruation period entry (its dates and the day of the period);
 *   <li>8 the placeholder row of an empty list;
 *   <li>9 a data type of a category (its label);
 *   <li>10 a labelled value of an entry's details ({@link ErrorEvent}), 11 a text line of them;
 *   <li>12 a home screen banner;
 *   <li>13 the export entry of the manage-data and categories screens (a tap opens the export dialog);
 *   <li>16 an unused app (its name);
 *   <li>18 the header of the additional permissions request (with the one permission it asks, if one), 19 and 20 the "allowed to read" and
 *       "allowed to write" section headers of the permissions request.
 * </ul>
 */
public final class ValueFactory2 implements ItemRenderer {
    /** "Allowed to read" and "Allowed to write". */
    private static final int ALLOWED_TO_READ = 2132017726;
    private static final int ALLOWED_TO_WRITE = 2132017729;

    private final int kind;

    public ValueFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final View createView(ViewGroup parent) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (kind) {
            case 7:
                return inflater.inflate(R.layout.app_entry_row, parent, false);
            case 8:
                return inflater.inflate(R.layout.placeholder_row, parent, false);
            case 10:
                return inflater.inflate(R.layout.view_data_entry, parent, false);
            case 12:
                return bannerView(context);
            case 13:
                return inflater.inflate(R.layout.view_export_data, parent, false);
            case 18:
                return inflater.inflate(R.layout.view_additional_permissions_header, parent, false);
            case 9:
                return inflater.inflate(R.layout.view_data_type, parent, false);
            case 16:
                return inflater.inflate(R.layout.unused_app_row, parent, false);
            case 11:
            case 19:
            case 20:
                return textRow(context);
            default:
                throw new IllegalStateException("No row renderer of kind " + kind);
        }
    }

    @Override
    public final Optional getOptionalItem(Object item) {
        return Optional.empty();
    }

    @Override
    public final void bindView(View view, Object item) {
        switch (kind) {
            case 7: {
                MenstruationPeriodData period = (MenstruationPeriodData) item;
                EntryViewBinder binder = ((AppEntryView) view).peer();
                binder.deletionOption = Optional.of(period.data);
                String range = binder.formatPeriodRange(period.data.startTime, period.data.endTime);
                binder.setTitle(range, range);
                String day = binder.formatter.intervalFormatter(IntervalDataTypes.MENSTRUATION_PERIOD)
                        .formatPeriod(period.dayOfPeriod, period.totalDaysOfPeriod);
                binder.setDetail(day, day);
                return;
            }
            case 8:
            case 13:
                return;
            case 9: {
                // A data type row: its name, and a tap opens which apps can read or write it.
                HealthDataType type = (HealthDataType) item;
                ((TextView) view.findViewById(R.id.data_type_title)).setText(PermissionGroupStrings.forGroup(type).labelResId);
                ReportBuilder peer = ((com.google.android.apps.healthdata.data.ui.datatypes.DataTypeView) view).peer();
                View.OnClickListener open = ((EventCallbacks) peer.name).createClickListener(R.id.data_access_fragment,
                        NavArgs.of(type.name()).toBundle(), "Clicked data type");
                view.setOnClickListener(((CardBinder) peer.items).wrapClickListener(open));
                return;
            }
            case 10: {
                ErrorEvent row = (ErrorEvent) item;
                DataEntryDetailViewPeer peer = ((DataEntryDetailView) view).peer();
                peer.setTitle(row.label, row.label);
                peer.setSubtitle(row.value, row.valueDescription);
                return;
            }
            case 11:
                ((TextView) view).setText((String) item);
                return;
            case 12:
                bindBanner((LinearLayout) view, (HomePageBannerData) item);
                return;
            case 16: {
                // An unused app: its icon and name; the row opens the app's permissions, the
                // button asks to uninstall it.
                ConnectedAppInfo app = (ConnectedAppInfo) item;
                UnusedAppViewHolder holder = ((com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.UnusedAppView) view).peer();
                holder.dataProvider.load(app.packageName).into(holder.iconView);
                holder.titleView.setText(app.label);
                view.setOnClickListener(new ClickDispatcher(holder, app, 10));
                holder.actionButton.setOnClickListener(new ClickDispatcher(holder, app, 11));
                holder.actionButton.setContentDescription(holder.resources.getString(R.string.unused_app_uninstall, app.label));
                return;
            }
            case 18: {
                AdditionalPermissionsHeaderItem header = (AdditionalPermissionsHeaderItem) item;
                SubscriptionHolder views = ((AdditionalPermissionsHeaderView) view).peer();
                ((TextView) views.subscribers).setText(header.appInfo.appName);
                ((TextView) views.errorListener).setText(header.appInfo.packageName);
                // One additional permission gets no row of its own (HeaderItemsCallable) and Allow grants it: the text tells what it is.
                Object only = header.additionalPermissionItems.size() == 1 ? header.additionalPermissionItems.get(0) : null;
                if (only instanceof HistoryReadPermissionItem2 history) {
                    ((TextView) views.errorListener).setText(history.historicLimitDate == null ? view.getResources().getString(2132017646) : view.getResources().getString(2132017645,
                            DateFormats.formatDate(history.historicLimitDate.atZone(java.time.ZoneId.systemDefault()).toLocalDate(), java.util.Locale.getDefault())));
                } else if (only instanceof BackgroundReadPermissionItem2) {
                    ((TextView) views.errorListener).setText(2132017230);
                }
                return;
            }
            case 19:
                ((TextView) view).setText(ALLOWED_TO_READ);
                return;
            case 20:
                ((TextView) view).setText(ALLOWED_TO_WRITE);
                return;
            default:
                throw new IllegalStateException("No row renderer of kind " + kind);
        }
    }

    @Override
    public final void unbindView(View view) {
        if (kind == 12) {
            ((LinearLayout) view).findViewWithTag("button").setOnClickListener(null);
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static TextView textRow(Context context) {
        TextView text = new TextView(context);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = dp(context, 16);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return text;
    }

    /** Icon, message and action button in a row, with the banner's position under the message. */
    private static LinearLayout bannerView(Context context) {
        LinearLayout banner = new LinearLayout(context);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = dp(context, 16);
        banner.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        icon.setTag("icon");
        banner.addView(icon, new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        TextView message = new TextView(context);
        message.setTag("message");
        texts.addView(message);
        TextView position = new TextView(context);
        position.setTag("position");
        texts.addView(position);
        banner.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button button = new Button(context);
        button.setTag("button");
        texts.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return banner;
    }

    private static void bindBanner(LinearLayout banner, HomePageBannerData data) {
        ((ImageView) banner.findViewWithTag("icon")).setImageResource(data.bannerIcon);
        ((TextView) banner.findViewWithTag("message")).setText(data.bannerMessage);
        TextView position = (TextView) banner.findViewWithTag("position");
        position.setText((data.index + 1) + "/" + data.totalNumberOfBanners);
        position.setVisibility(data.totalNumberOfBanners > 1 ? View.VISIBLE : View.GONE);
        Button button = (Button) banner.findViewWithTag("button");
        button.setText(data.rightButtonText);
        button.setOnClickListener(data.rightButtonOnClickListener);
    }
}
