/*
 * Implements one Consumer whose accept runs one of many small actions, chosen by the kind fixed at
 * construction and applied to two captured objects, first and second, whose types differ from kind
 * to kind. The actions include appending parameter descriptions to a StringBuilder, checking that
 * time spans lie inside parent bounds, registering item renderers, wiring a click target to a
 * view, spending one permit from a per-package quota, adding SQL filter clauses with bound
 * arguments, and collecting row records into a list builder. Kind 4 creates a kind 5 consumer for
 * each list element, so those two work together; the other kinds stand alone.
 */
package unnamed;

import android.graphics.drawable.LayerDrawable;
import android.view.View;

import java.time.Instant;
import java.util.Optional;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * An instance always performs the same action, because kind is final; if value or a captured
 * object has the wrong type for that kind, the cast in its branch throws ClassCastException.
 */
public final class ActionConsumer implements Consumer {

    /**
     * Selects the branch in accept; any value other than 0 to 19 falls to the default branch,
     * which does the same as kind 19.
     */
    private final int kind;
    /**
     * Meaning depends on kind: for example the lower time bound for kind 5, the view for kind 7,
     * the list builder for kinds 14, 17 and 18, and the BatchInserter for kinds 15 and 16.
     */
    public final Object first;
    /**
     * Meaning depends on kind: for example the upper time bound for kind 5, the StringBuilder for
     * kinds 0 to 3, and the list builder for kinds 15 and 16.
     */
    public final Object second;

