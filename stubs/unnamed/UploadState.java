// Stand-in for the logging library's upload state: only the members this app calls.
package unnamed;

public final class UploadState {
    public final long lastUploadMillis;

    public UploadState(long lastUploadMillis) {
        this.lastUploadMillis = lastUploadMillis;
    }
}
