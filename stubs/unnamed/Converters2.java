// Stand-in for the upload client of the logging library: only the members this app calls.
package unnamed;

/** Turns records into requests and hands them to its client. */
public final class Converters2 {
    public final Client client;

    public Converters2(Client client) {
        this.client = client;
    }

    public static RecordRequest toRequest(RecordProto record, RecordOptions options) {
        return new RecordRequest(record, options);
    }

    public interface Client {
        FutureResult submit(RecordRequest request);
    }
}
