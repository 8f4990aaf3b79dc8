/*
 * A shared Mapper whose selector chooses one of twenty conversions, used as a future transform
 * step elsewhere in this code. Some cases wrap a list in a MigrationEntitiesResult, return
 * constants, or turn a list size into a long. Others map an auto-delete range to retention
 * entities, copy and edit protos, log a failure, regroup keyed permission results, or collect
 * filtered sets. Any selector above 19 treats the input as a future and returns a view whose
 * cancellation does not reach it.
 */
package unnamed;

import java.util.stream.Stream;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MigrationResultMapper implements Mapper {
  private final int selector;

  public MigrationResultMapper(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object apply(Object object) {
    int selector = this.selector;
    switch (selector) {
      case 0:
        return new MigrationEntitiesResult((ImmutableList) object, 0L);
      case 1:
        return true;
      case 2: {
        // Ordinals 0 and 1 give no entity, 2 gives one entity with 90 retention days and 3 one
        // with 540. Any other ordinal throws RuntimeException.
        switch (((AutoDeleteRange) object).ordinal()) {
          case 0:
          case 1:
            return EmptyList.EMPTY;
          case 2:
            return MetadataMigrationHandler.buildRetentionEntities(
                90);
          case 3:
            return MetadataMigrationHandler.buildRetentionEntities(
                540);
        }
        throw new RuntimeException(null, null);
      }
      case 3:
        return new MigrationEntitiesResult((ImmutableList) object, 0L);
      case 4:
        return (long) ((ImmutableList) object).size();
      case 5: {
        ImmutableList entities = (ImmutableList) object;
        return new MigrationEntitiesResult(entities, 0L);
      }
      case 6: {
        ImmutableList entities = (ImmutableList) object;
        return (long) entities.size();
      }
      case 7: {
        GeneratedMessageLite message = (SyncStateMessage) object;
        // The builder is merged with the incoming message, so the result is an edited copy and the
        // input message keeps its old values.
        ProtoBuilder messageBuilder = (ProtoBuilder) message.a(
            5, (Object) null);
        messageBuilder.mergeFrom(message);
        if (!messageBuilder.instance.isMutable()) {
          messageBuilder.copyOnWriteInternal();
        }
        SyncStateMessage syncState = (SyncStateMessage) messageBuilder.instance;
        // Sets presence bit 1 before enabled_, so the field reads as explicitly set in the built
        // message.
        syncState.state_ |= 1;
        syncState.enabled_ = true;
        SyncStateMessage updated = (SyncStateMessage) messageBuilder.build();
        return updated;
      }
      case 8: {
        SyncStateMessage syncState = (SyncStateMessage) object;
        return syncState.enabled_;
      }
      case 9: {
        // Logs the exception at severe level and completes with null instead of passing the
        // exception on.
        Exception exc = (Exception) object;

        {
          LogApi logApi = (LogApi) OnboardingDataService.LOGGER.atSevere();
          LogApi logApi2 = (LogApi) logApi.withCause(exc);
          LogApi logApi3 = (LogApi) logApi2
                  .withLogSite("com/google/android/apps/healthdata/onboarding/ui/dataservice/OnboardingDataService", "waitForDenyListFlagsUpdateAndSetOnboardingCompleted", 60, "OnboardingDataService.java");
          String string = "Failed to update deny list flags";
          logApi3.log(string);
          return null;
        }
      }
      case 10:
        return false;
      case 11: {
        KeyedResults results = (KeyedResults) object;
        KeyedResultsBuilder builder = new KeyedResultsBuilder();
        // Rebuilds the results keyed by application name, with each value replaced by the
        // permissions PermissionManager reports as granted for that entry.
        Iterator iterator = results.entries().iterator();
        while (iterator.hasNext()) {
          Map.Entry entry = (Map.Entry) iterator.next();
          builder.putAll(((ApplicationInfoRecord) entry.getKey()).name,
              PermissionManager.grantedPermissions((PermissionGroupRecord) entry.getValue()));
        }
        return builder.build();
      }
      case 12: {
        ImmutableList permissions = (ImmutableList) object;
        // Maps each element with PermissionMapper(1) and then flattens the results with
        // PermissionMapper(0) into one list.
        Stream stream = permissions.stream().map(new PermissionMapper(1))
            .flatMap(new PermissionMapper(0));
        return (ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST);
      }
      case 13:
        return new FailureResult();
      case 14:
        return ((KeyedResults) object).keySet();
      case 15:
        return new SuccessResult();
      case 16:
        return ImmutableList.copyOf((List) object);
      case 17:
        // Both EntryFilter checks must pass before EntryMapper runs, and the set form removes
        // duplicate mapped values.
        return (ImmutableIntSet) ((ImmutableList) object).stream()
            .filter(new EntryFilter(6))
            .filter(new EntryFilter(7))
            .map(new EntryMapper(1))
            .collect(ImmutableSetCollector.TO_SET);
      case 18:
        return true;
      case 19: {
        GeneratedMessageLite generatedMessageLite = (SampleFlag) object;
        ProtoBuilder protoBuilder = (ProtoBuilder) generatedMessageLite.a(5, null);
        protoBuilder.mergeFrom(generatedMessageLite);
        if (!protoBuilder.instance.isMutable()) {
          protoBuilder.copyOnWriteInternal();
        }
        SampleFlag sampleFlag = (SampleFlag) protoBuilder.instance;
        // Same copy-and-edit pattern as case 7, setting bit 1 and enabled on the SampleFlag.
        sampleFlag.bitField0 |= 1;
        sampleFlag.enabled = true;
        return (SampleFlag) protoBuilder.build();
      }
      default:
        break;
    }
    return Futures.nonCancellationPropagating((FutureResult) object);
  }
}