    @Override
    public final void accept(Object value) {
        int i = kind;
        switch (i) {

            // Kinds 0 and 1 let the IntervalData in first produce text for the descriptor and
            // append it to the StringBuilder in second, so passing one instance to a forEach over
            // descriptors builds up a single description.
            case 0:
                ActionConsumer action = (ActionConsumer) this;
                ParameterDescriptor other = (ParameterDescriptor) value;
                String s = ((IntervalData) action.first).describeField(other);
                ((StringBuilder) action.second).append(s);
                return;
            case 1:
                ActionConsumer action1 = (ActionConsumer) this;
                ParameterDescriptor descriptor1 = (ParameterDescriptor) value;
                String s1 = ((IntervalData) action1.first).describeField(descriptor1);
                ((StringBuilder) action1.second).append(s1);
                return;
            // Kinds 2 and 3 follow the same pattern, but the text comes from the Sample in first
            // through describeValue.
            case 2:
                ActionConsumer action2 = (ActionConsumer) this;
                ParameterDescriptor descriptor2 = (ParameterDescriptor) value;
                String s2 = ((Sample) action2.first).describeValue(descriptor2);
                ((StringBuilder) action2.second).append(s2);
                return;
            case 3:
                ActionConsumer action3 = (ActionConsumer) this;
                ParameterDescriptor descriptor3 = (ParameterDescriptor) value;
                String s3 = ((Sample) action3.first).describeValue(descriptor3);
                ((StringBuilder) action3.second).append(s3);
                return;
            // Each element of the list is checked by a new kind 5 consumer that carries the same
            // first and second, so every element is measured against the same pair of bounds.
            case 4:
                ((List) value).stream().forEach(new ActionConsumer(first, second, 5));
                return;
            case 5:
                ActionConsumer action5 = (ActionConsumer) this;
                TimeSpanSource timespansource = (TimeSpanSource) value;
                // A subtype passes when it lies within first to second. With bounds 10 to 20, 15 to
                // 20 passes and 15 to 25 fails, and equal endpoints pass.
                Preconditions2.checkState(!timespansource.getStartTime().isBefore((Instant) action5.first), "Subtype data cannot start before parent data");
                Preconditions2.checkState(!timespansource.getEndTime().isAfter((Instant) action5.second), "Subtype data cannot end after parent data");
                return;
            // Kind 6 builds a renderer from the callbacks in first with the flag set to true, then
            // registers it for TextItem under view type 2 on the AdapterBuilder in second; kind 8
            // does the same with type 1 and the flag false.
            case 6:
                ActionConsumer action6 = (ActionConsumer) this;
                EventItemFactory eventitemfact = (EventItemFactory) value;
                ItemRenderer renderer = EventItemFactory.create((EventCallbacks) action6.first, 0x7f0a0044, true);
                ((AdapterBuilder) action6.second).addClassRendererWithLayout(TextItem.class, 2, renderer);
                return;
            // Kind 7 needs the view in first to have a LayerDrawable background; otherwise the
            // cast on the background throws ClassCastException before the layer is replaced.
            case 7:
                ActionConsumer action7 = (ActionConsumer) this;
                ClickTarget clicktarg = (ClickTarget) value;
                View view = (View) action7.first;
                // Visibility 0 is View.VISIBLE, so the view is shown before its click listener and
                // background layer are set.
                view.setVisibility(0);
                view.setOnClickListener(new ClickListener(clicktarg, 19, null));
                ((LayerDrawable) view.getBackground()).setDrawableByLayerId(0x7f0a0201, Converters.resolveThemeDrawable(((View) action7.second).getContext(), 0x7f0403bd));
                return;

            case 8:
                ActionConsumer action8 = (ActionConsumer) this;
                EventItemFactory eventitemfactory = (EventItemFactory) value;
                ItemRenderer renderer1 = EventItemFactory.create((EventCallbacks) action8.first, 0x7f0a006b, false);
                ((AdapterBuilder) action8.second).addClassRendererWithLayout(TextItem.class, 1, renderer1);
                return;

            case 9:
                ActionConsumer action9 = (ActionConsumer) this;
                ClickListener3 requesthandl = (ClickListener3) ((RequestDispatcher) action9.first).handlers.get((Integer) value);
                // Calling getClass here throws NullPointerException when no handler is registered
                // under that integer key, so a missing handler fails before check runs.
                requesthandl.getClass();
                requesthandl.check((RequestContext) action9.second);
                return;
            case 10:
                // spend one permit from the package's quota bucket and store the updated bucket
                ActionConsumer action10 = (ActionConsumer) this;
                RateQuota ratequota = (RateQuota) value;

                String s4 = (String) action10.second;
                QuotaTracker ratelimit = (QuotaTracker) action10.first;

                // Finds the stored sample for this package and quota, or makes one, and computes
                // the permits it has now; spending one permit must leave at least zero, so 3.0
                // becomes 2.0, while 0.5 becomes -0.5 and checkArgument rejects it before anything
                // is stored.
                SensorSample sensorsample = ratelimit.findOrCreateSample(s4, ratequota);
                float f = ratelimit.computePermits(ratequota, sensorsample) + -1F;
                boolean flag = false;
                if (f >= 0.0F) {
                    flag = true;
                }

                Preconditions2.checkArgument(flag);

                // The builder is filled from the current sample through mergeFrom, so the edits
                // below start from the stored sample's contents.
                ProtoBuilder protobuilder = (ProtoBuilder) sensorsample.a(5, null);

                protobuilder.mergeFrom(sensorsample);

                // The instance must be mutable before its fields are written; the same check is
                // repeated before the second group of writes.
                if (!protobuilder.instance.isMutable()) {
                    protobuilder.makeMutable();
                }

                SensorSample protobuilder1 = (SensorSample) protobuilder.instance;
                SensorSample sensorsample1 = SensorSample.DEFAULT_INSTANCE;

                // Bit 4 is set together with the new ratio, the remaining permit count.
                protobuilder1.flags = protobuilder1.flags | 4;

                protobuilder1.ratio = f;

                Timestamp timestamp = TimeConversions.toTimestamp(Instant.now());

                if (!protobuilder.instance.isMutable()) {
                    protobuilder.makeMutable();
                }

                SensorSample protobuild = (SensorSample) protobuilder.instance;

                // Throws NullPointerException if the conversion returned null, before the
                // timestamp is stored in the sample.
                timestamp.getClass();

                protobuild.items = timestamp;

                // Bit 1 is set together with the timestamp written into items.
                protobuild.flags = protobuild.flags | 1;

                SensorSample sensorsample2 = (SensorSample) protobuilder.build();

                LogApi logapi = (LogApi) ((LogApi) QuotaTracker.LOGGER.api()).withInjectedLogSite("com/google/android/apps/healthdata/service/ratelimiter/v1/QuotaBucketRateLimiter", "spendQuota", 175, "QuotaBucketRateLimiter.java");

                // The permit count is printed with one decimal place, for example 2.0.
                logapi.log("package: %s quota bucket: %s permits reduced to: %.1f", s4, ratequota.name(), sensorsample2.ratio);

                // The per-package map must already exist, and checkNotNull enforces this; the new
                // sample replaces the old one only at this last step, so a failed check earlier
                // leaves the stored bucket unchanged.
                Map map = (Map) ratelimit.buckets.get(s4);
                Preconditions2.checkNotNull(map);

                map.put(ratequota, sensorsample2);

                return;
            // Kind 11 tells the owner of the MixedItemAdapter in second that the item view of the
            // holder in first has been attached.
            case 11:
                ActionConsumer action11 = (ActionConsumer) this;
                Integer integer = (Integer) value;
                View view1 = ((ItemViewHolder) action11.first).itemView;

                MixedItemAdapter mixeditemadapter = (MixedItemAdapter) action11.second;
                mixeditemadapter.owner.onViewAttached(view1);

                return;
            // Kind 12 adds the same application_rid filter to both the ReportBuilder in first and
            // the SQL session in second; each placeholder is appended just before its argument is
            // added, which keeps the placeholders and arguments in matching order.
            case 12:
                ActionConsumer action12 = (ActionConsumer) this;
                Long long1 = (Long) value;
                ReportBuilder reportbuilder = (ReportBuilder) action12.first;
                reportbuilder.append2(" AND ");

                reportbuilder.append2("application_rid == ?");
                reportbuilder.addItem(String.valueOf(long1));

                SqlDatabaseSession sqldatabasesess = (SqlDatabaseSession) action12.second;
                sqldatabasesess.appendString(" AND ");

                sqldatabasesess.appendString("application_rid == ?");
                sqldatabasesess.addString(String.valueOf(long1));
                return;
            // Kind 13 rejects an empty list of data types; a list of three produces data_type_id
            // IN (?, ?, ?) with the three type ids bound in list order.
            case 13:
                ActionConsumer action13 = (ActionConsumer) this;
                ImmutableList immutablelist = (ImmutableList) value;
                ReportBuilder reportbuilder1 = (ReportBuilder) action13.first;

                reportbuilder1.append2(" AND ");

                boolean flag1 = false;

                if (!immutablelist.isEmpty()) {
                    flag1 = true;
                }

                Preconditions2.checkArgument(flag1, "list of data types cannot be empty");

                reportbuilder1.append2("data_type_id IN (?");
                reportbuilder1.addItem(Integer.toString(DataTypeIdMap.getDataTypeId((DataTypeDefinition) immutablelist.get(0))));

                DataTypeDefinition datatypedefi;
                // The update clause adds the id of the element just read by the body, so each ",
                // ?" is followed by its own argument.
                for (Iterator iterator = immutablelist.subList(1, immutablelist.size()).iterator(); iterator.hasNext(); reportbuilder1.addItem(Integer.toString(DataTypeIdMap.getDataTypeId(datatypedefi)))) {

                    reportbuilder1.append2(", ?");

                    datatypedefi = (DataTypeDefinition) iterator.next();
                }

                Object sessionValue = action13.second;
                reportbuilder1.append2(")");

                SqlDatabaseSession sqldatabasesess1 = (SqlDatabaseSession) sessionValue;
                sqldatabasesess1.appendString(" AND ");

                // The session side builds its IN clause through Converters.appendDataTypes instead
                // of the loop above.
                Converters.appendDataTypes(sqldatabasesess1, immutablelist);
                return;

            // Kind 14 wraps each UUID in a DeletedRow with data type 11 and the Optional in
            // second, then adds it to the list builder in first.
            case 14:
                ActionConsumer action14 = (ActionConsumer) this;
                UUID uuid = (UUID) value;

                Object optional = action14.second;

                DeletedRow deletedrow = new DeletedRow(uuid, 11, (Optional) optional);

                ((ImmListBuilder) action14.first).add(deletedrow);

                return;

            // Kinds 15 and 16 take the parent from the BatchInserter in first and add to the list
            // builder in second; 15 records an INSERT with data type 11, and 16 records an UPDATE
            // with the sleep-session type id.
            case 15:
                ActionConsumer action15 = (ActionConsumer) this;
                long l = ((Long) value).longValue();
                UpsertRow uprow = new UpsertRow(l, 11, ((BatchInserter) action15.first).parent, ModificationType.INSERT);

                ((ImmListBuilder) action15.second).add(uprow);

                return;

            case 16:
                ActionConsumer action16 = (ActionConsumer) this;
                long l1 = ((Long) value).longValue();

                int j1 = DataTypeIdMap.getDataTypeId(IntervalDataTypes.SLEEP_SESSION);

                UpsertRow uprow1 = new UpsertRow(l1, j1, ((BatchInserter) action16.first).parent, ModificationType.UPDATE);

                ((ImmListBuilder) action16.second).add(uprow1);

                return;


            // Kinds 17 and 18 mirror 15 and 16, but take the parent Optional straight from second
            // and add to the list builder in first.
            case 17:
                ActionConsumer action17 = (ActionConsumer) this;
                long l2 = ((Long) value).longValue();

                UpsertRow uprow2 = new UpsertRow(l2, 11, (Optional) action17.second, ModificationType.INSERT);

                ((ImmListBuilder) action17.first).add(uprow2);

                return;

            case 18:
                ActionConsumer action18 = (ActionConsumer) this;
                long l3 = ((Long) value).longValue();

                int k1 = DataTypeIdMap.getDataTypeId(IntervalDataTypes.SLEEP_SESSION);

                UpsertRow uprow3 = new UpsertRow(l3, k1, (Optional) action18.second, ModificationType.UPDATE);

                ((ImmListBuilder) action18.first).add(uprow3);

                return;

            // Kind 19 and the default branch pass the Attributes in second and the incoming
            // FutureResult to the EventDispatcher in first.
            case 19:
                ActionConsumer action19 = (ActionConsumer) this;

                FutureResult futresult = (FutureResult) value;

                Object attributes = action19.second;

                ((EventDispatcher) action19.first).dispatch((Attributes) attributes, futresult);
                return;

            default:
                ActionConsumer action20 = (ActionConsumer) this;

                FutureResult futresult1 = (FutureResult) value;

                Object attributes1 = action20.second;

                ((EventDispatcher) action20.first).dispatch((Attributes) attributes1, futresult1);
                return;
        }
    }

