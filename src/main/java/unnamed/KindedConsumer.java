/*
 * One Consumer class whose behaviour is picked by the kind number fixed at construction. accept
 * casts target and value to the types that kind expects and forwards the value. Kinds 0, 3 and 4
 * add an application id to a bucket builder, 5 and 6 to a record request builder, and 7 to 11
 * append filters to an SQL session. Kind 1 logs and shows an error view, 2 hands a definition to a
 * handler, 12 stores banner state and re-renders, and the rest pass the value to a result sink. A
 * target of the wrong type only fails, with ClassCastException, when accept runs.
 */
package unnamed;

import com.google.android.apps.healthdata.shared.error.ErrorView;

import java.time.Instant;
import java.util.function.Consumer;

import java.util.function.Consumer;

public final class KindedConsumer implements Consumer {
    /**
     * Selects the branch in accept; any value not matched by a case, negatives included, reaches
     * the ResultSink path.
     */
    private final int kind;
    /**
     * The object each branch acts on; its required type depends on kind and is checked only by the
     * cast inside accept.
     */
    public final Object target;

    public KindedConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            // Kinds 0, 3 and 4 run the same steps: the value must be a String package name, which
            // is turned into an ApplicationId before being added to the AbstractBucketBuilder
            // target.
            case 0: {
                String s = (String) value;
                DataKey key = DataReader.DATA_POINT_KEY;
                ApplicationId applicationId = ApplicationId.of(s);
                ((AbstractBucketBuilder) target).addApplicationId(applicationId);
                return;
            }
            case 1: {
                // Kind 1 is an error callback: the Throwable is logged at severe level with a
                // fixed log site, then the fragment's error view is switched to its error state;
                // requireView throws if the fragment has no view at that moment.
                Throwable e = (Throwable) value;
                ((LogApi) ((LogApi) ((LogApi) SeriesDataEntriesFragmentPeer.LOGGER.atSevere()).withCause(e)).withInjectedLogSite("com/google/android/apps/healthdata/data/ui/seriesentries/SeriesDataEntriesFragmentPeer", "onCreate", 84, "SeriesDataEntriesFragmentPeer.java")).log("Failed to load series data entries!");
                ((ErrorView) ((SeriesDataEntriesFragmentPeer) target).fragment.requireView().findViewById(2131362213)).getStateController().showError();
                return;
            }
            case 2: {
                DataTypeDefinition dataTypeDefinition = (DataTypeDefinition) value;
                ((DataTypeHandler) target).handle(dataTypeDefinition);
                return;
            }
            case 3: {
                String s = (String) value;
                DataKey key = DataReader.DATA_POINT_KEY;
                ApplicationId applicationId = ApplicationId.of(s);
                ((AbstractBucketBuilder) target).addApplicationId(applicationId);
                return;
            }
            case 4: {
                String s = (String) value;
                DataKey key = DataReader.DATA_POINT_KEY;
                ApplicationId applicationId = ApplicationId.of(s);
                ((AbstractBucketBuilder) target).addApplicationId(applicationId);
                return;
            }
            case 5: {
                // Kinds 5 and 6 do the same conversion but add the id to a RecordRequestBuilder
                // target.
                ApplicationId applicationId = ApplicationId.of((String) value);
                ((RecordRequestBuilder) target).addApplicationId(applicationId);
                return;
            }
            case 6: {
                ApplicationId applicationId = ApplicationId.of((String) value);
                ((RecordRequestBuilder) target).addApplicationId(applicationId);
                return;
            }
            case 7: {
                // Kind 7 wraps the single id in a one-element list so it can reuse the list-based
                // filter helper for the IntervalData table.
                ImmutableList list = ImmutableList.of(ApplicationId.of((String) value));
                Converters.appendApplicationIdFilter((SqlDatabaseSession) target, "IntervalData", list);
                return;
            }
            case 8: {
                String s = (String) value;
                SqlDatabaseSession session = (SqlDatabaseSession) target;
                // Kind 8 appends a clause with one placeholder and binds the package name through
                // addArgument, so the string is passed as an argument rather than written into the
                // SQL text.
                session.appendSql(" AND package_name = ?");
                session.addArgument(s);
                return;
            }
            case 9: {
                Instant instant = (Instant) value;
                // Kinds 9 and 10 add a condition on start_time, and kind 11 on instant_time, each
                // built by Converters from the given Instant.
                Converters.appendInstantFilter((SqlDatabaseSession) target, "start_time", instant);
                return;
            }
            case 10: {
                Instant instant = (Instant) value;
                Converters.appendInstantFilter((SqlDatabaseSession) target, "start_time", instant);
                return;
            }
            case 11: {
                Instant instant = (Instant) value;
                Converters.appendInstantFilter((SqlDatabaseSession) target, "instant_time", instant);
                return;
            }
            case 12: {
                ImmutableMap map = (ImmutableMap) value;
                HomeBannerContainerFragmentPeer peer = (HomeBannerContainerFragmentPeer) target;
                // The state is assigned before renderBanners is called, so any rendering that
                // reads peer.state sees the new map.
                peer.state = map;
                peer.renderBanners();
                return;
            }
            // Kinds 13 to 19 and every unmatched value forward the value unchanged to the
            // ResultSink target.
            case 13:
                ((ResultSink) target).accept(value);
                return;
            case 14:
                ((ResultSink) target).accept(value);
                return;
            case 15:
                ((ResultSink) target).accept(value);
                return;
            case 16:
                ((ResultSink) target).accept(value);
                return;
            case 17:
                ((ResultSink) target).accept(value);
                return;
            case 18:
                ((ResultSink) target).accept(value);
                return;
            case 19:
                ((ResultSink) target).accept(value);
                return;
            default:
                ((ResultSink) target).accept(value);
                return;
        }
    }

    public final Consumer andThen(Consumer consumer) {
        // Every branch uses the default andThen, which runs this consumer's accept first and then
        // the given consumer.
        switch (kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            case 2:
                return Consumer.super.andThen(consumer);
            case 3:
                return Consumer.super.andThen(consumer);
            case 4:
                return Consumer.super.andThen(consumer);
            case 5:
                return Consumer.super.andThen(consumer);
            case 6:
                return Consumer.super.andThen(consumer);
            case 7:
                return Consumer.super.andThen(consumer);
            case 8:
                return Consumer.super.andThen(consumer);
            case 9:
                return Consumer.super.andThen(consumer);
            case 10:
                return Consumer.super.andThen(consumer);
            case 11:
                return Consumer.super.andThen(consumer);
            case 12:
                return Consumer.super.andThen(consumer);
            case 13:
                return Consumer.super.andThen(consumer);
            case 14:
                return Consumer.super.andThen(consumer);
            case 15:
                return Consumer.super.andThen(consumer);
            case 16:
                return Consumer.super.andThen(consumer);
            case 17:
                return Consumer.super.andThen(consumer);
            case 18:
                return Consumer.super.andThen(consumer);
            case 19:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
