package unnamed;

/** Component for {@link AutoRevokeReceiver}. */
public interface AutoRevokeReceiverComponent {
    /**
     * Returns the receiver provided by this component.
     */
    AutoRevokeReceiver getReceiver();
}
