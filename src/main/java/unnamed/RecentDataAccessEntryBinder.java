/*
 * Fills one list row for a recent data access entry: time, an optional date, app icon and name,
 * optional lists of data types written and read, and a tap action. Binding only ever makes the
 * optional texts visible, and unbinding hides them again and drops the click listener, so a
 * recycled view starts clean for the next entry. The tap action depends on whether the entry's
 * package is installed and whether the entry carries an onboarding action. Otherwise it navigates
 * with a request proto built from the package name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.healthdata.recentdataaccess.ui.RecentDataAccessView;

import java.time.ZoneId;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.Locale;

final class RecentDataAccessEntryBinder implements ItemRenderer {

    /**
     * When true, entries not from today also show their date.
     */
    private final boolean showDates;
    /**
     * When true, the written and read data type lists are filled in.
     */
    private final boolean showDetailedSummary;

    public RecentDataAccessEntryBinder(boolean showDates2, boolean showDetailedSummary2) {
        showDetailedSummary = showDetailedSummary2;
        showDates = showDates2;
    }

    @Override
    public final View createView(ViewGroup parent) {
        Context context = parent.getContext();
        return (RecentDataAccessView) LayoutInflater.from(context).inflate(2131558527, parent, false);
    }

    @Override
    public final Optional getOptionalItem(Object item) {
        RecentDataAccessEntry entry = (RecentDataAccessEntry) item;
        return Optional.of(164612);
    }

    @Override
    public final void bindView(View view, Object item) {
        RecentDataAccessView view2 = (RecentDataAccessView) view;
        RecentDataAccessEntry entry = (RecentDataAccessEntry) item;
        EntryViewHolder holder = view2.peer();
        holder.timeText.setText(holder.timeFormatter.formatLocalTime(entry.instantTime));
        // Today's entries show only the time; other dates are taken in the system zone and
        // formatted with the pattern "Md" in the default locale.
        if (showDates && !entry.isToday) {
            holder.dateText.setText(PatternFormatter.format(entry.instantTime.atZone(ZoneId.systemDefault()).toLocalDate(), "Md", Locale.getDefault()));
            holder.dateText.setVisibility(View.VISIBLE);
        }
        boolean showDetailedSummary2 = showDetailedSummary;
        ImageLoader imageLoader = holder.iconLoader;
        String packageName = entry.packageName;
        imageLoader.load(packageName).into(holder.appIcon);
        holder.appNameText.setText(entry.appName);
        if (showDetailedSummary2) {
            RecentDataAccessView view3 = holder.rootView;
            ImmutableIntSet imageNeutral3 = entry.dataTypesWritten;
            Resources resources = view3.getResources();
            if (!imageNeutral3.isEmpty()) {
                // Each data type is mapped, deduplicated, turned into text using resources, sorted
                // and joined with a separator string; an empty set leaves the text hidden.
                holder.writtenText.setText(resources.getString(2132018282, imageNeutral3.stream().map(new MappingFunction3(17)).distinct().map(new SwitchFunction3(resources, 10)).sorted().collect(Collectors.joining(resources.getString(2132017430)))));
                holder.writtenText.setVisibility(View.VISIBLE);
            }
            ImmutableIntSet imageNeutral2 = entry.dataTypesRead;
            if (!imageNeutral2.isEmpty()) {
                // Unlike the written list, the read names are not sorted and keep stream order.
                holder.readText.setText(resources.getString(2132017978, imageNeutral2.stream().map(new MappingFunction3(17)).distinct().map(new SwitchFunction3(resources, 11)).collect(Collectors.joining(resources.getString(2132017430)))));
                holder.readText.setVisibility(View.VISIBLE);
            }
        }
        Context context = holder.rootView.getContext();
        // getApplicationInfo throws NameNotFoundException when the package is not installed; the
        // row then gets no tap action and binding ends here.
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            holder.rootView.setOnClickListener(null);
            // Setting even a null listener makes a view clickable; this row takes no tap.
            holder.rootView.setClickable(false);
            return;
        }
        // An onboarding action takes precedence over the default navigation.
        if (entry.onboardingAction.isPresent()) {
            holder.rootView.setOnClickListener(holder.cardBinder.wrapClickListener(new ClickListener(entry, 6)));
            return;
        }
        RecentDataAccessView view4 = holder.rootView;
        CardBinder cardBinder = holder.cardBinder;
        EventCallbacks eventCallbacks = holder.eventCallbacks;
        ProtoBuilder q = PermissionRequestProto.DEFAULT_INSTANCE.createBuilder();
        String str = entry.packageName;
        // The builder copies its instance before writing when that instance is not mutable, so the
        // default instance is left unchanged.
        if (!q.instance.isMutable()) {
            q.copyOnWrite();
        }
        PermissionRequestProto permissionRequestProto = (PermissionRequestProto) q.instance;
        // getClass acts as a null check on the package name before it is stored.
        str.getClass();
        // Sets the lowest bit of value, keeping the other bits, alongside storing the package name
        // as text.
        permissionRequestProto.value = 1 | permissionRequestProto.value;
        permissionRequestProto.text = str;
        // The built proto travels as a navigation argument bundle in the click listener, wrapped
        // by the card binder like the other click listeners.
        view4.setOnClickListener(cardBinder.wrapClickListener(eventCallbacks.createClickListener(2131361912, NavArgs.of(q.build()).toBundle(), "RecentDataAccessViewPeer: entry clicked")));
    }

    @Override
    public final void unbindView(View view) {
        // bindView only ever makes these views visible, so they must be hidden here before the
        // view is reused.
        EntryViewHolder holder = ((RecentDataAccessView) view).peer();
        holder.dateText.setVisibility(View.GONE);
        holder.writtenText.setVisibility(View.GONE);
        holder.readText.setVisibility(View.GONE);
        holder.rootView.setOnClickListener(null);
    }
}
