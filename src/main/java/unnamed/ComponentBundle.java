/*
 * Immutable holder that groups the repositories, stores, peer, view holder, callbacks and two
 * DatabaseOptions states one consumer needs, as public final fields set once by the constructor.
 * Nothing is checked here: each field holds exactly the reference passed in, null included.
 */
package unnamed;

public final class ComponentBundle {
    public final DataRepository dataRepository;
    public final FragmentPeer fragmentPeer;
    public final DataRepository changeRepository;
    public final DataRepository readRepository;
    public final DataRecordStore dataRecordStore;
    public final DataRepository deleteRepository;
    public final PermissionedAggregator aggregator;
    public final DataRepository aggregateRepository;
    public final RationaleViewHolder rationaleView;
    public final EventCallbacks eventCallbacks;
    public final DataRepository sampleRepository;
    /**
     * sessionState and consentState share the DatabaseOptions type, so only the field tells them
     * apart.
     */
    public final DatabaseOptions sessionState;
    public final DatabaseOptions consentState;
    // Spelling some callers use (the same peer as fragmentPeer).
    public final FragmentPeer peer;

    /**
     * Parameter order differs from field order: the third argument becomes aggregateRepository and
     * the sixth changeRepository, so callers must match this signature by position, not by the
     * field layout.
     */
    public ComponentBundle(DataRepository dataRepository,
                           FragmentPeer fragmentPeer,
                           DataRepository aggregateRepository,
                           DataRecordStore dataRecordStore,
                           RationaleViewHolder rationaleViewHolder,
                           DataRepository changeRepository,
                           DataRepository deletionRepository,
                           PermissionedAggregator aggregator,
                           DataRepository readRepository,
                           EventCallbacks eventCallbacks,
                           DataRepository sampleRepository,
                           DatabaseOptions sessionState,
                           DatabaseOptions consentState
    ) {
        this.dataRepository = dataRepository;
        this.fragmentPeer = fragmentPeer;
        this.peer = fragmentPeer;
        this.changeRepository = changeRepository;
        this.readRepository = readRepository;
        this.dataRecordStore = dataRecordStore;
        this.deleteRepository = deletionRepository;
        this.aggregator = aggregator;
        this.aggregateRepository = aggregateRepository;
        this.rationaleView = rationaleViewHolder;
        this.eventCallbacks = eventCallbacks;
        this.sampleRepository = sampleRepository;
        this.sessionState = sessionState;
        this.consentState = consentState;
    }
}
