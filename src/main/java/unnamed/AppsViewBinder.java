/*
 * Binds three kinds of rows for app-permission screens, with the int given at construction
 * choosing the kind. Variant 0 fills a settings header with the unused period in days, choosing
 * the text and the divider's visibility by whether the feature is enabled. Variant 1 fills a
 * banner listing denied apps with delete, details and close actions, and variant 2 wires an
 * open-settings button. The one constructor argument goes into three fields, and each variant
 * casts it to the peer type it needs, so the caller must pass the peer that matches the variant.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.Optional;

public final class AppsViewBinder implements ItemRenderer {
    /**
     * Chooses both the layout inflated in createView and the branch in bindView: 0 is the settings
     * header, 1 the denied-apps banner, and anything else the open-settings button.
     */
    private final int switching_field;
    /**
     * Cast to UnusedAppsPeer in variants 0 and 2 and to ConnectedAppsContentFragmentPeer in
     * variant 1.
     */
    public final Object target;
    /** The peer again, under the name the click listeners read it by. */
    public final Object owner;
    // The same object under the name some callers use (the screen's peer).
    public final Object payload;

    @Override
    public final Optional getOptionalItem(Object obj) {
        // Every variant returns an empty Optional, whatever the argument.
        switch (this.switching_field) {
            case 0:
                return Optional.empty();
            case 1:
                return Optional.empty();
            default:
                return Optional.empty();
        }
    }

    @Override
    public final View createView(ViewGroup parent) {
        // Each layout is inflated with attachToRoot false, so the view only takes the parent's
        // layout params and the list attaches it itself.
        switch (switching_field) {
            case 0:
                return LayoutInflater.from(parent.getContext())
                        .inflate(2131558625, parent, false);
            case 1:
                return LayoutInflater.from(parent.getContext())
                        .inflate(2131558533, parent, false);
            default:
                return LayoutInflater.from(parent.getContext())
                        .inflate(2131558624, parent, false);
        }
    }
    @Override
	public final void unbindView(View view) {
	}

    public AppsViewBinder(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
        this.owner = obj;
        this.payload = obj;
    }

    @Override
	public final void bindView(View view, Object obj) {
		switch (this.switching_field) {
            case 0:
                Integer num = (Integer) obj;
                UnusedAppsPeer unusedAppsPeer = (UnusedAppsPeer) this.target;
                // With the feature off, the divider is set to GONE (8) and a different header
                // string is used. Both strings take the period as whole days.
                if (!unusedAppsPeer.isFeatureEnabled()) {
                    view.findViewById(R.id.permissions_settings_divider).setVisibility(8);
                    TextView textView2 = (TextView) view.findViewById(R.id.settings_header);
                    // toDays truncates, so a duration of 2592000 seconds shows 30 and one of
                    // 100000 seconds shows 1.
                    textView2.setText(view.getContext().getResources().getString(2132018224, Long.valueOf(unusedAppsPeer.duration.toDays())));
                    return;
                }
                TextView textView3 = (TextView) view.findViewById(R.id.settings_header);
                textView3.setText(view.getContext().getResources().getString(2132018223, Long.valueOf(unusedAppsPeer.duration.toDays())));
                return;
            case 1:
                DeniedAppsBanner bannerItem = (DeniedAppsBanner) obj;
                ImmutableList deniedApps = bannerItem.deniedApps;
                // The banner requires at least one denied app. An empty list throws here, before
                // any text is set.
                Preconditions2.checkState(!deniedApps.isEmpty());
                ((TextView) view.findViewById(R.id.denied_apps_banner_title)).setText(2132017474);
                TextView textView = (TextView) view.findViewById(R.id.denied_apps_banner_message);
                Preconditions2.checkState(!deniedApps.isEmpty());
			    ConnectedAppsContentFragmentPeer connectedAppsContentFragmentPeer = (ConnectedAppsContentFragmentPeer) this.target;
			    ConnectedAppsContentFragment fragment = connectedAppsContentFragmentPeer.fragment;
			    Resources resources = fragment.getResources();
			    // The message string depends on the count. One, two and three apps each have their
			    // own string naming all of them, while four or more use a fourth string that names
			    // only the first three.
			    String string = deniedApps.size() == 1 ? resources.getString(2132017469, ((DeniedApp) deniedApps.get(0)).appName) : deniedApps.size() == 2 ? resources.getString(2132017471, ((DeniedApp) deniedApps.get(0)).appName, ((DeniedApp) deniedApps.get(1)).appName) : deniedApps.size() == 3 ? resources.getString(2132017470, ((DeniedApp) deniedApps.get(0)).appName, ((DeniedApp) deniedApps.get(1)).appName, ((DeniedApp) deniedApps.get(2)).appName) : resources.getString(2132017468, ((DeniedApp) deniedApps.get(0)).appName, ((DeniedApp) deniedApps.get(1)).appName, ((DeniedApp) deniedApps.get(2)).appName);
			    textView.setText(string);
			    MaterialButton materialButton2 = (MaterialButton) view.findViewById(R.id.delete_data_button);
			    // The delete-data button exists only for a single app: with two or more it is
			    // GONE. With exactly one it is set back to VISIBLE (0), because an earlier bind of
			    // the same view may have hidden it.
			    if (deniedApps.size() > 1) {
			        materialButton2.setVisibility(8);
			    } else {
			        materialButton2.setVisibility(0);
			        materialButton2.setText(2132017472);
			        ClickListener2 clickListener2 = connectedAppsContentFragmentPeer.traceSource;
			        // The click passes this binder and the denied-app list to the dispatcher.
			        materialButton2.setOnClickListener(new TracingClickListener(clickListener2, "com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/ConnectedAppsContentFragmentPeer$DeniedAppsViewBinder", "setNegativeButton", 516, "DeniedAppsBanner: delete app data clicked!", new ClickDispatcher(this, deniedApps, 8, null)));
			    }
			    MaterialButton materialButton3 = (MaterialButton) view.findViewById(R.id.see_details_button);
			    materialButton3.setText(2132017473);
			    ClickListener2 clickListener22 = connectedAppsContentFragmentPeer.traceSource;
			    materialButton3.setOnClickListener(new TracingClickListener(clickListener22, "com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/ConnectedAppsContentFragmentPeer$DeniedAppsViewBinder", "setPositiveButton", 528, "DeniedAppsBanner: see details button clicked!", new ClickActionListener2(this, 9)));
			    ImageView imageView = (ImageView) view.findViewById(R.id.deny_banner_close_icon);
			    Resources resources2 = fragment.getResources();
			    // Dismissal hands the banner item itself to the dispatcher.
			    imageView.setOnClickListener(new TracingClickListener(clickListener22, "com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/ConnectedAppsContentFragmentPeer$DeniedAppsViewBinder", "setCloseButtonView", 536, "DeniedAppsBanner: banner dismissed!", new ClickDispatcher(this, bannerItem, 7)));
			    // Enlarge the close icon's touch area up to the minimum touch size.
			    Rect rect = new Rect();
			    imageView.getHitRect(rect);
			    // The padding per side is half the gap between the minimum touch dimension and the
			    // icon's hit height, floored at 0. A 96 px minimum with a 48 px icon gives 24 px,
			    // and an icon taller than the minimum gets 0. The same amount is added on all four
			    // sides, though it is derived from the height alone.
			    int max = (int) Math.max((resources2.getDimension(2131165265) - ((float) rect.height())) / 2.0f, 0.0f);
			    rect.top -= max;
			    rect.left -= max;
			    rect.bottom += max;
			    rect.right += max;
			    // Touches on the row inside the enlarged rect are forwarded to the icon. A view
			    // holds a single touch delegate, so this replaces any earlier one.
			    view.setTouchDelegate(new TouchDelegate(rect, imageView));
			    return;
            default:
                // The button is found by raw id, and its traced click runs listener action 10 on
                // this binder.
                View settingsButton = view.findViewById(2131362479);
                ClickActionListener2 settingsListener = new ClickActionListener2(this, 10);
                settingsButton.setOnClickListener(new TracingClickListener(((UnusedAppsPeer) this.target).eventLogger, "com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/UnusedAppsFragmentPeer$OpenSettingsButtonViewBinder", "bindView", 248, "UnusedAppsFragmentPeer: click on open settings button", settingsListener));
                return;
        }
	}

}
