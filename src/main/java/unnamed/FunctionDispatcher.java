/*
 * A single Mapper whose apply behavior is selected by kind, with value holding the argument that
 * case needs. Many cases copy an immutable proto-lite message into a builder, set one field
 * together with its presence bit, and build a new message, so the input is never modified. Other
 * cases transform lists through streams, enqueue entries into a session, record a migration event,
 * choose a navigation result, or build a time-bounded request. Callers must pair each kind with a
 * value, and an input, of the types that case casts to, otherwise apply throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.healthdata.onboarding.ui.phone.OnboardingActivity;

import java.time.Duration;
import java.time.Instant;
import java.util.Comparator;
import java.util.stream.Stream;

import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.function.Function;

public final class FunctionDispatcher implements Mapper {
   private final int kind;
   public final Object value;

   public FunctionDispatcher(int kind) {
      this.kind = kind;
      // The one-argument form fixes value to a package-name string.
      this.value = "com.sec.android.app.shealth";
   }

   public FunctionDispatcher(Object value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object apply(Object input) {
      // Any kind outside 0 to 19 falls through to the default branch.
      switch(this.kind) {
      case 0: {
         ImmutableIntSet selectedIds = (ImmutableIntSet)input;
         // Each category is mapped through CaseFunction together with the selected ids, and the
         // result keeps the order returned by getCategories.
         Stream stream = ((DataCategoryProvider)this.value).getCategories().stream().map(new CaseFunction(selectedIds, 2));
         // Static read kept for its class-initialization side effect.
         int listInit = ImmutableList.INIT_FLAG;
         return (ImmutableList)stream.collect(ImmutableSetCollector.TO_LIST);
      }
      case 1: {
         GeneratedMessageLite message = (AutoDeleteState)input;
         ProtoBuilder builder = (ProtoBuilder)message.a(5, null);
         // The builder is filled from the input message, so every field except step keeps its
         // input value.
         builder.mergeFrom(message);
         if(!builder.instance.isMutable()) {
            // Protobuf-lite builders must copy the instance before mutating it when it is not
            // mutable, so the input message stays unchanged.
            builder.copyOnWrite();
         }

         Object range = this.value;
         AutoDeleteState state = (AutoDeleteState)builder.instance;
         AutoDeleteState defaultState = AutoDeleteState.DEFAULT_INSTANCE;
         state.step = ((AutoDeleteRange)range).number;
         // Bit 1 marks step as present, so the built message reports it as explicitly set.
         state.bitField0_ |= 1;
         return (AutoDeleteState)builder.build();
      }
      case 2: {
         // Cases 2 to 6 share this pattern and each sets one unit field plus its presence bit:
         // height 1, weight 2, distance 4, calorie 8, temperature 16. For example, setting
         // temperature when presenceBits is 0b00101 gives 0b10101.
         ProtoBuilder builder = UnitsDataStore.withDefaults((UnitsPreferences)input);
         if(!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         Object unit = this.value;
         UnitsPreferences preferences = (UnitsPreferences)builder.instance;
         UnitsPreferences defaultPreferences = UnitsPreferences.DEFAULT_INSTANCE;
         preferences.heightUnit = ((LengthUnitSystem)unit).number;
         preferences.presenceBits |= 1;
         return (UnitsPreferences)builder.build();
      }
      case 3: {
         ProtoBuilder builder = UnitsDataStore.withDefaults((UnitsPreferences)input);
         if(!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         Object unit = this.value;
         UnitsPreferences preferences = (UnitsPreferences)builder.instance;
         UnitsPreferences defaultPreferences = UnitsPreferences.DEFAULT_INSTANCE;
         preferences.distanceSystem = ((LengthUnitSystem)unit).number;
         preferences.presenceBits |= 4;
         return (UnitsPreferences)builder.build();
      }
      case 4: {
         ProtoBuilder builder = UnitsDataStore.withDefaults((UnitsPreferences)input);
         if(!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         Object unit = this.value;
         UnitsPreferences preferences = (UnitsPreferences)builder.instance;
         UnitsPreferences defaultPreferences = UnitsPreferences.DEFAULT_INSTANCE;
         preferences.calorieUnit = ((EnergyUnit)unit).number;
         preferences.presenceBits |= 8;
         return (UnitsPreferences)builder.build();
      }
      case 5: {
         ProtoBuilder builder = UnitsDataStore.withDefaults((UnitsPreferences)input);
         if(!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         Object unit = this.value;
         UnitsPreferences preferences = (UnitsPreferences)builder.instance;
         UnitsPreferences defaultPreferences = UnitsPreferences.DEFAULT_INSTANCE;
         preferences.temperatureUnit = ((TemperatureUnit)unit).number;
         preferences.presenceBits |= 16;
         return (UnitsPreferences)builder.build();
      }
      case 6: {
         ProtoBuilder builder = UnitsDataStore.withDefaults((UnitsPreferences)input);
         if(!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         Object unit = this.value;
         UnitsPreferences preferences = (UnitsPreferences)builder.instance;
         UnitsPreferences defaultPreferences = UnitsPreferences.DEFAULT_INSTANCE;
         preferences.weightUnit = ((WeightUnitSystem)unit).number;
         preferences.presenceBits |= 2;
         return (UnitsPreferences)builder.build();
      }
      case 7: {
         ImmutableList list = (ImmutableList)input;
         DataKey key = DataReader.DATA_POINT_KEY;
         Stream stream = list.stream().map(new CaseFunction(this.value, 18));
         int listInit = ImmutableList.INIT_FLAG;
         return (ImmutableList)stream.collect(ImmutableSetCollector.TO_LIST);
      }
      case 8: {
         List dataSets = ((DataSetGroup)input).intervalDataSets;
         DataKey key = DataReader.DATA_POINT_KEY;
         // Flattens every interval data set into its elements and keeps only those that pass
         // FilterPredicate with value.
         Stream stream = dataSets.stream().flatMap(new KindedFunction(5)).filter(new FilterPredicate(this.value, 14));
         int listInit = ImmutableList.INIT_FLAG;
         return (ImmutableList)stream.collect(ImmutableSetCollector.TO_LIST);
      }
      case 9: {
         Void ignored = (Void)input;
         // Cases 9 and 10 ignore their input and return value unchanged. The Void cast only
         // succeeds for null input.
         return this.value;
      }
      case 10: {
         Void ignored = (Void)input;
         return this.value;
      }
      case 11: {
         GeneratedMessageLite message = (MigrationStatus)input;
         ProtoBuilder builder = (ProtoBuilder)message.a(5, null);
         builder.mergeFrom(message);
         if(!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         Object name = this.value;
         MigrationStatus status = (MigrationStatus)builder.instance;
         MigrationStatus defaultStatus = MigrationStatus.DEFAULT_INSTANCE;
         // Bit 2 marks name as present. Because value is cast to String, a non-String value throws
         // ClassCastException.
         status.pages |= 2;
         status.name = (String)name;
         return (MigrationStatus)builder.build();
      }
      case 12: {
         GeneratedMessageLite message = (MigrationStatus)input;
         ProtoBuilder builder = (ProtoBuilder)message.a(5, null);
         builder.mergeFrom(message);
         // A second copy is used only to read count, so the function sees the input's count. Its
         // result is unboxed to int, so a null return throws NullPointerException.
         ProtoBuilder copy = (ProtoBuilder)message.a(5, null);
         copy.mergeFrom(message);
         Integer count = ((MigrationStatus)copy.instance).count;
         int newCount = (Integer)((Function)this.value).apply(count);
         if(!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         MigrationStatus status = (MigrationStatus)builder.instance;
         status.pages |= 1;
         status.count = newCount;
         return (MigrationStatus)builder.build();
      }
      case 13: {
         // A null input throws NullPointerException when unboxed. true proceeds with an empty
         // Intent, and false redirects to OnboardingActivity using the context held by the task's
         // shared state.
         if((Boolean)input) {
            return NavigationResult.proceed(new Intent());
         }

         Object task = this.value;
         return NavigationResult.redirect(new Intent((Context)((SharedStateHolder)((RouteLaunchTask)task).holderOrContext).state, OnboardingActivity.class));
      }
      case 14: {
         ImmutableList entries = (ImmutableList)input;
         Object target = this.value;
         // A null or empty list leaves the session untouched. Otherwise the state moves to the
         // last entry's resumption point, activeCount grows by the list size, and the entries are
         // appended to pendingTasks. Always returns null.
         if(entries != null && !entries.isEmpty()) {
            IteratorSession session = (IteratorSession)target;
            session.currentState.set(((ExampleDataEntryPoint)Preconditions2.getLast(entries)).resumptionPoint);
            session.activeCount.addAndGet(entries.size());
            Deque pending = session.pendingTasks;
            // The append is done while holding the deque's own monitor, so concurrent adders do
            // not interleave.
            synchronized(pending) {
               pending.addAll(entries);
            }
         }

         return null;
      }
      case 15:
         return ((Transformer)this.value).apply(input);
      case 16: {
         // Entries passing PredicateSelector(15) are counted twice. Those also passing
         // PredicateSelector(16) go into temperature (bit 1), and all of them go into drainRate
         // (bit 2). For example, 5 kept entries with 2 matching give temperature 2, drainRate 5
         // and level bits 3.
         Stream stream = ((ImmutableList)input).stream().filter(new PredicateSelector(15));
         int listInit = ImmutableList.INIT_FLAG;
         ImmutableList entries = (ImmutableList)stream.collect(ImmutableSetCollector.TO_LIST);
         ProtoBuilder eventBuilder = MigrationEvent.DEFAULT_INSTANCE.createBuilder();
         ProtoBuilder statsBuilder = BatteryStats.DEFAULT_INSTANCE.createBuilder();
         // The long count is narrowed to int, and any value beyond the int range wraps.
         int matching = (int)entries.stream().filter(new PredicateSelector(16)).count();
         if(!statsBuilder.instance.isMutable()) {
            statsBuilder.copyOnWrite();
         }

         BatteryStats stats = (BatteryStats)statsBuilder.instance;
         stats.level |= 1;
         stats.temperature = matching;
         int size = entries.size();
         if(!statsBuilder.instance.isMutable()) {
            statsBuilder.copyOnWrite();
         }

         BatteryStats updatedStats = (BatteryStats)statsBuilder.instance;
         updatedStats.level = 2 | updatedStats.level;
         updatedStats.drainRate = size;
         if(!eventBuilder.instance.isMutable()) {
            eventBuilder.copyOnWrite();
         }

         Object monitor = this.value;
         MigrationEvent event = (MigrationEvent)eventBuilder.instance;
         BatteryStats builtStats = (BatteryStats)statsBuilder.build();
         // getClass() acts as a null check before the stats are attached under event bit 32.
         builtStats.getClass();
         event.workerCounts = builtStats;
         event.flags |= 32;
         MigrationEvent builtEvent = (MigrationEvent)eventBuilder.build();
         ((DailyLogger)monitor).prefs.record(builtEvent);
         return null;
      }
      case 17: {
         GeneratedMessageLite message = (DataStateProto)input;
         ProtoBuilder builder = (ProtoBuilder)message.a(5, null);
         builder.mergeFrom(message);
         if(!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         Object details = this.value;
         DataStateProto state = (DataStateProto)builder.instance;
         DataStateProto defaultState = DataStateProto.DEFAULT_INSTANCE;
         // A null value throws NullPointerException here, before anything is assigned to the
         // builder.
         details.getClass();
         state.details = (StorageSnapshot)details;
         state.flags |= 1;
         return (DataStateProto)builder.build();
      }
      case 18: {
         ImmutableMap map = (ImmutableMap)input;
         MapperKey key = AppListMapper.KEY;
         // Each element of value is looked up in the map, and the results are sorted by the key
         // from MappingFunction2(4). Stream sorting is stable for ordered streams, so equal keys
         // keep their original order.
         Stream stream = ((Collection)this.value).stream().map(new SwitchFunction3(map, 0))
               .sorted(Comparator.comparing(new MappingFunction2(4)));
         int listInit = ImmutableList.INIT_FLAG;
         return (ImmutableList)stream.collect(ImmutableSetCollector.TO_LIST);
      }
      case 19: {
         TimeInterval interval = (TimeInterval)input;
         Object target = this.value;
         // A full interval adds a sleep-session data set and becomes the request's time window.
         if(interval != null && interval.startTime != null && interval.endTime != null) {
            SleepSessionType type = IntervalDataTypes.SLEEP_SESSION;
            ApplicationDataSetBuilder query = new ApplicationDataSetBuilder((ApplicationInfo2)type);
            ApplicationDataSet dataSet = new ApplicationDataSet(query);
            RequestBuilder request = (RequestBuilder)target;
            request.addValue(dataSet);
            request.timeSpec = interval;
            return request.buildSeries();
         }

         // A missing interval or endpoint gives a window of about 1 ms ending now, with no data
         // set added. Because Instant.now() is called twice, the window can be slightly longer
         // than 1 ms.
         DataBuilder rangeBuilder = new IntervalBuilder();
         rangeBuilder.setStartTime(Instant.now().minus(Duration.ofMillis(1L)));
         rangeBuilder.setEndTime(Instant.now());
         TimeInterval fallback = (TimeInterval)rangeBuilder.build();
         RequestBuilder request = (RequestBuilder)target;
         request.timeSpec = fallback;
         return request.buildSeries();
      }
      default: {
         ImmutableMap map = (ImmutableMap)input;
         MapperKey key = AppListMapper.KEY;
         // Works like case 18 but uses variant 2 and does no sorting, so the output follows
         // value's iteration order.
         Stream stream = ((Collection)this.value).stream().map(new SwitchFunction3(map, 2));
         int listInit = ImmutableList.INIT_FLAG;
         return (ImmutableList)stream.collect(ImmutableSetCollector.TO_LIST);
      }
      }
   }
}
