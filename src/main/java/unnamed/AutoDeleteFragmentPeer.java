/*
 * Holds the auto-delete screen's state and collaborators: the saved and previous AutoDeleteState
 * values, a list adapter built from four item renderers, and the callbacks that log persistence
 * and immediate deletion. RangeOptionsViewBinder and AutoDeleteEventHandler read savedRange to
 * check the matching radio button. updateRange changes both states and starts the write. Both
 * states begin at NEVER, so the screen shows NEVER until a range is applied through updateRange.
 */
package unnamed;

import android.widget.RadioGroup;

import com.google.android.apps.healthdata.autodelete.ui.impl.AutoDeleteFragment;

import java.util.Optional;

import java.util.concurrent.Executor;

public final class AutoDeleteFragmentPeer {

	/**
	 * Shared logger used by ImmediateDeleteCallback and StoreAutoDeleteProtoCallback.
	 */
	public static final ClassLookup logger =
	    ClassLookup.forName("com/google/android/apps/healthdata/autodelete/ui/impl/AutoDeleteFragmentPeer");

	/**
	 * Item type codes 3 to 6, the same keys under which the constructor registers the four
	 * renderers.
	 */
	public static final ImmutableList rangeValues;

	public final StoreAutoDeleteProtoCallback storeProtoCallback = new StoreAutoDeleteProtoCallback();

	public final ImmediateDeleteCallback immediateDeleteCallback = new ImmediateDeleteCallback();
	
	public final AutoDeleteFragment fragment;

	public final ClickListener2 eventLogger;

	public final AutoDeleteKeys repository;

	public final DataReader deleteService;

	public final FragmentNavigator eventHandler;

	public final Repository callbacks;

	public final CardBinder accessibilityHelper;

	public final Optional valueSource;

	public final MixedItemAdapter factory;

	public final SessionAdapterFactory timeSource;

	public final DataSourceManager resourceProvider;

	/**
	 * Current range; updateRange replaces it, and the handler turns its step back into an
	 * AutoDeleteRange, falling back to NEVER.
	 */
	public AutoDeleteState savedRange;

	/**
	 * The range that was current before the latest updateRange; the handler checks it against
	 * EIGHTEEN_MONTHS to decide whether to show the dialog.
	 */
	public AutoDeleteState previousRange;

	static {
		Integer learnMoreType = 3;
		Integer headerType = 4;
		Integer optionsType = 5;
		Integer appDataType = 6;
		int flags = ImmutableList.INIT_FLAG;
		rangeValues = ImmutableList.of(learnMoreType, headerType, optionsType, appDataType);
	}

	public AutoDeleteFragmentPeer(
	      AutoDeleteFragment fragment,
	      ClickListener2 eventLogger,
	      AutoDeleteKeys repository,
	      DataReader deleteService,
	      FragmentNavigator eventHandler,
	      Repository callbacks,
	      CardBinder accessibilityHelper,
	      ComponentRegistry componentRegistry,
	      Optional valueSource,
	      SessionAdapterFactory timeSource,
	      DataSourceManager resourceProvider) {
	    this.fragment = fragment;
	    this.eventLogger = eventLogger;
	    this.repository = repository;
	    this.deleteService = deleteService;
	    this.eventHandler = eventHandler;
	    this.callbacks = callbacks;
	    this.accessibilityHelper = accessibilityHelper;
	    // The learn-more click is wrapped in a tracing listener and given to LearnMoreViewBinder,
	    // which makes the card's description text a link to it.
	    ResourceSupplier learnMoreAction = new ResourceSupplier(timeSource, 6, null);
	    TracingClickListener clickListener =
	        new TracingClickListener(
	            eventLogger,
	            "com/google/android/apps/healthdata/autodelete/ui/impl/AutoDeleteFragmentPeer",
	            "<init>",
	            136,
	            "AutoDeleteFragmentPeer: Click on learn more",
	            learnMoreAction);
	    // Renderer keys 3, 4, 5 and 6 must match the codes in rangeValues for each item to find
	    // its renderer.
	    AdapterBuilder adapterBuilder = componentRegistry.newAdapterBuilder();
	    adapterBuilder.addRenderer(3, new LearnMoreViewBinder(clickListener));
	    adapterBuilder.addRenderer(4, new TextItemRenderer(2132017226));
	    adapterBuilder.addRenderer(5, new RangeOptionsViewBinder(this));
	    adapterBuilder.addRenderer(6, new AppDataViewFactory(1));
	    this.factory = adapterBuilder.build();
	    this.valueSource = valueSource;
	    // Both the saved and the previous range start out as "never".
	    GeneratedMessageLite defaultInstance = AutoDeleteState.DEFAULT_INSTANCE;
	    ProtoBuilder savedBuilder = defaultInstance.createBuilder();
	    AutoDeleteRange never = AutoDeleteRange.AUTO_DELETE_RANGE_NEVER;
	    // The builder's instance must be mutable before its fields are written directly.
	    if (!savedBuilder.instance.isMutable()) {
	      savedBuilder.copyOnWrite();
	    }
	    AutoDeleteState savedState = (AutoDeleteState) savedBuilder.instance;
	    savedState.step = never.number;
	    // Bit 1 marks step as set on the message.
	    savedState.bitField0_ |= 1;
	    this.savedRange = (AutoDeleteState) savedBuilder.build();
	    ProtoBuilder previousBuilder = defaultInstance.createBuilder();
	    if (!previousBuilder.instance.isMutable()) {
	      previousBuilder.copyOnWrite();
	    }
	    AutoDeleteState previousState = (AutoDeleteState) previousBuilder.instance;
	    previousState.step = never.number;
	    previousState.bitField0_ = 1 | previousState.bitField0_;
	    this.previousRange = (AutoDeleteState) previousBuilder.build();
	    this.timeSource = timeSource;
	    this.resourceProvider = resourceProvider;
	}

