package unnamed;

/**
 * Runs when a view's exit transition ends: tells the owning operation's controller that the
 * transition is complete, so the view can be removed.
 */
public final class TransitionEndAction extends ViewTransition {
    public final Owner owner;

    public TransitionEndAction(Owner owner) {
        this.owner = owner;
    }

    public interface Controller {
        void completeTransition(ViewTransition transition);
    }

    public static final class Owner {
        public final Controller controller;

        public Owner(Controller controller) {
            this.controller = controller;
        }
    }
}
