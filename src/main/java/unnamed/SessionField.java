package unnamed;

/** The parts of an exercise session a client can be handed separately, numbered as {@link ExerciseSession#getValue} reads them. */
public enum SessionField {
    /** The session's route: its location points, in time order. */
    ROUTE(1);

    public final int number;

    SessionField(int number) {
        this.number = number;
    }
}
