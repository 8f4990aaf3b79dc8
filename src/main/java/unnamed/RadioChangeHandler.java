package unnamed;

import android.widget.RadioGroup;

/**
 * Kind 1: the auto-delete screen's range choice. A checked radio button stands for a range (the
 * buttons {@link AutoDeleteFragmentPeer#checkRadioButton} checks); the choice is published to the
 * screen as a {@link RangeSelectedEvent}, whose handler stores it and confirms the deletion.
 */
public final class RadioChangeHandler implements RadioGroup.OnCheckedChangeListener {
    private final AutoDeleteFragmentPeer peer;

    public RadioChangeHandler(AutoDeleteFragmentPeer peer, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown radio handler kind " + kind);
        }
        this.peer = peer;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        AutoDeleteRange range;
        if (checkedId == 2131362526) {
            range = AutoDeleteRange.AUTO_DELETE_RANGE_NEVER;
        } else if (checkedId == 2131362522) {
            range = AutoDeleteRange.AUTO_DELETE_RANGE_THREE_MONTHS;
        } else if (checkedId == 2131362521) {
            range = AutoDeleteRange.AUTO_DELETE_RANGE_EIGHTEEN_MONTHS;
        } else {
            return;
        }
        ProtoBuilder builder = AutoDeleteState.DEFAULT_INSTANCE.newBuilder();
        builder.copyOnWrite();
        AutoDeleteState state = (AutoDeleteState) builder.instance;
        state.step = range.number;
        state.bitField0_ |= 1;
        Preconditions2.publish(new RangeSelectedEvent((AutoDeleteState) builder.build()), peer.fragment);
    }
}
