/*
 * A single callable type that runs one of many unrelated asynchronous steps, chosen by caseId, and
 * returns that step's future. input and extra carry the step's two operands, and each branch casts
 * them to the types it needs. The second constructor takes extra first and ignores its byte array,
 * so callers can pass the operands in either order. Branches also create further steps:
 * BatchFlusher.flush builds case 0, and case 11 builds a case-12 instance that runs the default
 * branch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Predicate;

public final class DispatchingAsyncTask implements FutureCallable {
   /**
    * Picks the branch in call(). Values 0 to 11 have their own cases, and any other value, such as
    * the 12 created in case 11, runs the default branch.
    */
   private final int caseId;
   /**
    * Untyped operand whose meaning depends on caseId. A value of the wrong type surfaces as a
    * ClassCastException inside call().
    */
   public final Object input;
   public final Object extra;

   public DispatchingAsyncTask(Object input, Object extra, int i) {
      this.caseId = i;
      this.input = input;
      this.extra = extra;
   }

   public DispatchingAsyncTask(Object extra, Object input, int i, byte[] bArr) {
      this.caseId = i;
      this.extra = extra;
      this.input = input;
   }

   @Override
   public final FutureResult call() throws Exception {
      switch(this.caseId) {
         case 0: {
            // Here input is the flusher and extra is the batch list it drained from pendingTasks.
            BatchFlusher flusher = (BatchFlusher)input;
            NetworkEventRecorder recorder = (NetworkEventRecorder)flusher.secondarySupplier.get();
            // An empty usage metric that becomes field h of the MetricsEvent published below.
            ProtoBuilder batchBuilder = NetworkUsageMetric.DEFAULT_INSTANCE.newBuilder();
            Iterator iterator = ((Iterable)extra).iterator();
            if (iterator.hasNext()) {
               NetworkEvent event = (NetworkEvent)iterator.next();
               ProtoBuilder eventBuilder = NetworkEventMetric.DEFAULT_INSTANCE.newBuilder();
               int eventD = event.d;
               int eventC = event.c;
               long eventB = event.b;
               long eventA = event.a;
               int eventG = event.g;
               // Every write to a builder's instance is preceded by this isMutable check, so each
               // change lands on an instance that accepts edits. The check is repeated after
               // statusBuilder.build().
               if (!eventBuilder.instance.isMutable()) {
                  eventBuilder.copyOnWrite();
               }
               NetworkEventMetric eventProto = (NetworkEventMetric)eventBuilder.instance;
               eventProto.b |= 0x20;
               eventProto.c = 0;
               int eventJ = event.j;
               ProtoBuilder statusBuilder = RequestStatusMetric.DEFAULT_INSTANCE.newBuilder();
               int statusJ = event.j;
               if (!statusBuilder.instance.isMutable()) {
                  statusBuilder.copyOnWrite();
               }
               RequestStatusMetric statusProto = (RequestStatusMetric)statusBuilder.instance;
               statusProto.b = 1 | statusProto.b;
               statusProto.c = 0;
               RequestStatusMetric builtStatus = (RequestStatusMetric)statusBuilder.build();
               if (!eventBuilder.instance.isMutable()) {
                  eventBuilder.copyOnWrite();
               }
               GeneratedMessageLite eventMessage = eventBuilder.instance;
               NetworkEventMetric eventWithStatus = (NetworkEventMetric)eventMessage;
               builtStatus.getClass();
               eventWithStatus.g = builtStatus;
               eventWithStatus.b |= 0x400000;
               String eventH = event.h;
               String eventF = event.f;
               if (!Preconditions2.isNullOrEmpty(null)) {
                  throw null;
               }
               if (!eventMessage.isMutable()) {
                  eventBuilder.copyOnWrite();
               }
               NetworkEventMetric updatedEvent = (NetworkEventMetric)eventBuilder.instance;
               updatedEvent.d = 0;
               updatedEvent.b |= 0x100;
               recorder.a.b();
               String eventE = event.e;
               NetworkEventDetail eventI = event.i;
               throw null;
            }
            // An empty batch comes here directly, so the usage metric built below carries no
            // events.
            ProtoBuilder metricBuilder = MetricsEvent.DEFAULT_INSTANCE.newBuilder();
            if (!metricBuilder.instance.isMutable()) {
               metricBuilder.copyOnWrite();
            }
            MetricsEvent metric = (MetricsEvent)metricBuilder.instance;
            NetworkUsageMetric batch = (NetworkUsageMetric)batchBuilder.build();
            // getClass() throws NullPointerException if build() returned null, so a null value is
            // never stored in h.
            batch.getClass();
            metric.h = batch;
            // OR-ing 0x20 into bits keeps any bits that are already set.
            metric.bits |= 0x20;
            MetricsEvent builtMetric = (MetricsEvent)metricBuilder.build();
            // The extension value is read and then discarded. The try makes a failure in
            // primarySupplier.get() or in the cast be logged instead of failing the flush.
            try {
               OptionalValue extension = ((NetworkMetricConfig)flusher.primarySupplier.get()).extensionProvider;
            } catch (Exception e) {
               LogSupport.logWithCause(BatchFlusher.logger.f(), "Exception while getting network metric extension!",
                     "com/google/android/libraries/performance/primes/metrics/network/NetworkMetricServiceImpl",
                     "recordMetric", '\u00bf', "NetworkMetricServiceImpl.java", e);
            }
            Publisher dispatcher = flusher.dispatcher;
            // builtMetric goes into a RecordBuilder from RecordFactory.create(), with extra
            // cleared to null. The record's a() result is passed to dispatcher.b, and the future
            // from that call is the result of this task.
            RecordBuilder request = RecordFactory.create();
            request.f(builtMetric);
            request.extra = null;
            return dispatcher.b(request.a());
         }
         case 1: {
            LogEventDispatcher registry = (LogEventDispatcher)input;
            // extra is sent to each LogSink in registry.b, giving one future per sink, in the
            // set's iteration order.
            Set listeners = registry.b;
            List futures = new ArrayList<>(listeners.size());
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
               Object event = this.extra;
               futures.add(((LogSink)iterator.next()).send((LoggedEvent)event));
            }
            // whenAllComplete waits for every send, even if some fail. allAsList then recombines
            // them, so the combined future fails if any send failed and otherwise yields the list
            // of results.
            FutureCombiner combiner = Futures.whenAllComplete(futures);
            FutureCallable combineCallback = () -> Futures.allAsList(futures);
            ListeningExecutor executor = registry.a;
            FutureResult combined = combiner.callAsync(combineCallback, executor);
            OptionalValue optionalFollowUp = registry.c;
            // When registry.c holds a value, the result instead waits for its authSpec() future
            // and then continues through TaskDispatcher(combined, 10) on the same executor.
            if (optionalFollowUp.isPresent()) {
               return Futures.transformAsync(((LogAuthSource)optionalFollowUp.get()).authSpec(), new TaskDispatcher(combined, 10), executor);
            }
            return combined;
         }
         case 2: {
            PublisherHolder recorder = (PublisherHolder)input;
            // If recorder.a.c(null) is false, nothing is recorded and a completed null future is
            // returned.
            if (!recorder.a.c(null)) {
               return ImmediateFuture.NULL;
            }
            ProtoBuilder builder = (ProtoBuilder)extra;
            TimestampLog proto = (TimestampLog)builder.instance;
            int sampleType = proto.s;
            // Types 3 and 2 need the 0x10 bit to be recorded.
            if (DateFormatter.A(sampleType) == 3 || DateFormatter.A(sampleType) == 2) {
               if ((proto.b & 0x10) == 0) {
                  return ImmediateFuture.NULL;
               }
            }
            StartupConfigurations configurations = (StartupConfigurations)recorder.b.b();
            OptionalValue timestampProvider = configurations.customTimestampProvider;
            OptionalValue extensionProvider = configurations.metricExtensionProvider;
            // first and second are already complete with the absent value, so whenAllSucceed fires
            // at once, and AsyncStep case 6 runs on the calling thread through InlineExecutor with
            // the builder and both futures.
            OptionalValue absent = AbsentOptional.INSTANCE;
            FutureResult first = Futures.immediateFuture(absent);
            FutureResult second = Futures.immediateFuture(absent);
            return Futures.whenAllSucceed(first, second).callAsync(new AsyncStep(recorder, builder, first, second, 6), InlineExecutor.INSTANCE);
         }
         case 3:
            // Delegates directly to extra's lookup, with input as its target.
            return ((TargetedLookup)extra).lookup((LookupTarget)input);
         case 4: {
            AsyncLookupSource source = (AsyncLookupSource)((Provider)extra).get();
            // The source obtained from the provider both loads the request and, through finish,
            // maps the loaded value inline.
            return Futures.transform(source.load((LookupRequest)input), source::finish, InlineExecutor.INSTANCE);
         }
         case 5: {
            DispatchFunction task = new DispatchFunction(input, 12);
            Object store = this.extra;
            InlineExecutor directExecutor = InlineExecutor.INSTANCE;
            // DispatchFunction(input, 12) runs through the database session held in extra's store,
            // on the direct executor.
            return ((SqlDatabaseSession)((StateHolder)store).store).runWithExecutor(task, directExecutor);
         }
         case 6: {
            Set listeners = (Set)((Provider)((StateHolder)input).listeners).get();
            List futures = new ArrayList<>(listeners.size());
            for (PermissionComponent listener : (Set<PermissionComponent>)listeners) {
               // A listener whose submission throws synchronously adds a failed future instead, so
               // one failing listener does not stop the rest from being collected.
               try {
                  futures.add(Futures.submitAsync(new SwitchingCallable(listener, 17), (Executor)listener.container));
               } catch (Exception e) {
                  futures.add(Futures.immediateFailedFuture(e));
               }
            }
            Object results = this.extra;
            ((List)results).addAll(futures);
            return Futures.whenAllComplete((Iterable)results).callAsync(new NoOpCallable(9), InlineExecutor.INSTANCE);
         }
         case 7: {
            Object extra = this.extra;
            return ((AsyncFunction)input).apply(extra);
         }
         case 8: {
            ItemLookup holder = (ItemLookup)extra;
            Predicate checker = holder.fullFetchAllowed;
            Function views = holder.keyInfo;
            ItemQuery request = (ItemQuery)input;
            FutureResult future;
            // checker's result on the key's information picks the lookup: the item in full, or
            // only its id.
            if (checker.test(views.apply(request.key))) {
               future = holder.clients.get().fetch(request.item);
            } else {
               future = holder.clients.get().fetchById(request.itemId);
            }

            Class<ItemNotFoundException> failureType = ItemNotFoundException.class;
            ConstantFunction fallback = new ConstantFunction(null);
            // A failure of that type becomes a null result. Other failures pass through
            // unchanged.
            return Futures.catching(future, failureType, new GenericCallback(fallback, 9), InlineExecutor.INSTANCE);
         }
         case 9:
            // Waits for extra's nextResponse(), then continues inline with
            // HealthDataAsyncFunction(extra, input, 15), wrapped by ErrorMapper.wrap.
            return Futures.transformAsync(((DataStoreHolder)extra).nextResponse(), ErrorMapper.wrap(new HealthDataAsyncFunction(extra, input, 15, null)), InlineExecutor.INSTANCE);
         case 10: {
            PackageRegistrar loader = ((RegistrationOwner)input).registrar;
            String key = (String)extra;
            // The key is resolved once, and the resolved form is used for both map lookups and
            // passed on to AsyncStep.
            String resolvedKey = loader.registry.resolve(key);
            FutureCallable directCallable = (FutureCallable)((Map)((Lazy)loader.c).get()).get(resolvedKey);
            RegistrationSource callableSource = (RegistrationSource)((Map)loader.sources.get()).get(resolvedKey);
            FutureResult primary;
            // primary comes from the directly mapped callable if there is one, otherwise from the
            // source's b() callable, and is null when neither exists.
            if (directCallable != null) {
               primary = Futures.submitAsync(directCallable, (Executor)loader.d);
            } else if (callableSource != null) {
               FutureCallable sourceCallable = callableSource.b();
               if (sourceCallable != null) {
                  primary = Futures.submitAsync(sourceCallable, (Executor)loader.d);
               } else {
                  primary = null;
               }
            } else {
               primary = null;
            }
            FutureResult secondary = null;
            // secondary exists only when a source is mapped and its a() returns a callable. Its
            // result passes through GenericCallback(ToBytesMapper, 12).
            if (callableSource != null) {
               FutureCallable secondaryCallable = callableSource.a();
               if (secondaryCallable != null) {
                  FutureResult secondaryFuture = Futures.submitAsync(secondaryCallable, (Executor)loader.d);
                  ToBytesMapper mapper = ToBytesMapper.INSTANCE;
                  secondary = Futures.transform(secondaryFuture, new GenericCallback(mapper, 12), InlineExecutor.INSTANCE);
               }
            }
            if (primary == null && secondary == null) {
               return ImmediateFuture.NULL;
            }
            // The LinkedHashSet keeps primary ahead of secondary, and remove(null) drops whichever
            // one is absent, so whenAllComplete gets only real futures. For example, if primary is
            // null and secondary is present, pending is just {secondary}. AsyncStep(…, 9) still
            // receives both, and either may be null.
            FutureResult[] futures = {primary, secondary};
            LinkedHashSet pending = new LinkedHashSet<>();
            Collections.addAll(pending, futures);
            pending.remove(null);
            return Futures.whenAllComplete(pending).callAsync(new AsyncStep(loader, resolvedKey, primary, secondary, 9), InlineExecutor.INSTANCE);
         }
         case 11: {
            Map.Entry entry = (Map.Entry)extra;
            String key = (String)entry.getKey();
            // extra is an entry mapping a key to a provider of the KeyedTask. get() followed by
            // getClass() makes a null task fail here, before anything is scheduled.
            Object value = ((Provider)entry.getValue()).get();
            value.getClass();
            KeyedTaskRunner owner = (KeyedTaskRunner)input;
            Provider sourcesProvider = owner.listeners;
            KeyedTask feature = (KeyedTask)value;
            Iterable sources = (Iterable)sourcesProvider.get();
            sources.getClass();
            Collection tasks = new ArrayList<>(CollectionUtils.sizeOf(sources));
            Iterator iterator = sources.iterator();

            while(iterator.hasNext()) {
               KeyedTaskListener source = (KeyedTaskListener)iterator.next();
               // One callable per listener, each carrying the entry's key.
               tasks.add((FutureCallable)() -> source.onStart(key));
            }

            // sequencer.runAfter gets a case-12 DispatchingAsyncTask, with the feature as input
            // and the owner as extra, which runs the default branch. It also gets an immutable
            // copy of the listener callables.
            return owner.sequencer.runAfter(new DispatchingAsyncTask(feature, owner, 12), ImmutableList.copyOf(tasks));
         }
         // Reached by caseId 12 from case 11 and by any other unmatched value.
         default:
            // feature.run() is bounded to 180 seconds; its value is dropped (null on success).
            return Futures.transform(Futures.withTimeout(((KeyedTask)input).run(), 180L, TimeUnit.SECONDS, ((KeyedTaskRunner)extra).timeoutExecutor), ErrorMapper.wrap(new ConstantFunction(null)), InlineExecutor.INSTANCE);
      }
   }
}
