// Stand-in for Play Core's AppUpdateOptions: only the members this app calls.
package unnamed;

/** Which update flow to start: {@link #IMMEDIATE} or {@link #FLEXIBLE}. */
public final class UpdateOptions {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    public final int updateType;

    public UpdateOptions(int updateType) {
        this.updateType = updateType;
    }
}
