/*
 * A single View.OnClickListener whose behaviour is chosen by an integer kind that is fixed at
 * construction. The target object is cast on each tap to the type that kind expects, so a kind
 * paired with the wrong target fails with a ClassCastException only when the view is tapped. The
 * branches launch help pages, publish events to fragments, log banner clicks, drive date-picker
 * toggling, confirm and cancel, clear search or text fields, and switch password masking. The
 * three constructors store the same two fields. They differ only in parameter type, so callers can
 * pick an overload.
 */
package unnamed;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.apps.healthdata.permissions.ui.unusedapps.EnablePermissionRevokingInfoFragment;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;

import java.util.LinkedHashSet;

public final class ClickListener implements View.OnClickListener {
    /**
     * The expected type depends on switching_field. The field is never reassigned after
     * construction.
     */
    public final Object target;
    /**
     * This selects the branch in onClick. Values 0 to 15 and 19 have cases. Any other value, such
     * as 16 or 20, runs the default password-toggle branch.
     */
    private final int switching_field;

    public ClickListener(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    /** Kind 19: a tap runs the {@link ClickTarget}; marker is ignored, only overload selection depends on it. */
    public ClickListener(ClickTarget target, int i, byte[] marker) {
        this.switching_field = i;
        this.target = target;
    }

    /**
     * This constructor exists for the kind-7 branch, which casts target to fjd.
     */
    public ClickListener(fjd calendar, int i) {
        this.switching_field = i;
        this.target = calendar;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        int i2 = this.switching_field;
        boolean z = false;
        switch (i2) {
            case 0: {
                HelpCenterLauncher helpCenterLauncher = (HelpCenterLauncher) target;
                String helpUrl = (String) helpCenterLauncher.helpUrl;
                // The help URL must be a non-null String, or the cast or isEmpty call fails. An
                // empty URL falls back to a fixed default help page.
                if (!helpUrl.isEmpty()) {
                    helpCenterLauncher.launch(helpUrl);
                    return;
                }
                helpCenterLauncher.launch("https://support.google.com/android?p=get_started_hc");
                return;
            }
            case 1:
                // The peer builds kinds 1 and 2 with the fragment as target for its update card
                // and its feedback card. Kind 3 is built by the fragment's button with the peer as
                // target.
                Preconditions2.publish(new CheckForUpdatesEvent(), (BaseFragment3) target);
                return;
            case 2:
                Preconditions2.publish(new SendFeedbackEvent(), (BaseFragment3) target);
                return;
            case 3:
                Preconditions2.publish(new ButtonClickedEvent(), ((RequestPermissionsAppUpdateNeededFragmentPeer) target).fragment);
                return;
            case 4: {
                HomeBannerType homeBannerType = HomeBannerType.AUTO_REVOKE_PERMISSION_BANNER;
                RevokingInfoConfig revokingInfoConfig = (RevokingInfoConfig) target;
                // The click is logged before navigating, so the log entry is recorded even if
                // navigation throws.
                revokingInfoConfig.logger.logBannerClick(homeBannerType);
                View bannerView = revokingInfoConfig.fragment.requireView();
                revokingInfoConfig.settings.navigateUp(bannerView);
                return;
            }
            case 5: {
                HomeBannerType homeBannerType2 = HomeBannerType.AUTO_REVOKE_PERMISSION_BANNER;
                RevokingInfoConfig revokingInfoConfig2 = (RevokingInfoConfig) target;
                revokingInfoConfig2.logger.logBannerClick(homeBannerType2);
                EnablePermissionRevokingInfoFragment enablePermissionRevokingInfoFragment = revokingInfoConfig2.fragment;
                // The dialog is shown through the fragment's manager under a fixed tag. This lets
                // the same tag find it later.
                ViewTransformPeer.applyCompactLayout(HiltDialogFragment.newInstance(), enablePermissionRevokingInfoFragment.fragmentManager(), "FRAGMENT_REQUEST_PACKAGE_USAGE_STATS_PERMISSION", enablePermissionRevokingInfoFragment.requireContext());
                return;
            }
            case 6: {
                // The launch parameters are fetched from the provider on every tap rather than
                // cached at construction.
                RecentAccessHandler launchParams = (RecentAccessHandler) ((RecentDataAccessEntry) target).paramsProvider.get();
                Object second = launchParams.second;
                Object first = launchParams.first;
                Object third = launchParams.third;
                PermissionRequestLauncher launcher = (PermissionRequestLauncher) second;
                // The request counter for the package is reset before the intent is launched. A
                // failure is handed to ErrorReporter with this message instead of being thrown
                // here.
                ErrorReporter.logOnFailure(167, launcher.requestCounter.reset(((AppPermissionStatus) first).packageName), "Failed to reset permission request counter prior to onboarding.");
                IntentLauncher.launch(launcher.context, (Intent) third);
                return;
            }
            case 7: {
                fjd calendar = (fjd) target;
                int selector = calendar.ah;
                // This flips ah between 1 and 2. For example, 2 becomes 1 and 1 becomes 2. Any
                // other value stays unchanged, but o is still called.
                if (selector == 2) {
                    calendar.q(1);
                } else if (selector == 1) {
                    calendar.q(2);
                }
                calendar.o(((BaseFragment3) target).view);
                return;
            }
            case 8: {
                MaterialDatePicker datePicker = (MaterialDatePicker) target;
                // aj is enabled from aH().c() before the toggle, so it reflects the state read at
                // the moment of the tap.
                datePicker.aj.setEnabled(datePicker.aH().c());
                datePicker.ai.toggle();
                // The result is 0 only when ah was 1. Any other prior value, whether 0, 2 or
                // anything else, becomes 1.
                if (datePicker.ah != 1) {
                    z = true;
                }
                datePicker.ah = z ? 1 : 0;
                datePicker.aE(datePicker.ai);
                datePicker.aC();
                return;
            }
            case 9: {
                MaterialDatePicker datePicker2 = (MaterialDatePicker) target;
                // Every delegate in af is notified in insertion order, and the picker is dismissed
                // only after the loop finishes. An exception from a delegate skips both the
                // remaining delegates and the dismiss.
                for (Delegate delegate : (LinkedHashSet<Delegate>) datePicker2.af) {
                    // The selection is a Long and is unboxed by Instant.ofEpochMilli, so it must
                    // be non-null here.
                    Long selection = datePicker2.aH().a;
                    NavigationFragmentPeer navigationFragmentPeer = (NavigationFragmentPeer) delegate.target;
                    ResourceHandle startSpan = navigationFragmentPeer.metrics.beginSpan("MaterialDatePicker date selected", "com/google/android/apps/healthdata/data/ui/dataentries/NavigationFragmentPeer", "onDateClick", 166);
                    try {
                        // The selection is read as a UTC calendar day, and the window starts at
                        // midnight of that same day in the system zone. In a zone behind UTC, the
                        // instant at UTC midnight falls on the previous local evening. The code
                        // still picks the selected day, not the previous one.
                        navigationFragmentPeer.windowStart = Instant.ofEpochMilli(selection).atOffset(ZoneOffset.UTC).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant();
                        // This adds exactly 86,400 seconds. On a day with a daylight-saving
                        // change, windowEnd therefore lands an hour off the next local midnight.
                        navigationFragmentPeer.windowEnd = navigationFragmentPeer.windowStart.plus(Duration.ofDays(1L));
                        NavigationFragment navigationFragment = navigationFragmentPeer.fragment;
                        View view3 = navigationFragment.I();
                        navigationFragmentPeer.updateNavigation(view3);
                        Instant instant = navigationFragmentPeer.windowStart;
                        Instant instant2 = navigationFragmentPeer.windowEnd;
                        Preconditions2.publish(new NavigationChangedEvent(instant, instant2), navigationFragment);
                    } catch (Throwable th) {
                        try {
                            startSpan.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    startSpan.close();
                }
                ((BaseDialogFragment) datePicker2).dismiss();
                return;
            }
            case 10: {
                MaterialDatePicker datePicker3 = (MaterialDatePicker) target;
                // Every registered listener receives the same view before the picker is dismissed.
                for (View.OnClickListener onClickListener : (LinkedHashSet<View.OnClickListener>) datePicker3.ag) {
                    onClickListener.onClick(view);
                }
                ((BaseDialogFragment) datePicker3).dismiss();
                return;
            }
            case 11: {
                foi searchView = (foi) target;
                // The text is cleared before e() runs, so e() sees an empty field.
                searchView.j.setText("");
                searchView.e();
                return;
            }
            case 12:
                ((foi) target).j();
                return;
            case 13:
                ((foi) target).d();
                return;
            case 14: {
                EditText editText = ((fqu) target).a;
                // With no EditText the tap does nothing, and x() is not called either. A null
                // Editable only skips the clear, and x() still runs.
                if (editText == null) {
                    return;
                }
                Editable text = editText.getText();
                if (text != null) {
                    text.clear();
                }
                ((frh) target).x();
                return;
            }
            case 15:
                ((frc) target).m();
                return;
            case 19:
                ((ClickTarget) target).onTargetClicked(view);
                return;
            default: {
                frn passwordToggle = (frn) target;
                EditText editText2 = passwordToggle.a;
                if (editText2 == null) {
                    return;
                }
                // The caret position is saved first so it can be restored after the transformation
                // changes. getSelectionEnd returns -1 when there is no selection, and the restore
                // step skips that case.
                int selectionEnd = editText2.getSelectionEnd();
                // When k() is true the mask is removed so the text shows as typed. Otherwise
                // PasswordTransformationMethod masks each character.
                if (passwordToggle.k()) {
                    passwordToggle.a.setTransformationMethod(null);
                } else {
                    passwordToggle.a.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (selectionEnd >= 0) {
                    passwordToggle.a.setSelection(selectionEnd);
                }
                ((frh) target).x();
                return;
            }
        }
    }
}
