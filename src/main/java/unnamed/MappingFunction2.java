/*
 * A single Function class whose apply behaviour is picked by the caseIndex given at construction,
 * so one class serves many small mappings. andThen and compose do the same thing in every case,
 * deferring to the Function interface defaults. apply covers field and key extraction, stream
 * access, elapsed-time computation, two MigrationStateProto edits and building a MigrationEntity
 * from an ApplicationInfoRecord. Any index outside 0 to 19 falls to the default, which calls
 * fetchAll on a PermissionStore.
 */
package unnamed;

import android.health.connect.migration.AppInfoMigrationPayload;
import android.health.connect.migration.MigrationEntity;

import java.time.Instant;
import java.util.Optional;
import java.util.function.Function;

import java.util.HashSet;
import java.util.Map;
import java.util.function.Function;

// A Function whose behaviour is chosen by caseIndex.
public final class MappingFunction2
        implements Function {

    /**
     * Fixed per instance. It selects which cast apply makes, so arg must be the type that case
     * expects or apply throws ClassCastException.
     */
    private final int caseIndex;

    public MappingFunction2(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Function andThen(Function after) {
        // Every branch here and in compose calls the same interface default, so caseIndex has no
        // effect on chaining.
        switch (this.caseIndex) {
            case 0: {
                return Function.super.andThen(after);
            }
            case 1: {
                return Function.super.andThen(after);
            }
            case 2: {
                return Function.super.andThen(after);
            }
            case 3: {
                return Function.super.andThen(after);
            }
            case 4: {
                return Function.super.andThen(after);
            }
            case 5: {
                return Function.super.andThen(after);
            }
            case 6: {
                return Function.super.andThen(after);
            }
            case 7: {
                return Function.super.andThen(after);
            }
            case 8: {
                return Function.super.andThen(after);
            }
            case 9: {
                return Function.super.andThen(after);
            }
            case 10: {
                return Function.super.andThen(after);
            }
            case 11: {
                return Function.super.andThen(after);
            }
            case 12: {
                return Function.super.andThen(after);
            }
            case 13: {
                return Function.super.andThen(after);
            }
            case 14: {
                return Function.super.andThen(after);
            }
            case 15: {
                return Function.super.andThen(after);
            }
            case 16: {
                return Function.super.andThen(after);
            }
            case 17: {
                return Function.super.andThen(after);
            }
            case 18: {
                return Function.super.andThen(after);
            }
            case 19: {
                return Function.super.andThen(after);
            }
            default: {
                return Function.super.andThen(after);
            }
        }
    }

    @Override
    public final Object apply(Object arg) {
        switch (this.caseIndex) {
            case 0: {
                // Case 0 ignores arg and returns a new, empty, mutable HashSet on each call.
                java.util.Set set = new HashSet();
                return set;
            }
            case 1: {
                return WorkerUtils.toHealthDataType((DataTypeDefinition) arg);
            }
            case 2: {
                return ((KeyValue) arg).first;
            }
            case 3: {
                return ((Map.Entry) arg).getKey();
            }
            case 4: {
                return ((AppPriorityEntry) arg).name;
            }
            case 5: {
                // Optional.get throws NoSuchElementException when the Optional is empty, so only
                // present values may be passed here.
                return ((Optional) arg).get();
            }
            case 6: {
                // Cases 6, 9 and 10 are identical: each returns a stream of the summary's entries.
                return ((IntervalSummary) arg).entries.stream();
            }
            case 7: {
                return ((IntervalData) arg).startTime;
            }
            case 8: {
                return ((IntervalData) arg).endTime;
            }
            case 9: {
                return ((IntervalSummary) arg).entries.stream();
            }
            case 10: {
                return ((IntervalSummary) arg).entries.stream();
            }
            case 11: {
                return ((ChunkCursor) arg).getChunkItems();
            }
            case 12: {
                return AggregateUtils.convert((Long) arg);
            }
            case 13: {
                // Cases 13 and 14 give the milliseconds from arg to now. With now at 10,000 and
                // arg at 4,000 the result is 6,000, and it is negative if arg lies in the future.
                // A null arg throws on unboxing.
                return Instant.now().toEpochMilli() - (Long) arg;
            }
            case 14: {
                return Instant.now().toEpochMilli() - (Long) arg;
            }
            case 15: {
                GeneratedMessageLite message = (MigrationStateProto) arg;
                // The result of message.a(5, null) is cast to ProtoBuilder and merged with the
                // message. It is made mutable before its instance fields are edited directly.
                ProtoBuilder builder = (ProtoBuilder) message.a(5, null);
                builder.mergeFrom(message);
                if (!builder.instance.isMutable()) {
                    builder.makeMutable();
                }
                MigrationStateProto proto = (MigrationStateProto) builder.instance;
                MigrationStateProto defaultInstance = MigrationStateProto.DEFAULT_INSTANCE;
                // Clears bit 2 of bitField and zeroes durationMillis on the builder's instance;
                // build then returns that edited message.
                proto.bitField &= ~2;
                proto.durationMillis = 0L;
                return (MigrationStateProto) builder.build();
            }
            case 16: {
                GeneratedMessageLite message = (MigrationStateProto) arg;
                ProtoBuilder builder = (ProtoBuilder) message.a(5, null);
                builder.mergeFrom(message);
                if (!builder.instance.isMutable()) {
                    builder.makeMutable();
                }
                MigrationStateProto proto = (MigrationStateProto) builder.instance;
                MigrationStateProto defaultInstance = MigrationStateProto.DEFAULT_INSTANCE;
                // Case 16 follows the same steps but sets bit 8 of bitField and sets completed to
                // true.
                proto.bitField |= 8;
                proto.completed = true;
                return (MigrationStateProto) builder.build();
            }
            case 17: {
                ApplicationInfoRecord record = (ApplicationInfoRecord) arg;
                String packageName = record.packageName;
                // The entity id combines the handler name with the package name. Case 19 applies
                // MigrationEntityUtils.parseEntityId to an entity's id.
                String entityId =
                        MigrationEntityUtils.buildEntityId("AppInfoMigrationEntityHandler", packageName);
                String appName = record.appName;
                // A null appName falls back to the package name, so the payload always gets a
                // name. For package pkg.one with no app name, both builder arguments are pkg.one.
                if (appName == null) {
                    appName = packageName;
                }
                AppInfoMigrationPayload.Builder payloadBuilder =
                        new AppInfoMigrationPayload.Builder(packageName, appName);
                ByteString iconBytes = record.appIconByteString;
                // The icon is optional: only a non-null ByteString is copied to a byte array and
                // set on the payload.
                if (iconBytes != null) {
                    payloadBuilder.setAppIcon(iconBytes.toByteArray());
                }
                AppInfoMigrationPayload payload = payloadBuilder.build();
                return new MigrationEntity(entityId, payload);
            }
            case 18: {
                return ((MigrationEntity) arg).getEntityId();
            }
            case 19: {
                return MigrationEntityUtils.parseEntityId(((MigrationEntity) arg).getEntityId());
            }
            default: {
                // Every index other than 0 to 19, negatives included, lands here and expects a
                // PermissionStore.
                return ((PermissionStore) arg).fetchAll();
            }
        }
    }

    @Override
    public final Function compose(Function before) {
        switch (this.caseIndex) {
            case 0: {
                return Function.super.compose(before);
            }
            case 1: {
                return Function.super.compose(before);
            }
            case 2: {
                return Function.super.compose(before);
            }
            case 3: {
                return Function.super.compose(before);
            }
            case 4: {
                return Function.super.compose(before);
            }
            case 5: {
                return Function.super.compose(before);
            }
            case 6: {
                return Function.super.compose(before);
            }
            case 7: {
                return Function.super.compose(before);
            }
            case 8: {
                return Function.super.compose(before);
            }
            case 9: {
                return Function.super.compose(before);
            }
            case 10: {
                return Function.super.compose(before);
            }
            case 11: {
                return Function.super.compose(before);
            }
            case 12: {
                return Function.super.compose(before);
            }
            case 13: {
                return Function.super.compose(before);
            }
            case 14: {
                return Function.super.compose(before);
            }
            case 15: {
                return Function.super.compose(before);
            }
            case 16: {
                return Function.super.compose(before);
            }
            case 17: {
                return Function.super.compose(before);
            }
            case 18: {
                return Function.super.compose(before);
            }
            case 19: {
                return Function.super.compose(before);
            }
            default: {
                return Function.super.compose(before);
            }
        }
    }

}
