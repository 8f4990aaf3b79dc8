/*
 * Handles view clicks for several screens through one listener, with actionType choosing the
 * branch and what source, host and extra must hold. Cases 0 and 7 build an event and send it to a
 * fragment through Preconditions2.sendEvent. Case 1 navigates with a bundle of arguments. Cases 2,
 * 3, 5 and 6 flip a permission switch and report the new state to an ActionsController. Case 4
 * hands a new dialog fragment to ViewTransformPeer and enables a package, and any other value
 * wraps a delegate listener in a tracing span. Each branch casts the fields to the types it
 * expects, so a mismatched combination fails with ClassCastException at click time.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.google.android.apps.healthdata.data.ui.dataaccess.DataAccessFragment;

/**
 * Click listener whose action is chosen by {@code actionType}.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * What these three hold depends on actionType: for example, source is a HealthDataType in case
     * 0 but a view holder in cases 2 to 6.
     */
    public final Object source;
    public final Object host;
    public final Object extra;
    private final int actionType;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                // Builds a LogEvent whose details are an AppDataTypeDetails carrying the data type
                // name, package name and app name. It then sends the event inside a
                // StartDeletionEvent, with false, to the host fragment.
                String appLabel = ((HealthDataType) this.source).name();
                ProtoBuilder entry = LogEvent.DEFAULT_INSTANCE.createBuilder();
                ProtoBuilder metadataBuilder = AppDataTypeDetails.DEFAULT_INSTANCE.newBuilder();
                // When the held instance is not mutable, the builder copies it before writing, so
                // a built or shared instance is not altered in place. The same check repeats
                // before every field set.
                if (!metadataBuilder.instance.isMutable()) {
                    metadataBuilder.copyOnWrite();
                }
                AppPermissionStatus details = (AppPermissionStatus) this.extra;
                GeneratedMessageLite instance = metadataBuilder.instance;
                AppDataTypeDetails eventMetadata = (AppDataTypeDetails) instance;
                // getClass() throws NullPointerException on a null name before anything is
                // written.
                appLabel.getClass();
                // Each set field also sets its presence bit: 1 for the data type name, 2 for the
                // package name and 4 for the app name, so bitField0 ends as 7.
                eventMetadata.bitField0 |= 1;
                eventMetadata.dataTypeName = appLabel;
                if (!instance.isMutable()) {
                    metadataBuilder.copyOnWrite();
                }
                String packageName = details.packageName;
                GeneratedMessageLite instance2 = metadataBuilder.instance;
                AppDataTypeDetails eventMetadata2 = (AppDataTypeDetails) instance2;
                eventMetadata2.bitField0 |= 2;
                eventMetadata2.packageName = packageName;
                String appName = details.appName;
                if (!instance2.isMutable()) {
                    metadataBuilder.copyOnWrite();
                }
                AppDataTypeDetails eventMetadata3 = (AppDataTypeDetails) metadataBuilder.instance;
                eventMetadata3.bitField0 |= 4;
                eventMetadata3.appName = appName;
                if (!entry.instance.isMutable()) {
                    entry.copyOnWrite();
                }
                LogEvent logEvent = (LogEvent) entry.instance;
                AppDataTypeDetails builtMetadata = (AppDataTypeDetails) metadataBuilder.build();
                builtMetadata.getClass();
                logEvent.details = builtMetadata;
                // detailsCase 6 records which alternative of details is set, matching the
                // AppDataTypeDetails just stored.
                logEvent.detailsCase = 6;
                Preconditions2.sendEvent(new StartDeletionEvent((LogEvent) entry.build(), false), (BaseFragment3) this.host);
                return;
            }
            case 1: {
                // Builds navigation arguments from the data type's name and adds the title
                // resource of the type's permission group under NAVIGATION_TITLE_RESOURCE_KEY. It
                // then navigates from the host fragment's root view, and requireView throws
                // IllegalStateException if the fragment has no view.
                HealthDataType dataType = ((DataAccessFragmentPeer) this.source).accountKey;
                Bundle bundle = NavArgs.fromName(dataType.name()).toBundle();
                bundle.putInt("NAVIGATION_TITLE_RESOURCE_KEY", PermissionGroupStrings.forGroup(dataType).labelResId);
                EventCallbacks actionsController = (EventCallbacks) this.extra;
                View rootView = ((DataAccessFragment) this.host).requireView();
                actionsController.navigate(rootView, 2131361872, bundle);
                return;
            }
            case 2: {
                Switch toggle = (Switch) ((PermissionViewHolder) this.source).toggle;
                // Computes the opposite of the switch's current state and reports it to the
                // controller first. Only then does it flip the switch, reading isChecked again at
                // that point.
                boolean checked = !toggle.isChecked();
                BackgroundReadPermissionItem backgroundReadPermissionItem = (BackgroundReadPermissionItem) this.extra;
                PermissionViewHolder.applyChecked((ActionsController) this.host, backgroundReadPermissionItem, checked);
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 3: {
                Switch toggle = (Switch) ((PermissionRowViews) this.source).toggle;
                boolean checked = !toggle.isChecked();
                HistoryReadPermissionItem historyReadPermissionItem = (HistoryReadPermissionItem) this.extra;
                PermissionRowViews.applyChecked((ActionsController) this.host, historyReadPermissionItem, checked);
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 4: {
                HiltDialogFragment dialogFragment = HiltDialogFragment.newInstance();
                ActionsViewHolder holder = (ActionsViewHolder) this.source;
                // Passes the dialog, the holder fragment's manager, a fixed tag and the holder's
                // context to ViewTransformPeer. It then tells the controller to enable the item's
                // package.
                ViewTransformPeer.applyCompactLayout(dialogFragment, holder.fragment.fragmentManager(), "FRAGMENT_REQUEST_PACKAGE_USAGE_STATS_PERMISSION", holder.context);
                String packageName = ((ActionsItem) this.host).appInfo.packageName;
                ((ActionsController) this.extra).setEnabled(packageName, true);
                return;
            }
            case 5: {
                Switch toggleSwitch = (Switch) ((BackgroundReadPermissionViewHolder) this.source).toggleSwitch;
                boolean checked = !toggleSwitch.isChecked();
                BackgroundReadPermissionItem2 item = (BackgroundReadPermissionItem2) this.host;
                BackgroundReadPermissionViewHolder.applyCheckedState((ActionsController) this.extra, item, checked);
                toggleSwitch.setChecked(!toggleSwitch.isChecked());
                return;
            }
            case 6: {
                Switch toggle = ((HistoryReadPermissionViewHolder) this.source).toggle;
                // Same flow as case 2, except that the switch is set to the value computed before
                // the call rather than re-reading it.
                boolean checked = !toggle.isChecked();
                HistoryReadPermissionItem2 item = (HistoryReadPermissionItem2) this.host;
                HistoryReadPermissionViewHolder.applyPermissionState((ActionsController) this.extra, item, checked);
                toggle.setChecked(checked);
                return;
            }
            case 7: {
                // Sends a LearnMore3PClickEvent with the string key from extra and the peer's
                // config to the host fragment.
                BlockedPermissionsInfo data = ((RequestPermissionsAppUpdateNeededFragmentPeer) this.source).config;
                String key = (String) this.extra;
                Preconditions2.sendEvent(new LearnMore3PClickEvent(key, data), (BaseFragment3) this.host);
                return;
            }
            default: {
                // When isClickAllowed is false for this context, the click is dropped without
                // opening a span or calling the delegate.
                boolean clickAllowed = Preconditions2.isClickAllowed(view.getContext());
                Object delegate = this.host;
                if (!clickAllowed) {
                    return;
                }
                String tag = (String) view.getTag(2131362706);
                // Uses the view's tag under that id when one is set, otherwise the class simple
                // name. For example, an untagged Button yields the message "Clicked Button".
                String viewName = tag == null ? view.getClass().getSimpleName() : tag;
                ClickListener2 tracer = ((TracingSupport) this.source).tracer;
                // extra maps the clicked view to the trace context the span is started in.
                TraceContext traceContext = (TraceContext) ((Mapper) this.extra).apply(view);
                String message = "Clicked ".concat(String.valueOf(viewName));
                ResourceHandle span = tracer.beginSpan("com/google/apps/tiktok/ui/event/Events", "onClick", 108, message, traceContext);
                // If the delegate throws, the span is still closed. A failure while closing is
                // attached as suppressed, so the delegate's error is the one rethrown, as with
                // try-with-resources.
                try {
                    ((View.OnClickListener) delegate).onClick(view);
                } catch (Throwable e) {
                    try {
                        span.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                span.close();
                return;
            }
        }
    }

    /**
     * The two constructors take their arguments in different orders: this one takes extra before
     * host, while the other takes host before extra and types host as ActionsController.
     */
    public ClickActionListener(Object source, Object extra, Object host, int actionType) {
        this.actionType = actionType;
        this.source = source;
        this.extra = extra;
        this.host = host;
    }

    public ClickActionListener(Object source, ActionsController host, Object extra, int actionType) {
        this.actionType = actionType;
        this.source = source;
        this.host = host;
        this.extra = extra;
    }
}
