/*
 * Bundles twenty-one unrelated one-argument conversions into a single Function, where an integer
 * kind chosen at construction picks the branch that apply runs and operand holds whatever that
 * branch needs: a map, Resources, a scheduler, a class, a consumer, a builder source or a plain
 * value. Callers build one instance per use with the pair they need, and every later apply call
 * runs only that branch. The composition methods never look at kind, so chaining behaves the same
 * for every branch.
 */
package unnamed;

import android.content.res.Resources;

import java.time.Duration;
import java.util.Optional;
import java.util.function.Function;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Any kind outside 0 to 19 falls through to the default branch, which treats operand as a
 * Transformer.
 */
public final class SwitchFunction3 implements Function {
    /**
     * Fixed at construction; selects one switch branch in apply and nothing else.
     */
    private final int kind;
    /**
     * Its runtime type must match what the chosen kind casts it to, or apply throws
     * ClassCastException on the first call.
     */
    public final Object operand;

    public SwitchFunction3(Object obj, int kind) {
        this.kind = kind;
        this.operand = obj;
    }

    /**
     * Each branch, default included, returns Function's own default andThen, so the result is the
     * same whatever kind holds.
     */
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            case 15:
                return Function.super.andThen(function);
            case 16:
                return Function.super.andThen(function);
            case 17:
                return Function.super.andThen(function);
            case 18:
                return Function.super.andThen(function);
            case 19:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    /**
     * Dispatches on kind; each branch casts obj and operand to the types that branch expects, so a
     * mismatched pair fails with ClassCastException rather than a wrong result.
     */
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ClientTag clientTag = ReadDataManager.readDataSourcesKey;
                // Looks up the status for the string key in the operand map; cases 0 and 2 are
                // identical.
                AppPermissionStatus entry = (AppPermissionStatus) ((ImmutableMap) this.operand).get((String) obj);
                // Calling getClass on the looked-up value makes a missing key fail here with
                // NullPointerException instead of while building the entry.
                entry.getClass();
                return new AppPriorityEntry(entry.packageName, entry.appName);
            case 1:
                ClassLookup classLookup = DataSourcesPeer.logger;
                // Cases 1, 10 and 11 all resolve the category's title resource id to text through
                // the operand Resources.
                return ((Resources) this.operand).getString(((DataCategory) obj).titleResId);
            case 2:
                ClientTag clientTag2 = ReadDataManager.readDataSourcesKey;
                AppPermissionStatus entry2 = (AppPermissionStatus) ((ImmutableMap) this.operand).get((String) obj);
                entry2.getClass();
                return new AppPriorityEntry(entry2.packageName, entry2.appName);
            case 3:
                DefaultMigrationWorkerScheduler migrationWorkerScheduler = (DefaultMigrationWorkerScheduler) this.operand;
                // Hands the work request to the operand's task scheduler and wraps the returned
                // future so it can be chained.
                FluentFuture scheduled = FluentFuture.from(migrationWorkerScheduler.taskScheduler.schedule((WorkRequest) obj));
                // On success the scheduled future is transformed by the SwitchingFutureFunction of
                // kind 2.
                SwitchingFutureFunction transform = new SwitchingFutureFunction(2);
                Executor executor = migrationWorkerScheduler.executor;
                // Any Exception from scheduling or from that transform is caught and handed to the
                // kind-3 function, and both steps run on the scheduler's own executor, so the
                // caller gets one future that already covers the failure path.
                return Futures.catchingAsync(Futures.transformAsync(scheduled, transform, executor), Exception.class, new SwitchingFutureFunction(3), executor);
            case 4:
                // Class.cast returns the same object when it is an instance of the operand class
                // and throws ClassCastException otherwise; null passes through.
                return (TimeSpanSource) ((Class) this.operand).cast((TimeSpanSource) obj);
            case 5:
                ClassLookup classLookup2 = PermissionManager.logger;
                // Cases 5 and 6 are the same: the input store is queried with the operand string
                // as the key.
                return ((PermissionStore) obj).fetchRecord((String) this.operand);
            case 6:
                ClassLookup classLookup3 = PermissionManager.logger;
                return ((PermissionStore) obj).fetchRecord((String) this.operand);
            case 7:
                PermissionCountsMessage permissionCountsMessage = (PermissionCountsMessage) obj;
                // Gets a fresh builder from the message through a(5, null), then seeds it with all
                // of the message's fields.
                ProtoBuilder protoBuilder = (ProtoBuilder) permissionCountsMessage.a(5, null);
                // The merge must happen before the consumer runs, so the consumer edits a full
                // copy and the built message keeps every field it leaves alone.
                protoBuilder.mergeFrom(permissionCountsMessage);
                ((BiConsumer) this.operand).accept(permissionCountsMessage, protoBuilder);
                // The result is a new message built from the edited builder.
                return (PermissionCountsMessage) protoBuilder.build();
            case 8:
                AppPermissionStatus appStatus = (AppPermissionStatus) obj;
                // Cases 8 and 9 copy package name, app name and connection flag, and the fourth
                // field is true only when the operand map has the package name as a key.
                return new ConnectedApp(appStatus.packageName, appStatus.appName, appStatus.isConnected, ((ImmutableMap) this.operand).containsKey(appStatus.packageName));
            case 9:
                AppPermissionStatus appStatus2 = (AppPermissionStatus) obj;
                return new ConnectedApp(appStatus2.packageName, appStatus2.appName, appStatus2.isConnected, ((ImmutableMap) this.operand).containsKey(appStatus2.packageName));
            case 10:
                return ((Resources) this.operand).getString(((DataCategory) obj).titleResId);
            case 11:
                return ((Resources) this.operand).getString(((DataCategory) obj).titleResId);
            case 12:
                String str = (String) obj;
                ImmutableMap records = (ImmutableMap) this.operand;
                Duration duration = ApplicationInfoTable.historicAccessDuration;
                ApplicationInfoRecord applicationInfoRecord = (ApplicationInfoRecord) records.get(str);
                // Requires a non-null, non-empty record for the key before its id is read, with
                // the key put into the message.
                Preconditions2.checkState(applicationInfoRecord != null && !applicationInfoRecord.isEmpty(), "Application record for %s should exist because there should be a permission check before any operation, which should generate a application record.", str);
                applicationInfoRecord.getClass();
                return applicationInfoRecord.id;
            case 13:
                // Cases 13 and 14 turn the input point into the shape for the operand data type.
                return SeriesCursor.toSeriesPoint((SeriesDataType) this.operand, (SeriesPoint) obj);
            case 14:
                return SeriesCursor.toSeriesPoint((SeriesDataType) this.operand, (SeriesPoint) obj);
            case 15:
                IntervalDataBuilder intervalDataBuilder = ((IntervalData) obj).toBuilder();
                // Cases 15 to 17 each rebuild the input with its application id replaced by one
                // made from the operand's name, so a record read for one app is stamped with that
                // app's id.
                intervalDataBuilder.setApplicationId(ApplicationId.of(((FragmentPeer3) this.operand).getName()));
                return (IntervalData) intervalDataBuilder.build();
            case 16:
                SampleBuilder sampleBuilder = ((Sample) obj).toBuilder();
                sampleBuilder.setApplicationId(ApplicationId.of(((FragmentPeer3) this.operand).getName()));
                return (Sample) sampleBuilder.build();
            case 17:
                DataSeriesBuilder recordBuilder = ((StatisticsRecord) obj).toBuilder();
                recordBuilder.setApplicationId(ApplicationId.of(((FragmentPeer3) this.operand).getName()));
                return (StatisticsRecord) recordBuilder.build();
            case 18:
                // Case 18 takes the parent value from the operand BatchInserter; case 19 passes
                // the operand Optional in that slot directly.
                return new DeletedRow((UUID) obj, 11, ((BatchInserter) this.operand).parent);
            case 19:
                return new DeletedRow((UUID) obj, 11, (Optional) this.operand);
            default:
                // Default branch: operand must be a Transformer, and obj passes to it unchanged.
                return ((Transformer) this.operand).transform(obj);
        }
    }

    /**
     * Like andThen, every branch returns Function's default compose, so kind makes no difference
     * here.
     */
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            case 6:
                return Function.super.compose(function);
            case 7:
                return Function.super.compose(function);
            case 8:
                return Function.super.compose(function);
            case 9:
                return Function.super.compose(function);
            case 10:
                return Function.super.compose(function);
            case 11:
                return Function.super.compose(function);
            case 12:
                return Function.super.compose(function);
            case 13:
                return Function.super.compose(function);
            case 14:
                return Function.super.compose(function);
            case 15:
                return Function.super.compose(function);
            case 16:
                return Function.super.compose(function);
            case 17:
                return Function.super.compose(function);
            case 18:
                return Function.super.compose(function);
            case 19:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
