// Stand-in for a service response: only the members this app calls.
package unnamed;

public final class ResponseMessage {
    public final Object body;

    public ResponseMessage(Object body) {
        this.body = body;
    }
}
