/*
 * Coroutine body that loads an exercise route view. It checks the declared permissions, starts two
 * background fetches, loads two labels through the details formatter and combines all of these
 * into a RouteLoadResult. Each suspension point stores the live locals in savedState, stateA and
 * stateB and sets label. On resume, invokeSuspend restores them and jumps past the matching
 * labelled block. savedState starts out holding the CoroutineScope given to create.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;

final class LoadRoutesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Spill slots reused across steps. Their contents depend on label, as restored in the branches
	 * below.
	 */
	Object stateA;
	Object stateB;
	/**
	 * 0 means not started. 1 to 6 name the suspension point to resume after.
	 */
	int label;
	private Object savedState;
	final DataEntrySessionDetailViewPeer repository;
	final String firstKey;
	final String secondKey;

	public LoadRoutesCoroutine(DataEntrySessionDetailViewPeer repository, String s, String s1, Continuation continuation) {
		super(2, continuation);
		this.repository = repository;
		this.firstKey = s;
		this.secondKey = s1;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		// Builds a fresh instance bound to the scope and then runs it, so each invocation starts
		// at label 0.
		Continuation continuation = create((CoroutineScope) o, (Continuation) o1);
		Unit unit = Unit.INSTANCE;
		return ((LoadRoutesCoroutine) continuation).invokeSuspend(unit);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		int label = this.label;
		DataEntryLoadResult loadResult;
		String appLabel;
		String sourceAppLabel;
		Object accessResult;
		// Each labelled block is left at the step that the saved label resumes.
		awaitAccess:
		{
			Deferred accessDeferred;
			Object entryResult;
			awaitEntry:
			{
				Deferred entryDeferred;
				Object appLabelResult;
				awaitAppLabel:
				{
					Object sourceLabelResult;
					awaitSourceLabel:
					{
						Object formatter;
						Object firstEntryResult;
						awaitFirstEntry:
						{
							CoroutineScope scope;
							Object permissionsResult;
							// Labels 1 to 5 restore the locals for their step. Any other nonzero
							// label is the last await (6) and leaves every block.
							if (label != 0) {
								if (label != 1) {
									if (label != 2) {
										if (label != 3) {
											if (label != 4) {
												Object savedB = this.stateB;
												if (label != 5) {
													// Resuming after the access await: all three other
													// results are already saved.
													loadResult = (DataEntryLoadResult) savedB;
													appLabel = (String) this.stateA;
													sourceAppLabel = (String) this.savedState;
													// Rethrows a failure that was delivered as the
													// resume result.
													ResultKt.throwOnFailure(result);
													accessResult = result;
													break awaitAccess;
												}
												appLabel = (String) savedB;
												sourceAppLabel = (String) this.stateA;
												accessDeferred = (Deferred) this.savedState;
												ResultKt.throwOnFailure(result);
												entryResult = result;
												break awaitEntry;
											}
											sourceAppLabel = (String) this.stateB;
											entryDeferred = (Deferred) this.stateA;
											accessDeferred = (Deferred) this.savedState;
											ResultKt.throwOnFailure(result);
											appLabelResult = result;
											break awaitAppLabel;
										}
										entryDeferred = (Deferred) this.stateA;
										accessDeferred = (Deferred) this.savedState;
										ResultKt.throwOnFailure(result);
										sourceLabelResult = result;
										break awaitSourceLabel;
									}
									formatter = (PermissionConfig) this.stateB;
									entryDeferred = (Deferred) this.stateA;
									accessDeferred = (Deferred) this.savedState;
									ResultKt.throwOnFailure(result);
									firstEntryResult = result;
									break awaitFirstEntry;
								}
								scope = (CoroutineScope) this.savedState;
								ResultKt.throwOnFailure(result);
								permissionsResult = result;
							} else {
								ResultKt.throwOnFailure(result);
								// The scope was stored by create. It is needed later to start the
								// two async fetches.
								scope = (CoroutineScope) this.savedState;
								DataEntrySessionDetailViewPeer repository = this.repository;
								String firstKey = this.firstKey;
								FutureResult future = ((PermissionReader) repository.valueView).getDeclaredPermissions(firstKey);
								// getClass serves as a null check: a null future throws
								// NullPointerException here.
								future.getClass();
								this.savedState = scope;
								this.label = 1;
								permissionsResult = OptionalUtils.await(future, this);
								if (permissionsResult == coroutineSuspended) {
									return coroutineSuspended;
								}
							}

							ImmutableIntSet grantedPermissions = (ImmutableIntSet) permissionsResult;
							HealthDataType exerciseType = HealthDataType.EXERCISE;
							DataAccessMode readMode = DataAccessMode.READ;
							PermissionGroup backgroundRead = PermissionGroup.HEALTH_DATA_IN_BACKGROUND_READ;
							AccessRequest accessRequest = new AccessRequest(exerciseType, readMode);
							PermissionGroup[] groups = new PermissionGroup[2];
							PermissionGroup firstGroup = groups[0] = PermissionGroup.EXERCISE_ROUTES;
							groups[1] = accessRequest;
							// Both the exercise routes group and a read request for exercise must
							// be granted. Otherwise the load stops with a PermissionException
							// naming both.
							if (!grantedPermissions.containsAll(ArraysKt.asList(groups))) {
								throw new PermissionException("Requesting exercise routes requires " + firstGroup.toPermissionString() + " and " + accessRequest);
							}

							DataEntrySessionDetailViewPeer repository = this.repository;
							String firstKey = this.firstKey;
							// The fetch for firstKey becomes the access-level deferred, and the
							// fetch for secondKey becomes the entry deferred. Both run
							// concurrently in the scope.
							accessDeferred = OptionalUtils.async(scope, new RouteFetchCoroutine(repository, firstKey, null, 3));
							String secondKey = this.secondKey;
							entryDeferred = OptionalUtils.async(scope, new RouteFetchCoroutine(repository, secondKey, null, 4, null));
							this.savedState = accessDeferred;
							this.stateA = entryDeferred;
							formatter = this.stateB = repository.detailsFormatter;
							this.label = 2;
							// First await of the entry. Its record's source id is needed before
							// the labels can be loaded.
							firstEntryResult = entryDeferred.await(this);
							if (firstEntryResult == coroutineSuspended) {
								return coroutineSuspended;
							}
						}

						// Calls get() on the entry's optional record, so the entry must carry a
						// record.
						String sourceId = ((IntervalDataRecord) ((DataEntryLoadResult) firstEntryResult).record.get()).getSource().id;
						FutureResult future = ((PermissionConfig) formatter).load(sourceId);
						this.savedState = accessDeferred;
						this.stateA = entryDeferred;
						// The formatter is not restored at label 3, so its slot is cleared.
						this.stateB = null;
						this.label = 3;
						sourceLabelResult = OptionalUtils.await(future, this);
						if (sourceLabelResult == coroutineSuspended) {
							return coroutineSuspended;
						}
					}

					DataEntrySessionDetailViewPeer repository = this.repository;
					String firstKey = this.firstKey;
					Object detailsFormatter = repository.detailsFormatter;
					sourceAppLabel = (String) sourceLabelResult;
					// A second label lookup, this time keyed by firstKey. It gives appLabel, while
					// the earlier lookup by source id gives sourceAppLabel.
					FutureResult future = ((PermissionConfig) detailsFormatter).load(firstKey);
					this.savedState = accessDeferred;
					this.stateA = entryDeferred;
					this.stateB = sourceAppLabel;
					this.label = 4;
					appLabelResult = OptionalUtils.await(future, this);
					if (appLabelResult == coroutineSuspended) {
						return coroutineSuspended;
					}
				}

				appLabel = (String) appLabelResult;
				this.savedState = accessDeferred;
				this.stateA = sourceAppLabel;
				this.stateB = appLabel;
				this.label = 5;
				// Awaits the same entry deferred again. It has already completed, so the same
				// value comes back and is used in the result.
				entryResult = entryDeferred.await(this);
				if (entryResult == coroutineSuspended) {
					return coroutineSuspended;
				}
			}

			entryResult.getClass();
			loadResult = (DataEntryLoadResult) entryResult;
			this.savedState = sourceAppLabel;
			this.stateA = appLabel;
			this.stateB = loadResult;
			this.label = 6;
			// The access-level fetch is awaited last, after both labels are in hand.
			accessResult = accessDeferred.await(this);
			if (accessResult == coroutineSuspended) {
				return coroutineSuspended;
			}
		}

		accessResult.getClass();
		AccessLevel accessLevel = (AccessLevel) accessResult;
		// The two labels are checked for null before building the result.
		appLabel.getClass();
		sourceAppLabel.getClass();
		return new RouteLoadResult(loadResult, accessLevel, appLabel, sourceAppLabel);
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Copies the constructor arguments and stores the scope value in savedState, which label 0
		// reads.
		LoadRoutesCoroutine copy = new LoadRoutesCoroutine(this.repository, this.firstKey, this.secondKey, continuation);
		copy.savedState = value;
		return copy;
	}
}
