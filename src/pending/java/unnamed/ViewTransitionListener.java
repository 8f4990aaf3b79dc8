package unnamed;

// Shows the faded view when the animation starts and restores its alpha when the animation ends.
public final class ViewTransitionListener extends AnimationListenerBase {

    final TransitionHost host;

    public ViewTransitionListener(TransitionHost host) {
        this.host = host;
    }

    @Override
    public final void onTransitionEnd() {
        // host.target must be a TransitionOwner.
        TransitionHost holder = this.host;
        TransitionOwner owner = (TransitionOwner) holder.target;

        owner.transitionView.setAlpha(1.0f);
        // The listener is detached while the controller is still referenced; the field is null
        // afterwards.
        owner.transitionController.setListener(null);
        owner.transitionController = null;
    }

    @Override
    public final void onTransitionStart() {
        TransitionHost holder = this.host;
        ((TransitionOwner) holder.target)
                .transitionView
                .setVisibility(0);
    }
}