	/**
	 * Builds a new tracing wrapper around a RadioChangeHandler for this peer each time it is
	 * called.
	 */
	public RadioGroup.OnCheckedChangeListener createCheckedListener(ClickListener2 eventLogger) {
	    return new RadioGroupTracingListener(
	        eventLogger,
	        "com/google/android/apps/healthdata/autodelete/ui/impl/AutoDeleteFragmentPeer",
	        "onCheckedChangeListener",
	        391,
	        "Radio button changed, show confirmation dialog.",
	        new RadioChangeHandler(this, 1));
	}

	/**
	 * Maps the range's ordinal to a radio button id: ordinals 0 and 1 check the same button, and
	 * ordinals above 3 leave the group unchanged.
	 */
	public static void checkRadioButton(RadioGroup radioGroup, AutoDeleteRange range) {
		switch (range.ordinal()) {
	    case 0:
	    case 1:
	      radioGroup.check(2131362526);
	      break;
	    case 2:
	      radioGroup.check(2131362522);
	      break;
	    case 3:
	      radioGroup.check(2131362521);
	  }
	}

	/**
	 * previousRange is taken from savedRange before it is overwritten; both the in-memory change
	 * and the write below happen here.
	 */
	public void updateRange(AutoDeleteRange range) {
		AutoDeleteState current = this.savedRange;
		this.previousRange = current;
	    ProtoBuilder builder = (ProtoBuilder) current.a(5, null);
	    builder.mergeFrom(current);
	    if (!builder.instance.isMutable()) {
	      builder.copyOnWrite();
	    }
	    AutoDeleteState updated = (AutoDeleteState) builder.instance;
	    AutoDeleteState defaultInstance = AutoDeleteState.DEFAULT_INSTANCE;
	    updated.step = range.number;
	    updated.bitField0_ |= 1;
	    this.savedRange = (AutoDeleteState) builder.build();
	    // Persist the new range and log the outcome of the write.
	    FunctionDispatcher updater = new FunctionDispatcher(range, 1);
	    KeyValue storeAndExecutor = this.repository.storeAndExecutor;
	    FutureResult savedRangeFuture =
	        ((Dispatcher) storeAndExecutor.second).update(updater, (Executor) storeAndExecutor.first);
	    FutureTracker futureTracker = this.repository.futureTracker;
	    // The same future is tracked under both tags.
	    futureTracker.track(savedRangeFuture, AutoDeleteKeys.futureTag);
	    futureTracker.track(savedRangeFuture, DataReader.futureTag);
	    this.repository.dataStore.recordEvent(169322, savedRangeFuture);
	    this.callbacks.addCallback(OnboardingLauncher.create(savedRangeFuture), this.storeProtoCallback);
	}
}
