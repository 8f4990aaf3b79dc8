package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Optional;

/**
 * Asks whether the calling app may read the route of one exercise session (the activity's
 * "androidx.health.connect.extra.SESSION_ID"). Allowing reads the session with its route and
 * answers with a {@link RouteResultEvent}; the info button posts a {@link RouteInfoClickedEvent}.
 * The request is first loaded ({@link LoadRoutesCoroutine}): an app whose route access is "always"
 * or "not allowed" is answered without asking, and a failed load (the app declares no exercise and
 * routes read, or the session is gone) answers with a failure. Allow stays off until then.
 */
public final class RequestRouteDialogFragment extends BaseDialogFragment {
    private static final String PACKAGE_NAME_KEY = "REQUEST_ROUTE_PACKAGE_NAME";
    /** Whether the load left the answer to the user. */
    private boolean ask;

    public RequestRouteDialogFragment() {
        FragmentChecks.verify();
    }

    public static RequestRouteDialogFragment newInstance(String packageName) {
        RequestRouteDialogFragment fragment = new RequestRouteDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(PACKAGE_NAME_KEY, packageName);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String packageName = getArguments().getString(PACKAGE_NAME_KEY);
        CharSequence appName = packageName;
        try {
            appName = getActivity().getPackageManager().getApplicationLabel(
                    getActivity().getPackageManager().getApplicationInfo(packageName, 0));
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // The package name stands for the app.
        }
        setCancelable(false);
        load(packageName);
        return new AlertDialog.Builder(getActivity())
                .setTitle(appName)
                .setMessage(R.string.request_route_message)
                .setPositiveButton(R.string.request_permissions_allow, (dialog, which) -> allow())
                .setNegativeButton(R.string.request_permissions_cancel,
                        (dialog, which) -> send(new RouteResultEvent(RouteResultEvent.DENIED, null)))
                .setNeutralButton(R.string.activity_type_exercise_route, (DialogInterface.OnClickListener) null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The info button keeps the dialog open.
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL)
                .setOnClickListener(view -> send(new RouteInfoClickedEvent()));
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(ask);
    }

    /** Loads the request, then answers by the app's route access, or lets the user answer. */
    private void load(String packageName) {
        Activity activity = getActivity();
        AppComponentImpl app = ((ActivityComponent) ((ComponentSupplier) activity).generatedComponent()).appComponent;
        String sessionId = activity.getIntent().getStringExtra("androidx.health.connect.extra.SESSION_ID");
        FutureResult loaded = new TaskFactory(app.routeRepository(), packageName, sessionId, 0).execute();
        EventSource host = (EventSource) activity;
        Handler main = new Handler(Looper.getMainLooper());
        Futures.addCallback(loaded, new FutureCallback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return; // Answered already (Cancel), or turned: the dialog shown now loads again.
                }
                AccessLevel level = ((RouteLoadResult) result).accessLevel;
                if (level == AccessLevel.ALLOWED_ALWAYS) {
                    allow();
                } else if (level == AccessLevel.NOT_ALLOWED) {
                    host.dispatchEvent(new RouteResultEvent(RouteResultEvent.DENIED, null));
                } else {
                    ask = true;
                    if (getDialog() != null) {
                        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                host.dispatchEvent(new RouteResultEvent(RouteResultEvent.FAILED, null));
            }
        }, main::post);
    }

    /** Reads the session with its route, then answers with it (or with a failure). */
    private void allow() {
        Activity activity = getActivity();
        String sessionId = activity.getIntent().getStringExtra("androidx.health.connect.extra.SESSION_ID");
        if (sessionId == null) {
            send(new RouteResultEvent(RouteResultEvent.FAILED, null));
            return;
        }
        AppComponentImpl app = ((ActivityComponent) ((ComponentSupplier) activity).generatedComponent()).appComponent;
        DataRepository store = app.healthDataStore();
        FutureResult read = app.asyncDatabase().readRecords(session -> {
            IntervalData data = store.readIntervalData(session, sessionId, Optional.empty(), Optional.empty());
            List route = MigrationEntityHandler.getEntitiesOfType(
                    data.subtypeValues, IntervalDataTypes.ACTIVITY_SESSION.route, RoutePoint.class);
            return new ExerciseSession(data, route);
        });
        Handler main = new Handler(Looper.getMainLooper());
        // The button has dismissed this dialog by the time the read ends, so the answer goes to the
        // activity itself.
        EventSource host = (EventSource) activity;
        Futures.addCallback(read, new FutureCallback2<Object>() {
            @Override
            public void onSuccess(Object session) {
                host.dispatchEvent(new RouteResultEvent(RouteResultEvent.ALLOWED, (ExerciseSession) session));
            }

            @Override
            public void onFailure(Throwable t) {
                host.dispatchEvent(new RouteResultEvent(RouteResultEvent.FAILED, null));
            }
        }, main::post);
    }

    private void send(Loggable event) {
        Preconditions2.sendEvent(event, this);
    }
}
