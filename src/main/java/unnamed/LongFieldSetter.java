/*
 * Sets one long field on a MigrationStateProto and returns the rebuilt message: kind 0 writes
 * startTimeMillis, and any other kind writes durationMillis, in both cases from the value fixed at
 * construction. apply copies the incoming message into a new builder, writes the field and its
 * presence bit, and builds a new instance, so it fits update steps that map an old state to a new
 * one.
 */
package unnamed;

import java.util.function.Function;

import java.util.function.Function;

public final class LongFieldSetter implements Function {
    private final int kind;
    public final long value;

    public LongFieldSetter(long j, int i) {
        this.kind = i;
        this.value = j;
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
                MigrationStateProto migrationStateProto = (MigrationStateProto) obj;
                // Code 5 returns a builder seeded from the default instance; mergeFrom then copies
                // the incoming message's fields into it.
                ProtoBuilder builder = (ProtoBuilder) migrationStateProto.a(5, null);
                builder.mergeFrom(migrationStateProto);
                if (!builder.instance.isMutable()) {
                    builder.makeMutable();
                }
                long j = this.value;
                MigrationStateProto migrationStateProto2 = (MigrationStateProto) builder.instance;
                MigrationStateProto migrationStateProto3 = MigrationStateProto.DEFAULT_INSTANCE;
                // Bit 1 marks startTimeMillis as present, and the other branch uses bit 2 for
                // durationMillis; other bits keep their values.
                migrationStateProto2.bitField |= 1;
                migrationStateProto2.startTimeMillis = j;
                return (MigrationStateProto) builder.build();
            default:
                MigrationStateProto migrationStateProto4 = (MigrationStateProto) obj;
                ProtoBuilder builder2 = (ProtoBuilder) migrationStateProto4.a(5, null);
                builder2.mergeFrom(migrationStateProto4);
                if (!builder2.instance.isMutable()) {
                    builder2.makeMutable();
                }
                long j2 = this.value;
                MigrationStateProto migrationStateProto5 = (MigrationStateProto) builder2.instance;
                MigrationStateProto migrationStateProto6 = MigrationStateProto.DEFAULT_INSTANCE;
                migrationStateProto5.bitField |= 2;
                migrationStateProto5.durationMillis = j2;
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