    /**
     * Every kind uses Consumer's default composition, so the returned consumer runs this action
     * first and then after.
     */
    @Override
    public final Consumer andThen(Consumer after) {
        switch (kind) {
            default:
                return Consumer.super.andThen(after);
            case 0:
                return Consumer.super.andThen(after);
            case 1:
                return Consumer.super.andThen(after);
            case 2:
                return Consumer.super.andThen(after);
            case 3:
                return Consumer.super.andThen(after);
            case 4:
                return Consumer.super.andThen(after);
            case 5:
                return Consumer.super.andThen(after);
            case 6:
                return Consumer.super.andThen(after);
            case 7:
                return Consumer.super.andThen(after);
            case 8:
                return Consumer.super.andThen(after);
            case 9:
                return Consumer.super.andThen(after);
            case 10:
                return Consumer.super.andThen(after);
            case 11:
                return Consumer.super.andThen(after);
            case 12:
                return Consumer.super.andThen(after);
            case 13:
                return Consumer.super.andThen(after);
            case 14:
                return Consumer.super.andThen(after);
            case 15:
                return Consumer.super.andThen(after);
            case 16:
                return Consumer.super.andThen(after);
            case 17:
                return Consumer.super.andThen(after);
            case 18:
                return Consumer.super.andThen(after);
            case 19:
                return Consumer.super.andThen(after);
        }
    }

    public ActionConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes second before first, so a caller of this constructor must pass the two objects in that
     * order.
     */
    public ActionConsumer(Object second, Object first, int kind, byte[] marker) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
