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
public final class DispatchingAsyncTask implements hgq {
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
   public final hie a() {
      // Ids not listed below, 12 and up, all fall to the default case.
      switch(this.caseId) {
         case 0: {
            // Case 0 is built by BatchFlusher.flush: input is the flusher and extra is the batch
            // it took out of pendingTasks.
            BatchFlusher flusher = (BatchFlusher)input;
            esr recorder = (esr)flusher.secondarySupplier.b();
            hmo batchBuilder = iph.a.q();
            Iterator iterator = ((Iterable)extra).iterator();
            if (iterator.hasNext()) {
               esq event = (esq)iterator.next();
               hmo eventBuilder = ipg.a.q();
               int eventD = event.d;
               int eventC = event.c;
               long eventB = event.b;
               long eventA = event.a;
               int eventG = event.g;
               if (!eventBuilder.b.I()) {
                  eventBuilder.s();
               }
               ipg eventProto = (ipg)eventBuilder.b;
               eventProto.b |= 0x20;
               eventProto.c = 0;
               int eventJ = event.j;
               hmo statusBuilder = ipi.a.q();
               int statusJ = event.j;
               if (!statusBuilder.b.I()) {
                  statusBuilder.s();
               }
               ipi statusProto = (ipi)statusBuilder.b;
               statusProto.b = 1 | statusProto.b;
               statusProto.c = 0;
               ipi builtStatus = (ipi)statusBuilder.p();
               if (!eventBuilder.b.I()) {
                  eventBuilder.s();
               }
               hmu eventMessage = eventBuilder.b;
               ipg eventWithStatus = (ipg)eventMessage;
               builtStatus.getClass();
               eventWithStatus.g = builtStatus;
               eventWithStatus.b |= 0x400000;
               String eventH = event.h;
               String eventF = event.f;
               if (!Preconditions2.bj(null)) {
                  throw null;
               }
               if (!eventMessage.I()) {
                  eventBuilder.s();
               }
               ipg updatedEvent = (ipg)eventBuilder.b;
               updatedEvent.d = 0;
               updatedEvent.b |= 0x100;
               ((ele)recorder.a).b();
               String eventE = event.e;
               iqa eventI = event.i;
               throw null;
            }
            hmo metricBuilder = iqv.a.q();
            if (!metricBuilder.b.I()) {
               metricBuilder.s();
            }
            iqv metric = (iqv)metricBuilder.b;
            iph batch = (iph)batchBuilder.p();
            batch.getClass();
            metric.h = batch;
            metric.b |= 0x20;
            iqv builtMetric = (iqv)metricBuilder.p();
            // A failure while reading the extension is only logged. The metric is still dispatched
            // below.
            try {
               gpo extension = ((esp)flusher.primarySupplier.b()).a_2;
            } catch (Exception e) {
               DateFormatter.ao(elp.a.f(), "Exception while getting network metric extension!",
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
            hht combiner = hcx.i(futures);
            avu combineCallback = new avu(futures, 16);
            hih executor = registry.a;
            hie combined = combiner.a(combineCallback, executor);
            gpo optionalFollowUp = registry.c;
            // When registry.c is present, ctj chains the combined future onto its a() future on
            // the same executor. Otherwise the combined future is returned on its own.
            if (optionalFollowUp.f()) {
               return hgi.i(((ehe)optionalFollowUp.b()).a(), new ctj(combined, 10), executor);
            }
            return combined;
         }
         case 2: {
            etb recorder = (etb)input;
            // When recorder.a.c rejects the sample, hia.a is returned before the builder is read.
            if (!recorder.a.c(null)) {
               return hia.a;
            }
            hmo builder = (hmo)extra;
            ipo proto = (ipo)builder.b;
            int sampleType = proto.s;
            // Types 3 and 2 need the 0x10 bit to be recorded.
            if (DateFormatter.A(sampleType) == 3 || DateFormatter.A(sampleType) == 2) {
               if ((proto.b & 0x10) == 0) {
                  return hia.a;
               }
            }
            StartupConfigurations configurations = (StartupConfigurations)recorder.b.b();
            gpo timestampProvider = configurations.customTimestampProvider;
            gpo extensionProvider = configurations.metricExtensionProvider;
            gpc absent = gpc.a;
            hie first = hcx.o(absent);
            hie second = hcx.o(absent);
            // chh runs only after both futures from hcx.h, and it gets the recorder, the builder
            // and both futures.
            return hcx.h(first, second).b(new chh(recorder, builder, first, second, 6), hhf.INSTANCE);
         }
         case 3:
            return ((ccw)extra).f((fsy)input);
         case 4: {
            ftz source = (ftz)((hzp)extra).b();
            // The future from source.a(input) is passed through TaskDispatcher(source, 7) before
            // it is returned.
            return hgi.h(source.a((fud)input), new TaskDispatcher(source, 7), hhf.INSTANCE);
         }
         case 5: {
            TaskDispatcher task = new TaskDispatcher(input, 12);
            Object store = this.extra;
            hhf directExecutor = hhf.INSTANCE;
            return ((SqlDatabaseSession)((gds)store).a).n(task, directExecutor);
         }
         case 6: {
            // Each listener runs on its own executor, listener.c.
            Set listeners = ((htn)((gds)input).e).b();
            List futures = new ArrayList<>(listeners.size());
            for (cyx listener : (Set<cyx>)listeners) {
               try {
                  futures.add(hcx.s(new eej(listener, 17), (Executor)listener.c));
               } catch (Exception e) {
                  // A listener that throws while being submitted is stored through hcx.n(e). The
                  // loop goes on, so the other listeners still run.
                  futures.add(hcx.n(e));
               }
            }
            Object results = this.extra;
            ((List)results).addAll(futures);
            return hcx.i((Iterable)results).a(new crd(9), hhf.INSTANCE);
         }
         case 7: {
            Object extra = this.extra;
            return ((hgr)input).a(extra);
         }
         case 8: {
            gog holder = (gog)extra;
            eyp checker = ((evs)holder.f).e;
            ReadExerciseRoutesViews views = (ReadExerciseRoutesViews)holder.e;
            gdw request = (gdw)input;
            hie future;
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
            return Preconditions2.b(future, failureType, new gac(fallback, 9), hhf.INSTANCE);
         }
         case 9:
            return hgi.i(((gea)extra).q.c(), gne.c(new HealthDataAsyncFunction(extra, input, 15, null)), hhf.INSTANCE);
         case 10: {
            czn loader = ((gen)input).l;
            String key = (String)extra;
            // The key is resolved once, and both maps below are looked up with the resolved key.
            String resolvedKey = ((hdb)loader.a).b(key);
            hgq directCallable = (hgq)((Map)((hrk)loader.c).b()).get(resolvedKey);
            ger callableSource = (ger)((Map)((hrk)loader.b).b()).get(resolvedKey);
            hie primary;
            // A direct callable takes precedence over callableSource.b(). A source whose b() is
            // null leaves primary null.
            if (directCallable != null) {
               primary = Preconditions2.f(directCallable, (Executor)loader.d);
            } else if (callableSource != null) {
               hgq sourceCallable = callableSource.b();
               if (sourceCallable != null) {
                  primary = Preconditions2.f(sourceCallable, (Executor)loader.d);
               } else {
                  primary = null;
               }
            } else {
               primary = null;
            }
            hie secondary = null;
            if (callableSource != null) {
               hgq secondaryCallable = callableSource.a();
               if (secondaryCallable != null) {
                  hie secondaryFuture = Preconditions2.f(secondaryCallable, (Executor)loader.d);
                  geh mapper = geh.a;
                  secondary = Preconditions2.g(secondaryFuture, new gac(mapper, 12), hhf.INSTANCE);
               }
            }
            // With neither future there is nothing to wait for, so hia.a is returned.
            if (primary == null && secondary == null) {
               return hia.a;
            }
            hie[] futures = {primary, secondary};
            // LinkedHashSet keeps the order primary, secondary and holds each future once. chh
            // still gets both, and either may be null.
            LinkedHashSet pending = new LinkedHashSet<>();
            idx.bx(futures, pending);
            return Preconditions2.Q(pending).i(new chh(loader, resolvedKey, primary, secondary, 9), hhf.INSTANCE);
         }
         case 11: {
            Map.Entry entry = (Map.Entry)extra;
            String key = (String)entry.getKey();
            Object value = ((hzp)entry.getValue()).b();
            value.getClass();
            gfv owner = (gfv)input;
            hzp sourcesProvider = owner.g;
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
            return hgi.h(hcx.u(((gfm)input).a(), 180L, TimeUnit.SECONDS, ((gfv)extra).d), gne.a(new gfn(2)), hhf.INSTANCE);
      }
   }
}
