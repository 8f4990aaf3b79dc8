/*
 * Attaches a dialog's visual-element logging to its host fragment the first time the dialog
 * resumes. onResume logs the dialog element, wires the optional dialog button consumers, and links
 * the dialog's event to the fragment's event. Every other lifecycle callback does nothing, and the
 * attached flag stops later resumes from repeating the work after one success.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DialogLifecycleObserver implements LifecycleObserver {
    final DialogConfig options;
    final Dialog dialog;
    final BaseFragment3 fragment;
    final DialogVisualElements visualElements;
    private boolean attached;

    public DialogLifecycleObserver(DialogVisualElements dialogVisualElements, DialogConfig dialogConfig, Dialog dialog, BaseFragment3 baseFragment) {
        this.options = dialogConfig;
        this.dialog = dialog;
        this.fragment = baseFragment;
        this.visualElements = dialogVisualElements;
        this.attached = false;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        // A RuntimeException inside the try leaves attached false, so the next resume repeats the
        // whole sequence, including the logging and button setup before the try.
        if (!this.attached) {
            DialogConfig dialogConfig = this.options;
            Dialog dialog = this.dialog;
            BaseFragment3 baseFragment = this.fragment;
            VisualElementsLogger visualElementsLogger = dialogConfig.visualElements;
            View view = Clock.getView(baseFragment);
            boolean z = dialogConfig.isFragment;
            // Non-fragment dialogs are logged here, outside the try, so a failure in this call is
            // not passed to the error handler.
            if (!z) {
                visualElementsLogger.logVisualElement(view, SharedStateHolder.createEvent(dialogConfig.source));
            }
            // Both consumers cast the dialog to AlertDialog, so the dialog must be an AlertDialog
            // even when both optionals are empty.
            dialogConfig.optionalTarget.ifPresent(new DialogButtonConsumer(dialogConfig, (AlertDialog) dialog, 1));
            dialogConfig.optionalInt.ifPresent(new DialogButtonConsumer(dialogConfig, (AlertDialog) dialog, 0));
            try {
                // Fragment dialogs are logged inside the try, and the event that call returns is
                // used. The host's event must already exist, or checkArgument fails with the host
                // message.
                if (z) {
                    Event event = visualElementsLogger.logVisualElement(Clock.getView(baseFragment), SharedStateHolder.createEvent(dialogConfig.source));
                    event.getClass();
                    Event parent = EventPayload.getPayload(Clock.getFragmentView(baseFragment));
                    Checks.checkArgument(parent != null, "Host fragment/activity must be instrumented");
                    Clock.attachToParent(event, parent);
                } else {
                    // Here both events are read from view payloads; a missing one throws
                    // NullPointerException at getClass, which the catch passes to the error
                    // handler.
                    Event event = EventPayload.getPayload(Clock.getView(baseFragment));
                    event.getClass();
                    Event parent = EventPayload.getPayload(Clock.getFragmentView(baseFragment));
                    parent.getClass();
                    Clock.attachToParent(event, parent);
                }
                this.attached = true;
            } catch (RuntimeException e) {
                this.visualElements.errorHandler.onError(e);
            }
        }
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
    }
}
