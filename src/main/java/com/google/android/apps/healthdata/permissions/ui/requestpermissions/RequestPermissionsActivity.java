package com.google.android.apps.healthdata.permissions.ui.requestpermissions;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;

import unnamed.ActivityComponentHolder;
import unnamed.AppComponentImpl;
import unnamed.BaseComponentActivity;
import unnamed.ComponentSupplier;
import unnamed.ErrorReporter;
import unnamed.ErrorResults;
import unnamed.FragmentTransactionState;
import unnamed.FutureResult;
import unnamed.Futures;
import unnamed.ImmutableList;
import unnamed.NavigationResult;
import unnamed.PendingTransaction;
import unnamed.ProtoFieldWriter;
import unnamed.RequestPermissionsFragment;
import unnamed.RequestPermissionsTask;
import unnamed.ResultLoader;

/**
 * Started for result by a client app that asks for health permissions. Its fragment reads the
 * request from this activity's intent and sets the result.
 *
 * <p>A client sends the request in its own form (its permissions; the package is the one waiting
 * for the result, whatever package name it may add): {@link unnamed.RequestPermissionsTask} checks
 * it and turns it into the screen's form, which then becomes this activity's intent. Only a
 * re-created activity whose screen showed goes straight to it.
 */
public final class RequestPermissionsActivity extends BaseComponentActivity {
    private static final String TAG = "RequestPermissions";
    private boolean showWhenStarted;
    private Intent answer;
    /** The checked request, this activity's intent once its screen shows (one re-created before then is checked again). */
    private Intent checked;
    /** The request's checks; none for a re-created activity, whose screen shows at once. */
    private RequestPermissionsTask task;
    /** The permissions the checks found in the request, counted when the person cancels it; kept when it is made again. */
    private ArrayList requested;

    @Override
    protected ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean shown = savedInstanceState != null && savedInstanceState.getParcelable("request") != null;
        if (shown) {
            // A re-created activity gets the client's intent back: the screen reads the checked one.
            setIntent(savedInstanceState.getParcelable("request"));
        }
        super.onCreate(savedInstanceState);
        if (shown) {
            if (savedInstanceState.getParcelable("answer") != null) {
                answerSoFar(savedInstanceState.getParcelable("answer"));
            }
            requested = savedInstanceState.getParcelableArrayList("requested");
            showRequest();
            return;
        }
        AppComponentImpl app = (AppComponentImpl) ((ComponentSupplier) getApplication()).generatedComponent();
        task = app.requestPermissionsTask(this);
        FutureResult launch;
        try {
            launch = task.call();
        } catch (RuntimeException e) {
            // A malformed request (its permissions not permission objects) is answered as failed.
            launch = Futures.immediateFailedFuture(e);
        }
        FutureResult checked = launch;
        checked.addListener(() -> onLaunchChecked(checked, app.requestGate(task)), getMainExecutor());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a request whose screen shows is kept; one still being checked is checked again.
        if (getSupportFragmentManager().findById(android.R.id.content) != null) {
            outState.putParcelable("request", getIntent());
            outState.putParcelable("answer", answer);
            outState.putParcelableArrayList("requested", requested);
        }
    }

    /** Answers the client with {@code answer} unless a later step answers otherwise; kept when the screen is made again. */
    public void answerSoFar(Intent answer) {
        this.answer = answer;
        setResult(RESULT_OK, answer);
    }

    @Override
    public void onBackPressed() {
        // Cancel (or Back) on the request's screen counts a request of each permission it asks for.
        if (requested != null && getSupportFragmentManager().findById(android.R.id.content) instanceof RequestPermissionsFragment) {
            AppComponentImpl app = (AppComponentImpl) ((ComponentSupplier) getApplication()).generatedComponent();
            ErrorReporter.logOnFailure(0, app.permissionStateStore().countRequest(getIntent().getStringExtra("package_name"),
                    ImmutableList.copyOf(requested)), "Failed to count the cancelled permission request.");
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showWhenStarted) {
            showWhenStarted = false;
            showRequest();
        }
    }

    private void showRequest() {
        FragmentTransactionState manager = getSupportFragmentManager();
        if (getFragmentManager().isStateSaved()) {
            // Checked while out of view (its state saved, so no screen can be added now): it shows once back.
            showWhenStarted = true;
        } else if (manager.findById(android.R.id.content) == null) {
            if (checked != null) {
                setIntent(checked);
            }
            new PendingTransaction(manager).replace(android.R.id.content, new RequestPermissionsFragment()).commit();
        }
    }

    /**
     * Goes where the request's checks lead: on to the screen (once {@code gate}, the device's
     * security and onboarding, lets it), to another screen that answers the client, or back to it.
     */
    private void onLaunchChecked(FutureResult launch, ResultLoader gate) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Object result;
        try {
            result = Futures.getDone(launch);
        } catch (Exception e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            Log.e(TAG, "The permission request failed", cause);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (result instanceof Intent granted) {
            // The client already holds all it asks for.
            setResult(RESULT_OK, granted);
            finish();
        } else if (result instanceof ErrorResults error) {
            Log.w(TAG, "The permission request is blocked: " + error.message);
            setResult(RESULT_CANCELED, error.resultIntent);
            finish();
        } else if (result instanceof NavigationResult navigation && navigation.code == 4) {
            Intent request = new Intent(getIntent());
            if (navigation.intent != null) {
                // The screen reads the checked request alone: none of the client's own extras stay.
                request.replaceExtras(navigation.intent);
                checked = request;
                requested = new ArrayList(task.requested);
            }
            if (gate == null) {
                showRequest();
            } else {
                FutureResult passed = gate.load(new ProtoFieldWriter(gate)).future;
                passed.addListener(() -> onLaunchChecked(passed, null), getMainExecutor());
            }
        } else if (result instanceof NavigationResult navigation && navigation.intent != null) {
            // Another screen answers the client instead (its result goes to the client).
            startActivity(new Intent(navigation.intent).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
