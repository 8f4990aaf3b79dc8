/*
 * Builds and logs a MIGRATION_WORKER_START event from the stored migration state plus an optional
 * timestamp and optional progress, then returns a null future. The state is written with flag
 * 0x20, and moduleUpgradeRequired, true only for state 2, with flag 0x100. Present optionals are
 * copied in through DispatchConsumer kinds 16 and 17; absent ones leave those fields unset.
 */
package unnamed;

import java.util.Optional;
import java.util.function.BiFunction;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class MigrationStartEventCombiner implements BiFunction {
   public final MigrationLogger progressTracker;
   public final int migrationState;

   public MigrationStartEventCombiner(MigrationLogger progressTracker, int migrationState) {
      this.progressTracker = progressTracker;
      this.migrationState = migrationState;
   }

    @Override
    public final BiFunction andThen(Function after) {
        return BiFunction.super.andThen(after);
    }

   @Override
   public final Object apply(Object o, Object o1) {
      Optional timestamp = (Optional) o;
      Optional progress = (Optional) o1;
      ProtoBuilder builder = MigrationLogger.createEventBuilder(MigrationEventType.MIGRATION_WORKER_START);
      // The builder's instance must be mutable before its fields are written directly.
      if (!builder.instance.isMutable()) {
          builder.ensureMutable();
      }

      int state = this.migrationState;
      DeviceInfo2 event = (DeviceInfo2) builder.instance;
      DeviceInfo2 defaultInstance = DeviceInfo2.DEFAULT_INSTANCE;
      // The flag bit records that the state field was set, alongside writing the value.
      event.flags |= 0x20;
      event.migrationState = state;
      // State 2 is MIGRATION_STATE_MODULE_UPGRADE_REQUIRED.
      boolean moduleUpgradeRequired = state == 2;

      // Mutability is checked again before the second set of writes to the same instance.
      if (!builder.instance.isMutable()) {
          builder.ensureMutable();
      }

      MigrationLogger tracker = this.progressTracker;
      DeviceInfo2 updatedEvent = (DeviceInfo2) builder.instance;
      updatedEvent.flags |= 0x100;
      updatedEvent.moduleUpgradeRequired = moduleUpgradeRequired;
      // Empty optionals skip their consumer, so a missing timestamp or progress leaves the event
      // without that field.
      timestamp.ifPresent(new DispatchConsumer(builder, 16));
      progress.ifPresent(new DispatchConsumer(builder, 17));
      // Logged through the tracker; the combiner's return value carries no data.
      tracker.logToLogcat(builder);
      return ImmediateFuture.NULL;
   }
}
