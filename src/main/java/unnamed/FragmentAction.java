package unnamed;

import android.view.View;

/**
 * A click action of a screen's fragment. Kind 7, the categories screen's delete button, starts
 * the deletion of all data: the deletion event carries no filter (details case 2), and the time
 * range picker is shown first. The event goes to the screen's deletion flow, its child fragment.
 */
public final class FragmentAction implements View.OnClickListener {
    private final BaseFragment3 fragment;
    private final int kind;

    /** The last argument is unused: it only tells this constructor apart. */
    public FragmentAction(BaseFragment3 fragment, int kind, Object unused) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 7) {
            throw new IllegalStateException("No fragment action of kind " + kind);
        }
        ProtoBuilder builder = LogEvent.DEFAULT_INSTANCE.newBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        LogEvent event = (LogEvent) builder.instance;
        event.details = Boolean.TRUE;
        event.detailsCase = 2;
        // The screen's deletion flow is its child fragment of that tag.
        BaseFragment3 deletion = (BaseFragment3) fragment.getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_DELETION");
        Preconditions2.sendEvent(new StartDeletionEvent((LogEvent) builder.build(), true), deletion);
    }
}
