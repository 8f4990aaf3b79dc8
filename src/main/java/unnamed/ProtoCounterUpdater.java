/*
 * Updates one entry of a MigrationStateProto count map for the key and amount given at
 * construction, and returns a rebuilt message. Kind 0 adds the amount to the key's entry in
 * progressCounts. Any other kind sets the key's entry in entityCounts to the amount, replacing
 * what was there. In both cases the input is first copied into a fresh builder, and the map is
 * copied before writing if it is not yet mutable.
 */
package unnamed;

import java.util.function.Function;

import java.util.Map;
import java.util.function.Function;

public final class ProtoCounterUpdater implements Function {
    private final int kind;
    public final long amount;
    public final String key;

    public ProtoCounterUpdater(String str, long j, int i) {
        this.kind = i;
        this.key = str;
        this.amount = j;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Adds the amount to the key's current count.
                MigrationStateProto migrationStateProto = (MigrationStateProto) obj;
                ProtoBuilder builder = (ProtoBuilder) migrationStateProto.a(5, null);
                builder.mergeFrom(migrationStateProto);
                Map map = migrationStateProto.progressCounts;
                String str = this.key;
                Long l = (Long) map.get(str);
                // A missing key counts as 0, so with progressCounts {k: 5} and amount 3 the entry
                // becomes 8, and with no entry it becomes 3. The sum is plain long addition and
                // wraps past Long.MAX_VALUE.
                long longValue = l == null ? 0 : l.longValue();
                long j = this.amount;
                if (!builder.instance.isMutable()) {
                    builder.makeMutable();
                }
                MigrationStateProto migrationStateProto2 = (MigrationStateProto) builder.instance;
                MapFieldLite protoMap = migrationStateProto2.progressCounts;
                // An immutable map, such as the shared empty one, is replaced by a mutable copy
                // before put.
                if (!protoMap.isMutable) {
                    migrationStateProto2.progressCounts = protoMap.mutableCopy();
                }
                migrationStateProto2.progressCounts.put(str, j + longValue);
                return (MigrationStateProto) builder.build();
            default:
                MigrationStateProto migrationStateProto4 = (MigrationStateProto) obj;
                ProtoBuilder builder2 = (ProtoBuilder) migrationStateProto4.a(5, null);
                builder2.mergeFrom(migrationStateProto4);
                if (!builder2.instance.isMutable()) {
                    builder2.makeMutable();
                }
                MigrationStateProto migrationStateProto5 = (MigrationStateProto) builder2.instance;
                MigrationStateProto migrationStateProto6 = MigrationStateProto.DEFAULT_INSTANCE;
                MapFieldLite protoMap2 = migrationStateProto5.entityCounts;
                if (!protoMap2.isMutable) {
                    migrationStateProto5.entityCounts = protoMap2.mutableCopy();
                }
                long j2 = this.amount;
                String str2 = this.key;
                // Unlike kind 0, no earlier value is read; the entry is simply overwritten.
                migrationStateProto5.entityCounts.put(str2, j2);
                return (MigrationStateProto) builder2.build();
        }
    }

    public final Function compose(Function function) {
        switch (this.kind) {
            default:
                return Function.super.compose(function);
        }
    }
}
