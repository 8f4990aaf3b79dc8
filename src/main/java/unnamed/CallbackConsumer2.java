/*
 * Delivers the outcome of an operation in one of two ways, chosen by the opcode given at
 * construction. With opcode 0 or 1 it is a plain adapter: results go to a Consumer and success
 * runs a Runnable. With any other opcode, target is cast to Remote and each outcome is sent as a
 * one-way transaction. An error goes out as an error parcel under code 2. A success goes out as an
 * InsertDataResponse under code 1, with ids ordered to match the request's data points.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class CallbackConsumer2 implements ResultCallback2 {
    /**
     * Opcodes 0 and 1 take the same path in both callbacks; every other value takes the Remote
     * path, so only the zero-versus-one split carries no meaning here.
     */
    private final int opcode;
    /**
     * Holds the Consumer for opcodes 0 and 1 and the Remote proxy for any other opcode; the cast
     * happens at each use, so a mismatched opcode fails with ClassCastException.
     */
    final Object target;
    /**
     * Holds the Runnable run on success for opcodes 0 and 1, or the InsertDataRequest whose data
     * point order fixes the order of the returned ids.
     */
    final Object source;

    public CallbackConsumer2(InsertDataCallback insertDataCallback, InsertDataRequest insertDataRequest, int opcode) {
        this.opcode = opcode;
        this.target = insertDataCallback;
        this.source = insertDataRequest;
    }

    @Override
    public final void onResult(TypedValue typedValue) {
        int opcode = this.opcode;
        if (opcode != 0) {
            Object value = this.target;
            if (opcode != 1) {
                // Failure and success share the proxy but use different transaction codes, 2 here
                // and 1 in onSuccess, so the receiver can tell them apart.
                ProtoParcelableRequest errorParcel = Converters.toErrorParcel(typedValue);
                Remote proxy = (Remote) value;
                Parcel parcel = proxy.obtainData();
                ParcelHelper.writeParcelable(parcel, errorParcel);
                proxy.transactOneway(2, parcel);
                return;
            }
            ((Consumer) value).accept(typedValue);
            return;
        }
        ((Consumer) this.target).accept(typedValue);
    }

    @Override
    public final void onSuccess(Object obj) {
        int opcode = this.opcode;
        if (opcode != 0) {
            if (opcode != 1) {
                ContentRecords records = (ContentRecords) obj;
                InsertDataResponse response;
                // When no records arrive, a null response is still written and sent, so the remote
                // side always gets a reply.
                if (records != null) {
                    InsertDataRequest request = (InsertDataRequest) this.source;
                    List resultIds = new ArrayList<>();
                    int sampleIndex = 0;
                    int intervalIndex = 0;
                    int seriesIndex = 0;
                    // Each data set takes the next id from the list matching its kind.
                    for (DataPointProto dataSet : (List<DataPointProto>) request.dataPoints) {
                        DataTypeProto dataTypeProto = dataSet.dataType;
                        // A data point with no type set falls back to the default type before
                        // conversion.
                        if (dataTypeProto == null) {
                            dataTypeProto = DataTypeProto.DEFAULT_INSTANCE;
                        }
                        dataTypeProto.getClass();
                        DataTypeDefinition definition = Converters.toDataType(dataTypeProto);
                        if (definition instanceof SampleDataType) {
                            Object sampleId = records.primary.get(sampleIndex);
                            // Dereferencing the id makes a null entry fail here with
                            // NullPointerException instead of being added to the response.
                            sampleId.getClass();
                            resultIds.add(sampleId);
                            sampleIndex++;
                        } else if (definition instanceof IntervalDataType) {
                            Object intervalId = records.secondary.get(intervalIndex);
                            intervalId.getClass();
                            resultIds.add(intervalId);
                            intervalIndex++;
                        } else if (definition instanceof SeriesDataType) {
                            Object seriesId = records.tertiary.get(seriesIndex);
                            seriesId.getClass();
                            resultIds.add(seriesId);
                            seriesIndex++;
                        }
                    }
                    response = new InsertDataResponse(resultIds);
                } else {
                    response = null;
                }
                Remote proxy = (Remote) this.target;
                Parcel parcel = proxy.obtainData();
                ParcelHelper.writeParcelable(parcel, response);
                proxy.transactOneway(1, parcel);
                return;
            }
            ((Runnable) this.source).run();
            return;
        }
        ((Runnable) this.source).run();
    }

    /**
     * Unlike the other constructor, the first argument lands in source and the second in target.
     */
    public CallbackConsumer2(Runnable runnable, Consumer consumer, int opcode) {
        this.opcode = opcode;
        this.source = runnable;
        this.target = consumer;
    }
}
