// Stand-in for the feedback library's launch configuration: only the members this app calls.
package unnamed;

public final class FeedbackConfig {
    /** 1 is the only supported mode (launch the feedback screen). */
    public final int mode;
    public final String category;

    public FeedbackConfig(int mode, String category) {
        this.mode = mode;
        this.category = category;
    }
}
