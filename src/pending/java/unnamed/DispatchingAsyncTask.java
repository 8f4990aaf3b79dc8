package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Single hgq whose work is picked by caseId. The meaning and type of input and extra change with
 * each case.
 */
public final class DispatchingAsyncTask implements FutureCallable {
   private final int caseId;
   public final Object input;
   public final Object extra;

   public DispatchingAsyncTask(Object input, Object extra, int i) {
      this.caseId = i;
      this.input = input;
      this.extra = extra;
   }

   /**
    * Same fields as the first constructor, but extra comes first. The byte[] only selects this
    * overload and is never read.
    */
   public DispatchingAsyncTask(Object extra, Object input, int i, byte[] bArr) {
      this.caseId = i;
      this.extra = extra;
      this.input = input;
   }

   @Override
   public final FutureResult call() {
      // Ids not listed below, 12 and up, all fall to the default case.
      switch(this.caseId) {
         case 0: {
            // Case 0 is built by BatchFlusher.flush: input is the flusher and extra is the batch
            // it took out of pendingTasks.
            BatchFlusher flusher = (BatchFlusher)input;
            esr recorder = (esr)flusher.secondarySupplier.get();
            ProtoBuilder batchBuilder = iph.a.newBuilder();
            Iterator iterator = ((Iterable)extra).iterator();
            if (iterator.hasNext()) {
               esq event = (esq)iterator.next();
               ProtoBuilder eventBuilder = ipg.a.newBuilder();
               int eventD = event.d;
               int eventC = event.c;
               long eventB = event.b;
               long eventA = event.a;
               int eventG = event.g;
               if (!eventBuilder.instance.isMutable()) {
                  eventBuilder.copyOnWrite();
               }
               ipg eventProto = (ipg)eventBuilder.instance;
               eventProto.b |= 0x20;
               eventProto.c = 0;
               int eventJ = event.j;
               ProtoBuilder statusBuilder = ipi.a.newBuilder();
               int statusJ = event.j;
               if (!statusBuilder.instance.isMutable()) {
                  statusBuilder.copyOnWrite();
               }
               ipi statusProto = (ipi)statusBuilder.instance;
               statusProto.b = 1 | statusProto.b;
               statusProto.c = 0;
               ipi builtStatus = (ipi)statusBuilder.build();
               if (!eventBuilder.instance.isMutable()) {
                  eventBuilder.copyOnWrite();
               }
               GeneratedMessageLite eventMessage = eventBuilder.instance;
               ipg eventWithStatus = (ipg)eventMessage;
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
               ipg updatedEvent = (ipg)eventBuilder.instance;
               updatedEvent.d = 0;
               updatedEvent.b |= 0x100;
               ((ele)recorder.a).b();
               String eventE = event.e;
               iqa eventI = event.i;
               throw null;
            }
            ProtoBuilder metricBuilder = iqv.a.newBuilder();
            if (!metricBuilder.instance.isMutable()) {
               metricBuilder.copyOnWrite();
            }
            iqv metric = (iqv)metricBuilder.instance;
            iph batch = (iph)batchBuilder.build();
            batch.getClass();
            metric.h = batch;
            metric.b |= 0x20;
            iqv builtMetric = (iqv)metricBuilder.build();
            // A failure while reading the extension is only logged. The metric is still dispatched
            // below.
            try {
               OptionalValue extension = ((esp)flusher.primarySupplier.get()).a_2;
            } catch (Exception e) {
               LogSupport.logWithCause(elp.a.f(), "Exception while getting network metric extension!",
                     "com/google/android/libraries/performance/primes/metrics/network/NetworkMetricServiceImpl",
                     "recordMetric", '\u00bf', "NetworkMetricServiceImpl.java", e);
            }
            epc dispatcher = flusher.dispatcher;
            eoy request = eoz.a();
            request.f(builtMetric);
            request.b = null;
            return dispatcher.b(request.a());
         }
         case 1: {
            // Case 1 hands extra to every listener in registry.b and combines their futures on
            // registry.a.
            ehd registry = (ehd)input;
            Set listeners = registry.b;
            List futures = new ArrayList<>(listeners.size());
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
               Object event = this.extra;
               futures.add(((ehf)iterator.next()).a((ehj)event));
            }
            FutureCombiner combiner = Futures.whenAllComplete(futures);
            avu combineCallback = new avu(futures, 16);
            ListeningExecutor executor = registry.a;
            FutureResult combined = combiner.callAsync(combineCallback, executor);
            OptionalValue optionalFollowUp = registry.c;
            // When registry.c is present, ctj chains the combined future onto its a() future on
            // the same executor. Otherwise the combined future is returned on its own.
            if (optionalFollowUp.isPresent()) {
               return Futures.transformAsync(((ehe)optionalFollowUp.get()).a(), new ctj(combined, 10), executor);
            }
            return combined;
         }
         case 2: {
            etb recorder = (etb)input;
            // When recorder.a.c rejects the sample, hia.a is returned before the builder is read.
            if (!recorder.a.c(null)) {
               return ImmediateFuture.NULL;
            }
            ProtoBuilder builder = (ProtoBuilder)extra;
            ipo proto = (ipo)builder.instance;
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
            gpc absent = gpc.a;
            FutureResult first = Futures.immediateFuture(absent);
            FutureResult second = Futures.immediateFuture(absent);
            // chh runs only after both futures from hcx.h, and it gets the recorder, the builder
            // and both futures.
            return Futures.whenAllSucceed(first, second).call(new chh(recorder, builder, first, second, 6), InlineExecutor.INSTANCE);
         }
         case 3:
            return ((ccw)extra).f((fsy)input);
         case 4: {
            ftz source = (ftz)((Provider)extra).get();
            // The future from source.a(input) is passed through TaskDispatcher(source, 7) before
            // it is returned.
            return Futures.transform(source.a((fud)input), new TaskDispatcher(source, 7), InlineExecutor.INSTANCE);
         }
         case 5: {
            TaskDispatcher task = new TaskDispatcher(input, 12);
            Object store = this.extra;
            InlineExecutor directExecutor = InlineExecutor.INSTANCE;
            return ((SqlDatabaseSession)((gds)store).a).n(task, directExecutor);
         }
         case 6: {
            // Each listener runs on its own executor, listener.c.
            Set listeners = ((htn)((gds)input).e).b();
            List futures = new ArrayList<>(listeners.size());
            for (cyx listener : (Set<cyx>)listeners) {
               try {
                  futures.add(Futures.submitAsync(new eej(listener, 17), (Executor)listener.c));
               } catch (Exception e) {
                  // A listener that throws while being submitted is stored through hcx.n(e). The
                  // loop goes on, so the other listeners still run.
                  futures.add(Futures.immediateFailedFuture(e));
               }
            }
            Object results = this.extra;
            ((List)results).addAll(futures);
            return Futures.whenAllComplete((Iterable)results).callAsync(new crd(9), InlineExecutor.INSTANCE);
         }
         case 7: {
            Object extra = this.extra;
            return ((AsyncFunction)input).apply(extra);
         }
         case 8: {
            gog holder = (gog)extra;
            eyp checker = ((evs)holder.f).e;
            ReadExerciseRoutesViews views = (ReadExerciseRoutesViews)holder.e;
            gdw request = (gdw)input;
            FutureResult future;
            // checker's result on the views for request.a picks the lookup: by request.b, or by
            // request.b.c.
            if (checker.c(views.i(request.a)).e) {
               future = ((ewi)holder.d).b().b(request.b);
            } else {
               future = ((ewi)holder.d).b().a(request.b.c);
            }

            Class<ewf> failureType = ewf.class;
            ast fallback = new ast(11);
            // Failures of type ewf go to the ast fallback through gac. Other failures pass through
            // unchanged.
            return Futures.catching(future, failureType, new gac(fallback, 9), InlineExecutor.INSTANCE);
         }
         case 9:
            return Futures.transformAsync(((gea)extra).q.c(), ErrorMapper.wrap(new HealthDataAsyncFunction(extra, input, 15, null)), InlineExecutor.INSTANCE);
         case 10: {
            czn loader = ((gen)input).l;
            String key = (String)extra;
            // The key is resolved once, and both maps below are looked up with the resolved key.
            String resolvedKey = ((hdb)loader.a).b(key);
            FutureCallable directCallable = (FutureCallable)((Map)((Lazy)loader.c).get()).get(resolvedKey);
            ger callableSource = (ger)((Map)((Lazy)loader.b).get()).get(resolvedKey);
            FutureResult primary;
            // A direct callable takes precedence over callableSource.b(). A source whose b() is
            // null leaves primary null.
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
            if (callableSource != null) {
               FutureCallable secondaryCallable = callableSource.a();
               if (secondaryCallable != null) {
                  FutureResult secondaryFuture = Futures.submitAsync(secondaryCallable, (Executor)loader.d);
                  geh mapper = geh.a;
                  secondary = Futures.transform(secondaryFuture, new gac(mapper, 12), InlineExecutor.INSTANCE);
               }
            }
            // With neither future there is nothing to wait for, so hia.a is returned.
            if (primary == null && secondary == null) {
               return ImmediateFuture.NULL;
            }
            FutureResult[] futures = {primary, secondary};
            // LinkedHashSet keeps the order primary, secondary and holds each future once. chh
            // still gets both, and either may be null.
            LinkedHashSet pending = new LinkedHashSet<>();
            idx.bx(futures, pending);
            return Futures.whenAllComplete(pending).callAsync(new chh(loader, resolvedKey, primary, secondary, 9), InlineExecutor.INSTANCE);
         }
         case 11: {
            Map.Entry entry = (Map.Entry)extra;
            String key = (String)entry.getKey();
            Object value = ((Provider)entry.getValue()).get();
            value.getClass();
            gfv owner = (gfv)input;
            Provider sourcesProvider = owner.g;
            gfm feature = (gfm)value;
            Iterable sources = ((htn)sourcesProvider).b();
            sources.getClass();
            Collection tasks = new ArrayList<>(idx.bh(sources));
            Iterator iterator = sources.iterator();

            while(iterator.hasNext()) {
               gfx source = (gfx)iterator.next();
               // One fzr per source, each carrying the entry's key.
               tasks.add(new fzr(source, key, 3));
            }

            // The follow-up task has id 12, so it runs the default case with feature as input and
            // owner as extra.
            return owner.l.e(new DispatchingAsyncTask(feature, owner, 12), Preconditions2.au(tasks));
         }
         default:
            // feature.a() is bounded to 180 seconds using owner.d, then mapped through gfn(2).
            return Futures.transform(Futures.withTimeout(((gfm)input).a(), 180L, TimeUnit.SECONDS, ((gfv)extra).d), ErrorMapper.wrap(new gfn(2)), InlineExecutor.INSTANCE);
      }
   }
}
